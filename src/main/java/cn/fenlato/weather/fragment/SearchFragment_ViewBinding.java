/*
 * Connects SearchFragment to its inflated layout. The constructor stores the search field, history
 * block and result list on the fragment, then gives each of the nine preset city views a
 * debouncing click listener that forwards to onViewClicked. Each preset view is also kept in its
 * own field so unbind can remove its listener. unbind clears the fragment reference first, nulls
 * the three fragment fields and detaches all nine listeners; a second call throws.
 */
package cn.fenlato.weather.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenlato.weather.R;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The anonymous listeners capture the constructor's final parameter instead,
   * so they keep working until their listener is removed.
   */
  private SearchFragment target;

  /**
   * Held only for unbind, which must reach each view to clear its click listener.
   */
  private View beijingView;
  private View shanghaiView;
  private View guagnzhouView;
  private View shenzhenView;
  private View tianjinView;
  private View hangzhouView;
  private View nanjinView;
  private View chengduView;
  private View wuhanView;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or has the wrong view type, with the
    // quoted text naming the field in the error, so source must contain every id used here.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AutoCompleteTextView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'rvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.beijing, "method 'onViewClicked'");
    beijingView = view;
    // Clicks in quick succession are dropped by DebouncingOnClickListener, which helps keep a
    // rapid double tap from saving the same city twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shanghai, "method 'onViewClicked'");
    shanghaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guagnzhou, "method 'onViewClicked'");
    guagnzhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenzhen, "method 'onViewClicked'");
    shenzhenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tianjin, "method 'onViewClicked'");
    tianjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hangzhou, "method 'onViewClicked'");
    hangzhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nanjin, "method 'onViewClicked'");
    nanjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chengdu, "method 'onViewClicked'");
    chengduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wuhan, "method 'onViewClicked'");
    wuhanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // Reading the field into a local and nulling it before clearing anything makes a repeated call
    // fail here rather than on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the views be released even while the fragment itself
    // lives on.
    target.etSearch = null;
    target.llHistory = null;
    target.rvSearch = null;

    // Removing the listeners drops the references to the fragment that the views hold through
    // those listeners.
    beijingView.setOnClickListener(null);
    beijingView = null;
    shanghaiView.setOnClickListener(null);
    shanghaiView = null;
    guagnzhouView.setOnClickListener(null);
    guagnzhouView = null;
    shenzhenView.setOnClickListener(null);
    shenzhenView = null;
    tianjinView.setOnClickListener(null);
    tianjinView = null;
    hangzhouView.setOnClickListener(null);
    hangzhouView = null;
    nanjinView.setOnClickListener(null);
    nanjinView = null;
    chengduView.setOnClickListener(null);
    chengduView = null;
    wuhanView.setOnClickListener(null);
    wuhanView = null;
  }
}
