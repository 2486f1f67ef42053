/*
 * Watches activity start and stop events to detect when the app returns to the foreground, and may
 * then load an ad through PangleInteractionAd. onActivityStarted and onActivityStopped share a
 * started-activity count and the time of the last stop, while the other callbacks do nothing.
 */
package cn.fenlato.weather.handler;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import cn.fenlato.weather.base.PangleInteractionAd;
import cn.fenlato.weather.core.Constant;

import com.bytedance.sdk.openadsdk.TTAdNative;

public class MyLivecycleHandler implements Application.ActivityLifecycleCallbacks {

  /**
   * Started minus stopped activities; zero means no activity is started, so the app is in the
   * background.
   */
  private int count = 0;
  private TTAdNative mTTAdNative;
  /**
   * Wall-clock millis of the latest stop; it stays 0 until the first stop, so the first launch
   * never loads an ad.
   */
  private long time;

  private static final int AD_TIME_OUT = 3000;



  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public void onActivityStarted(Activity activity) {
    //当前activity个数
    if (count == 0){
      // 监听app退到后台,回到前台
      Log.v("MyLivecycleHandler","》》》》》》》》》》》》》》》》》》》APP切换到前台");
      // Example: stopped at 10000 ms and restarted at 16000 ms gives 6000 > 5000, so an ad may
      // load; returning within 5 s loads none.
      if (time>0&&System.currentTimeMillis() - time > 5000){
        Log.v("MyLivecycleHandler","》》》》》》》》》》》》》》》》》》》APP切换到前台 -- 展示广告");
        // 判断是否展示广告
        if (Constant.checkAdState()){
          new PangleInteractionAd().loadAd(activity);
        }
      }

    }
    count ++;
  }

  @Override
  public void onActivityResumed(Activity activity) {

  }

  @Override
  public void onActivityPaused(Activity activity) {

  }

  @Override
  public void onActivityStopped(Activity activity) {
    count -- ;
    time = System.currentTimeMillis();

  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {

  }
}
