/*
 * Binds HomeFragment's view fields to views looked up by resource id in a source hierarchy, and
 * wires three views with debounced click listeners that all call the fragment's onViewClicked. The
 * constructor does every lookup and wiring step at once, and a required view that is absent makes
 * the lookup fail. unbind reverses the work: it nulls the fragment's fields and detaches the
 * listeners, and it may run only once per binding.
 */
package cn.fenlato.weather.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenlato.weather.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held only so unbind can detach its click listener.
   */
  private View initPermissionView;

  private View addCityView;

  private View settingView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.llRound = Utils.findRequiredViewAsType(source, R.id.ll_round, "field 'llRound'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivLoc = Utils.findRequiredViewAsType(source, R.id.iv_loc, "field 'ivLoc'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_main_back, "field 'ivBack'", ImageView.class);
    // A single lookup serves both the field and the listener; castView then checks the type before
    // assigning.
    view = Utils.findRequiredView(source, R.id.tv_init_permission, "field 'tvInitPermission' and method 'onViewClicked'");
    target.tvInitPermission = Utils.castView(view, R.id.tv_init_permission, "field 'tvInitPermission'", TextView.class);
    initPermissionView = view;
    // Debounced, so rapid repeated taps collapse into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets a listener but no fragment field, so only the local reference keeps it.
    view = Utils.findRequiredView(source, R.id.iv_add_city, "method 'onViewClicked'");
    addCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer holds the fragment.
    this.target = null;

    target.viewPager = null;
    target.llRound = null;
    target.tvLocation = null;
    target.ivLoc = null;
    target.ivBack = null;
    target.tvInitPermission = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the fragment.
    initPermissionView.setOnClickListener(null);
    initPermissionView = null;
    addCityView.setOnClickListener(null);
    addCityView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
