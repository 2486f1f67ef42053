/*
 * Binds ThirtyDayForecastFragment's annotated view fields. The constructor looks up each id in the
 * given root view and assigns it to the matching field. unbind later sets every one of those
 * fields and the stored target back to null. Each binding instance can be unbound only once; a
 * second call throws.
 */
package cn.fenlato.weather.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fenlato.weather.R;

public class ThirtyDayForecastFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment's fields; null once unbound.
   */
  private ThirtyDayForecastFragment target;

  public ThirtyDayForecastFragment_ViewBinding(ThirtyDayForecastFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type, so the layout must contain all fifteen of these views.
    target.forecast15D = Utils.findRequiredViewAsType(source, R.id.forecast15D, "field 'forecast15D'", RecyclerView.class);
    target.nowCityName = Utils.findRequiredViewAsType(source, R.id.nowCityName, "field 'nowCityName'", TextView.class);
    target.nowDate = Utils.findRequiredViewAsType(source, R.id.nowDate, "field 'nowDate'", TextView.class);
    target.showDate = Utils.findRequiredViewAsType(source, R.id.showDate, "field 'showDate'", TextView.class);
    target.showDayIcon = Utils.findRequiredViewAsType(source, R.id.showDayIcon, "field 'showDayIcon'", ImageView.class);
    target.showTmp = Utils.findRequiredViewAsType(source, R.id.showTmp, "field 'showTmp'", TextView.class);
    target.showCond = Utils.findRequiredViewAsType(source, R.id.showCond, "field 'showCond'", TextView.class);
    target.showWindScale = Utils.findRequiredViewAsType(source, R.id.showWindScale, "field 'showWindScale'", TextView.class);
    target.showWindDir = Utils.findRequiredViewAsType(source, R.id.showWindDir, "field 'showWindDir'", TextView.class);
    target.showPrecip = Utils.findRequiredViewAsType(source, R.id.showPrecip, "field 'showPrecip'", TextView.class);
    target.showHumidity = Utils.findRequiredViewAsType(source, R.id.showHumidity, "field 'showHumidity'", TextView.class);
    target.showSunrise = Utils.findRequiredViewAsType(source, R.id.showSunrise, "field 'showSunrise'", TextView.class);
    target.showSunset = Utils.findRequiredViewAsType(source, R.id.showSunset, "field 'showSunset'", TextView.class);
    target.topCity = Utils.findRequiredViewAsType(source, R.id.topCity, "field 'topCity'", RecyclerView.class);
    target.ad1View = Utils.findRequiredViewAsType(source, R.id.ad1_container, "field 'ad1View'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ThirtyDayForecastFragment target = this.target;
    // The null check comes before target is cleared, so a repeated unbind throws
    // IllegalStateException instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to these views and leaves them
    // null for any later access.
    target.forecast15D = null;
    target.nowCityName = null;
    target.nowDate = null;
    target.showDate = null;
    target.showDayIcon = null;
    target.showTmp = null;
    target.showCond = null;
    target.showWindScale = null;
    target.showWindDir = null;
    target.showPrecip = null;
    target.showHumidity = null;
    target.showSunrise = null;
    target.showSunset = null;
    target.topCity = null;
    target.ad1View = null;
  }
}
