/*
 * Connects each view field of CityDetailFragment to the view with the matching id inside a given
 * root view, and later disconnects them. The constructor looks up every view and stores it in the
 * fragment. unbind then clears the same set of fields and drops the fragment reference, so it can
 * run only once per binding. Only view fields are touched; the fragment's adapters, ad objects and
 * string state are left alone.
 */
package cn.fenlato.weather.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fenlato.weather.R;
import cn.fenlato.weather.skyview.SunView;

import com.xuexiang.xui.widget.progress.CircleProgressView;

public class CityDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  private CityDetailFragment target;

  /**
   * source must be the inflated layout that contains every id used below. The constructor fails on
   * the first view that is missing or of another type, so the fragment never holds a partial set
   * of views from a successful construction.
   */
  public CityDetailFragment_ViewBinding(CityDetailFragment target, View source) {
    this.target = target;

    // Each lookup passes the layout id, the expected class and a text naming the field.
    // Utils.findRequiredViewAsType uses that text in the exception it raises when the view cannot
    // be found or cast. The lookups do not depend on one another, so their order does not matter.
    target.tvTodayAqi = Utils.findRequiredViewAsType(source, R.id.tv_today_aqi, "field 'tvTodayAqi'", TextView.class);
    target.hourly = Utils.findRequiredViewAsType(source, R.id.hourly, "field 'hourly'", RecyclerView.class);
    target.sunView = Utils.findRequiredViewAsType(source, R.id.sun_view, "field 'sunView'", SunView.class);
    target.moonView = Utils.findRequiredViewAsType(source, R.id.moon_view, "field 'moonView'", SunView.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_today_icon, "field 'tvIcon'", ImageView.class);
    target.tvCond = Utils.findRequiredViewAsType(source, R.id.tv_today_cond, "field 'tvCond'", TextView.class);
    target.tvTmp = Utils.findRequiredViewAsType(source, R.id.tv_today_tmp, "field 'tvTmp'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvAlarm = Utils.findRequiredViewAsType(source, R.id.tv_today_alarm, "field 'tvAlarm'", TextView.class);
    target.weatherDetailCard = Utils.findRequiredViewAsType(source, R.id.weatherDetailCard, "field 'weatherDetailCard'", CardView.class);
    target.tvWindScale = Utils.findRequiredViewAsType(source, R.id.windScale, "field 'tvWindScale'", TextView.class);
    target.tvWinddir = Utils.findRequiredViewAsType(source, R.id.windDir, "field 'tvWinddir'", TextView.class);
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.humidity, "field 'tvHumidity'", TextView.class);
    target.tvUvi = Utils.findRequiredViewAsType(source, R.id.uvi, "field 'tvUvi'", TextView.class);
    target.airQuality = Utils.findRequiredViewAsType(source, R.id.airQuality, "field 'airQuality'", CircleProgressView.class);
    target.airQualityNum = Utils.findRequiredViewAsType(source, R.id.airQualityNum, "field 'airQualityNum'", TextView.class);
    target.airCategory = Utils.findRequiredViewAsType(source, R.id.airCategory, "field 'airCategory'", TextView.class);
    target.pm2p5 = Utils.findRequiredViewAsType(source, R.id.pm2p5, "field 'pm2p5'", TextView.class);
    target.pm10 = Utils.findRequiredViewAsType(source, R.id.pm10, "field 'pm10'", TextView.class);
    target.o3 = Utils.findRequiredViewAsType(source, R.id.o3, "field 'o3'", TextView.class);
    target.co = Utils.findRequiredViewAsType(source, R.id.co, "field 'co'", TextView.class);
    target.so2 = Utils.findRequiredViewAsType(source, R.id.so2, "field 'so2'", TextView.class);
    target.no2 = Utils.findRequiredViewAsType(source, R.id.no2, "field 'no2'", TextView.class);
    target.indices = Utils.findRequiredViewAsType(source, R.id.indices, "field 'indices'", RecyclerView.class);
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
    target.forecast15D = Utils.findRequiredViewAsType(source, R.id.forecast15D, "field 'forecast15D'", RecyclerView.class);
    target.ad1View = Utils.findRequiredViewAsType(source, R.id.ad1_container, "field 'ad1View'", FrameLayout.class);
    target.ad2View = Utils.findRequiredViewAsType(source, R.id.ad2_container, "field 'ad2View'", FrameLayout.class);
    target.ad3View = Utils.findRequiredViewAsType(source, R.id.ad3_container, "field 'ad3View'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CityDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field assigned in the constructor is set back to null here, so the fragment stops
    // holding views once its layout is gone. Any fragment method that reads these fields after
    // this point gets null.
    target.tvTodayAqi = null;
    target.hourly = null;
    target.sunView = null;
    target.moonView = null;
    target.tvIcon = null;
    target.tvCond = null;
    target.tvTmp = null;
    target.ivBack = null;
    target.swipeRefreshLayout = null;
    target.tvAlarm = null;
    target.weatherDetailCard = null;
    target.tvWindScale = null;
    target.tvWinddir = null;
    target.tvHumidity = null;
    target.tvUvi = null;
    target.airQuality = null;
    target.airQualityNum = null;
    target.airCategory = null;
    target.pm2p5 = null;
    target.pm10 = null;
    target.o3 = null;
    target.co = null;
    target.so2 = null;
    target.no2 = null;
    target.indices = null;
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
    target.forecast15D = null;
    target.ad1View = null;
    target.ad2View = null;
    target.ad3View = null;
  }
}
