/*
 * Holds the custom permission name as a string constant for code that needs to reference it.
 */
package cn.fenlato.weather;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN = "cn.fenlato.weather.openadsdk.permission.TT_PANGOLIN";
  }
}
