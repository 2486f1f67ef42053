/*
 * Wires SettingFragment to its layout. The constructor looks up each of the nineteen label, marker
 * and title views by id and stores it in the fragment's field, then attaches to each of the eight
 * option rows a listener that forwards the click to onViewClicked. The row views are kept in
 * fields of this object so that unbind can detach those listeners and then clear every reference,
 * leaving the fragment with null view fields.
 */
package cn.fenlato.weather.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenlato.weather.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private SettingFragment target;

  /**
   * Held only so unbind can remove the listener set on this row; the same holds for the seven row
   * fields below.
   */
  private View systemLanguageView;

  private View chineseLanguageView;

  private View englishLanguageView;

  private View sheView;

  private View huaView;

  private View smallView;

  private View midView;

  private View largeView;

  /**
   * source is the root view of the fragment's layout. Every lookup is required, so a missing id or
   * a view of another class makes Butter Knife throw, and the quoted field or method name appears
   * in that error.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // Reused for each row: it is assigned, saved in its field and given its listener before the
    // next lookup replaces it.
    View view;
    target.tvSys = Utils.findRequiredViewAsType(source, R.id.tv_sys_right, "field 'tvSys'", TextView.class);
    target.tvChinese = Utils.findRequiredViewAsType(source, R.id.tv_ch_right, "field 'tvChinese'", TextView.class);
    target.tvEnglish = Utils.findRequiredViewAsType(source, R.id.tv_en_right, "field 'tvEnglish'", TextView.class);
    target.tvHua = Utils.findRequiredViewAsType(source, R.id.tv_hua_right, "field 'tvHua'", TextView.class);
    target.tvShe = Utils.findRequiredViewAsType(source, R.id.tv_she_right, "field 'tvShe'", TextView.class);
    target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small_right, "field 'tvSmall'", TextView.class);
    target.tvMid = Utils.findRequiredViewAsType(source, R.id.tv_mid_right, "field 'tvMid'", TextView.class);
    target.tvLarge = Utils.findRequiredViewAsType(source, R.id.tv_large_right, "field 'tvLarge'", TextView.class);
    target.ivSys = Utils.findRequiredViewAsType(source, R.id.iv_sys_right, "field 'ivSys'", ImageView.class);
    target.ivChinese = Utils.findRequiredViewAsType(source, R.id.iv_ch_right, "field 'ivChinese'", ImageView.class);
    target.ivEnglish = Utils.findRequiredViewAsType(source, R.id.iv_en_right, "field 'ivEnglish'", ImageView.class);
    target.ivHua = Utils.findRequiredViewAsType(source, R.id.iv_hua_right, "field 'ivHua'", ImageView.class);
    target.ivShe = Utils.findRequiredViewAsType(source, R.id.iv_she_right, "field 'ivShe'", ImageView.class);
    target.ivSmall = Utils.findRequiredViewAsType(source, R.id.iv_small_right, "field 'ivSmall'", ImageView.class);
    target.ivMid = Utils.findRequiredViewAsType(source, R.id.iv_mid_right, "field 'ivMid'", ImageView.class);
    target.ivLarge = Utils.findRequiredViewAsType(source, R.id.iv_large_right, "field 'ivLarge'", ImageView.class);
    target.tvLangTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_lang, "field 'tvLangTitle'", TextView.class);
    target.tvUnitTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_unit, "field 'tvUnitTitle'", TextView.class);
    target.tvSizeTitle = Utils.findRequiredViewAsType(source, R.id.tv_choose_size, "field 'tvSizeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_system_language, "method 'onViewClicked'");
    systemLanguageView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has handled the current one. Every row forwards to the same onViewClicked, which tells the
    // rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_chinese_language, "method 'onViewClicked'");
    chineseLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_english_language, "method 'onViewClicked'");
    englishLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_she, "method 'onViewClicked'");
    sheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_hua, "method 'onViewClicked'");
    huaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_small, "method 'onViewClicked'");
    smallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_mid, "method 'onViewClicked'");
    midView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_large, "method 'onViewClicked'");
    largeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // The target is cleared before anything else, so a second unbind throws here instead of
    // reaching the already nulled row views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases the views it holds; fragment code that reads them
    // after unbind gets null.
    target.tvSys = null;
    target.tvChinese = null;
    target.tvEnglish = null;
    target.tvHua = null;
    target.tvShe = null;
    target.tvSmall = null;
    target.tvMid = null;
    target.tvLarge = null;
    target.ivSys = null;
    target.ivChinese = null;
    target.ivEnglish = null;
    target.ivHua = null;
    target.ivShe = null;
    target.ivSmall = null;
    target.ivMid = null;
    target.ivLarge = null;
    target.tvLangTitle = null;
    target.tvUnitTitle = null;
    target.tvSizeTitle = null;

    // Listeners are removed before the row references are dropped, since each listener captures
    // target and would otherwise keep the fragment reachable from the views.
    systemLanguageView.setOnClickListener(null);
    systemLanguageView = null;
    chineseLanguageView.setOnClickListener(null);
    chineseLanguageView = null;
    englishLanguageView.setOnClickListener(null);
    englishLanguageView = null;
    sheView.setOnClickListener(null);
    sheView = null;
    huaView.setOnClickListener(null);
    huaView = null;
    smallView.setOnClickListener(null);
    smallView = null;
    midView.setOnClickListener(null);
    midView = null;
    largeView.setOnClickListener(null);
    largeView = null;
  }
}
