/*
 * Connects MineFragment to its inflated layout. The constructor looks up the ad container and six
 * tappable views in source, stores the container on the fragment, and gives each tappable view a
 * debouncing click listener that forwards to onViewClicked. It keeps its own reference to each
 * tappable view so that unbind can detach the listeners and drop the fragment reference, and
 * unbind may be called only once.
 */
package cn.fenlato.weather.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenlato.weather.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private MineFragment target;

  private View cityManageView;
  private View settingView;
  private View feedbackView;
  private View aboutUsView;
  private View privacyView;
  private View userView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // FrameLayout, and the quoted text names the field in that error message.
    target.adView = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cityManage, "method 'onViewClicked'");
    cityManageView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a rapid double tap
    // does not start the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUs, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user, "method 'onViewClicked'");
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;

    // Removing each listener stops the views from keeping the anonymous listeners, and through
    // them the fragment, alive.
    cityManageView.setOnClickListener(null);
    cityManageView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    userView.setOnClickListener(null);
    userView = null;
  }
}
