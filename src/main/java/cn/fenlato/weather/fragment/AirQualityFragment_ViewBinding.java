/*
 * Binds AirQualityFragment's thirteen view fields by id from the given root view, checking each
 * view's type, and unbind clears them again. It must be constructed after the layout is inflated.
 * unbind may run only once; a second call throws IllegalStateException. Because unbind leaves
 * those fields null, the fragment's callbacks test a view for null before touching it.
 */
package cn.fenlato.weather.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fenlato.weather.R;

import com.xuexiang.xui.widget.progress.CircleProgressView;

public class AirQualityFragment_ViewBinding implements Unbinder {

  private AirQualityFragment target;

  public AirQualityFragment_ViewBinding(AirQualityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted description names the field in that error.
    target.indices = Utils.findRequiredViewAsType(source, R.id.indices, "field 'indices'", RecyclerView.class);
    target.nowCityName = Utils.findRequiredViewAsType(source, R.id.nowCityName, "field 'nowCityName'", TextView.class);
    target.nowDate = Utils.findRequiredViewAsType(source, R.id.nowDate, "field 'nowDate'", TextView.class);
    target.airQuality = Utils.findRequiredViewAsType(source, R.id.airQuality, "field 'airQuality'", CircleProgressView.class);
    target.airQualityNum = Utils.findRequiredViewAsType(source, R.id.airQualityNum, "field 'airQualityNum'", TextView.class);
    target.airCategory = Utils.findRequiredViewAsType(source, R.id.airCategory, "field 'airCategory'", TextView.class);
    target.pm2p5 = Utils.findRequiredViewAsType(source, R.id.pm2p5, "field 'pm2p5'", TextView.class);
    target.pm10 = Utils.findRequiredViewAsType(source, R.id.pm10, "field 'pm10'", TextView.class);
    target.o3 = Utils.findRequiredViewAsType(source, R.id.o3, "field 'o3'", TextView.class);
    target.co = Utils.findRequiredViewAsType(source, R.id.co, "field 'co'", TextView.class);
    target.so2 = Utils.findRequiredViewAsType(source, R.id.so2, "field 'so2'", TextView.class);
    target.no2 = Utils.findRequiredViewAsType(source, R.id.no2, "field 'no2'", TextView.class);
    target.ad1View = Utils.findRequiredViewAsType(source, R.id.ad1_container, "field 'ad1View'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AirQualityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of
    // running twice.
    this.target = null;

    // Releasing every view reference keeps the fragment from holding destroyed views and makes its
    // null checks skip late updates.
    target.indices = null;
    target.nowCityName = null;
    target.nowDate = null;
    target.airQuality = null;
    target.airQualityNum = null;
    target.airCategory = null;
    target.pm2p5 = null;
    target.pm10 = null;
    target.o3 = null;
    target.co = null;
    target.so2 = null;
    target.no2 = null;
    target.ad1View = null;
  }
}
