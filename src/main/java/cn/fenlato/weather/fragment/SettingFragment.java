/*
 * Shows a settings screen with three single-choice groups (language, unit and text size) and keeps
 * each choice in three places: the value written through SpUtils, the static fields of
 * ContentUtil, and the highlighted row on screen. initViews reads the stored values, highlights
 * the matching rows and converts the label text from mid to the stored size. Each row click then
 * stores the new value, updates ContentUtil and moves the highlight. A language click also
 * reapplies the language and reloads every label, and a size click rescales the labels starting
 * from preSize, the size they currently show.
 */
package cn.fenlato.weather.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenlato.weather.R;
import cn.fenlato.weather.base.BaseFragment;
import cn.fenlato.weather.utils.ContentUtil;
import cn.fenlato.weather.utils.SpUtils;

import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Page(anim = CoreAnim.none)
public class SettingFragment extends BaseFragment {
    /**
     * Each option has a label here and a marker ImageView below with a matching id; chooseView and
     * unChooseView always change the pair together, so a row counts as chosen when its marker is
     * visible.
     */
    @BindView(R.id.tv_sys_right)
    TextView tvSys;
    @BindView(R.id.tv_ch_right)
    TextView tvChinese;
    @BindView(R.id.tv_en_right)
    TextView tvEnglish;
    @BindView(R.id.tv_hua_right)
    TextView tvHua;
    @BindView(R.id.tv_she_right)
    TextView tvShe;
    @BindView(R.id.tv_small_right)
    TextView tvSmall;
    @BindView(R.id.tv_mid_right)
    TextView tvMid;
    @BindView(R.id.tv_large_right)
    TextView tvLarge;

    @BindView(R.id.iv_sys_right)
    ImageView ivSys;
    @BindView(R.id.iv_ch_right)
    ImageView ivChinese;
    @BindView(R.id.iv_en_right)
    ImageView ivEnglish;
    @BindView(R.id.iv_hua_right)
    ImageView ivHua;
    @BindView(R.id.iv_she_right)
    ImageView ivShe;
    @BindView(R.id.iv_small_right)
    ImageView ivSmall;
    @BindView(R.id.iv_mid_right)
    ImageView ivMid;
    @BindView(R.id.iv_large_right)
    ImageView ivLarge;

    /**
     * Group titles take no part in selection, but changeLang relabels them and size clicks rescale
     * them with the option labels.
     */
    @BindView(R.id.tv_choose_lang)
    TextView tvLangTitle;
    @BindView(R.id.tv_choose_unit)
    TextView tvUnitTitle;
    @BindView(R.id.tv_choose_size)
    TextView tvSizeTitle;

    /**
     * This screen's labels, handed to the size-conversion helpers on every size click.
     */
    private List<TextView> tvList = new ArrayList<>();
    /**
     * Size the labels currently display: "small", "mid" or "large". Every size click picks its
     * conversion from this value and then overwrites it, so it must stay in step with what is on
     * screen. It starts as "mid", which is also what initViews keeps when the stored size matches
     * no case.
     */
    private String preSize = "mid";



    @Override
    protected TitleBar initTitle() {
        // Reuses the base title bar and only replaces its centre text and background colour.
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText(getResources().getString(R.string.setting));
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initViews() {
        // Each key falls back to a default when nothing is stored ("sys" for language, "she" for
        // unit, "mid" for size). These are the same values onViewClicked writes under the same
        // keys.
        String lang = SpUtils.getString(getContext(), "language", "sys");
        String unit = SpUtils.getString(getContext(), "unit", "she");
        String size = SpUtils.getString(getContext(), "size", "mid");
        // A stored value outside the listed cases matches nothing, so the rows of that group keep
        // the colours and marker visibility the layout gives them.
        switch (lang) {
            case "zh":
                chooseView(tvChinese, ivChinese);
                unChooseView(tvSys, ivSys);
                unChooseView(tvEnglish, ivEnglish);
                break;
            case "en":
                chooseView(tvEnglish, ivEnglish);
                unChooseView(tvSys, ivSys);
                unChooseView(tvChinese, ivChinese);
                break;
            case "sys":
                chooseView(tvSys, ivSys);
                unChooseView(tvChinese, ivChinese);
                unChooseView(tvEnglish, ivEnglish);
                break;
        }
        switch (unit) {
            case "she":
                chooseView(tvShe, ivShe);
                unChooseView(tvHua, ivHua);
                break;
            case "hua":
                chooseView(tvHua, ivHua);
                unChooseView(tvShe, ivShe);
                break;
        }
        switch (size) {
            case "small":
                // preSize is set here so the resize below and later clicks know the starting size;
                // for example, a stored "large" makes preSize "large", and the labels are
                // converted from mid to large.
                preSize = "small";
                chooseView(tvSmall, ivSmall);
                unChooseView(tvMid, ivMid);
                unChooseView(tvLarge, ivLarge);
                break;
            case "mid":
                preSize = "mid";
                chooseView(tvMid, ivMid);
                unChooseView(tvSmall, ivSmall);
                unChooseView(tvLarge, ivLarge);
                break;
            case "large":
                preSize = "large";
                chooseView(tvLarge, ivLarge);
                unChooseView(tvSmall, ivSmall);
                unChooseView(tvMid, ivMid);
                break;
        }
        // The labels are laid out at "mid" and brought to the stored size, so that every
        // conversion on a size click starts from preSize.
        tvList.addAll(Arrays.asList(tvLangTitle, tvUnitTitle, tvSizeTitle, tvSys, tvChinese, tvEnglish, tvHua, tvShe, tvSmall, tvMid, tvLarge));
        resize(tvList, "mid", preSize);
        // Right after the screen opens, APP_PRI_TEXT_SIZE equals the shown size; it only differs
        // from the new size after a size click.
        ContentUtil.APP_PRI_TEXT_SIZE = preSize;
    }

    /**
     * One handler serves all eight option rows and tells them apart by view id. Each case writes
     * the stored value, sets the ContentUtil field and moves the highlight. Picking the row
     * already chosen repeats these steps with the same value.
     */
    @SingleClick
    @OnClick({R.id.rv_system_language, R.id.rv_chinese_language, R.id.rv_english_language

            , R.id.rv_she, R.id.rv_hua, R.id.rv_small, R.id.rv_mid, R.id.rv_large})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_system_language:
                // Only the language cases call changeLang, the one path that reloads label text;
                // the unit and size selections stay as they are.
                SpUtils.putString(getContext(), "language", "sys");
                ContentUtil.APP_SETTING_LANG = "sys";
                chooseView(tvSys, ivSys);
                unChooseView(tvChinese, ivChinese);
                unChooseView(tvEnglish, ivEnglish);
                changeLang();
                break;
            case R.id.rv_chinese_language:
                SpUtils.putString(getContext(), "language", "zh");
                ContentUtil.APP_SETTING_LANG = "zh";
                chooseView(tvChinese, ivChinese);
                unChooseView(tvSys, ivSys);
                unChooseView(tvEnglish, ivEnglish);
                changeLang();
                break;
            case R.id.rv_english_language:
                SpUtils.putString(getContext(), "language", "en");
                ContentUtil.APP_SETTING_LANG = "en";
                chooseView(tvEnglish, ivEnglish);
                unChooseView(tvSys, ivSys);
                unChooseView(tvChinese, ivChinese);
                changeLang();
                break;
            case R.id.rv_she:
                // UNIT_CHANGE is raised on either unit click, even when the same unit is chosen
                // again, and nothing in this class clears it.
                ContentUtil.UNIT_CHANGE = true;
                SpUtils.putString(getContext(), "unit", "she");
                ContentUtil.APP_SETTING_UNIT = "she";
                chooseView(tvShe, ivShe);
                unChooseView(tvHua, ivHua);
                break;
            case R.id.rv_hua:
                ContentUtil.UNIT_CHANGE = true;
                ContentUtil.APP_SETTING_UNIT = "hua";
                SpUtils.putString(getContext(), "unit", "hua");
                chooseView(tvHua, ivHua);
                unChooseView(tvShe, ivShe);
                break;
            case R.id.rv_small:
                SpUtils.putString(getContext(), "size", "small");
                chooseView(tvSmall, ivSmall);
                unChooseView(tvMid, ivMid);
                unChooseView(tvLarge, ivLarge);
                // rescale text from the previously chosen size
                if (preSize.equalsIgnoreCase("mid")) {
                    midSmall(tvList);
                }else if (preSize.equalsIgnoreCase("large")) {
                    largeSmall(tvList);
                }
                // Order matters: APP_PRI_TEXT_SIZE must take preSize before preSize is overwritten,
                // so it holds the size being left. Going from mid to small leaves APP_PRI_TEXT_SIZE
                // "mid", while preSize and APP_SETTING_TEXT_SIZE become "small".
                ContentUtil.APP_PRI_TEXT_SIZE = preSize;
                preSize = "small";
                ContentUtil.APP_SETTING_TEXT_SIZE = "small";
                break;
            case R.id.rv_mid:
                SpUtils.putString(getContext(), "size", "mid");
                chooseView(tvMid, ivMid);
                unChooseView(tvSmall, ivSmall);
                unChooseView(tvLarge, ivLarge);
                // There is no branch for "mid" itself, so choosing the active size again runs no
                // conversion. APP_PRI_TEXT_SIZE then equals the new size.
                if (preSize.equalsIgnoreCase("small")) {
                    smallMid(tvList);
                }else if (preSize.equalsIgnoreCase("large")) {
                    largeMid(tvList);
                }
                ContentUtil.APP_PRI_TEXT_SIZE = preSize;
                preSize = "mid";
                ContentUtil.APP_SETTING_TEXT_SIZE = "mid";
                break;
            case R.id.rv_large:
                SpUtils.putString(getContext(), "size", "large");
                chooseView(tvLarge, ivLarge);
                unChooseView(tvSmall, ivSmall);
                unChooseView(tvMid, ivMid);
                // Each pair of distinct sizes has its own helper, so a jump is converted in one
                // step; going from small to large calls smallLarge once rather than smallMid then
                // midLarge.
                if (preSize.equalsIgnoreCase("small")) {
                    smallLarge(tvList);
                }else if (preSize.equalsIgnoreCase("mid")) {
                    midLarge(tvList);
                }
                ContentUtil.APP_PRI_TEXT_SIZE = preSize;
                preSize = "large";
                ContentUtil.APP_SETTING_TEXT_SIZE = "large";
                break;
        }
    }
    /**
     * Marks a row as chosen, with the color_4a4a4a label colour and a visible marker.
     */
    private void chooseView(TextView tv, ImageView iv) {
        tv.setTextColor(getResources().getColor(R.color.color_4a4a4a));
        iv.setVisibility(View.VISIBLE);
    }
    /**
     * Marks a row as not chosen. GONE, unlike INVISIBLE, also removes the marker from layout so it
     * takes no space.
     */
    private void unChooseView(TextView tv, ImageView iv) {
        tv.setTextColor(getResources().getColor(R.color.color_a4a4a4));
        iv.setVisibility(View.GONE);
    }
    /**
     * CHANGE_LANG is set before applyLang runs. Each label is then reset from its string resource
     * id, which is resolved at the time setText is called, so the text is looked up again after
     * applyLang.
     */
    private void changeLang(){
        ContentUtil.CHANGE_LANG = true;
        ContentUtil.applyLang(getActivity());
        tvLangTitle.setText(R.string.choose_lang);
        tvUnitTitle.setText(R.string.choose_unit);
        tvSizeTitle.setText(R.string.choose_text_size);

        tvSys.setText(R.string.system_lang);
        tvChinese.setText(R.string.chinese);
        tvEnglish.setText(R.string.english);

        tvShe.setText(R.string.she);
        tvHua.setText(R.string.hua);

        tvSmall.setText(R.string.small);
        tvMid.setText(R.string.mid);
        tvLarge.setText(R.string.large);
    }
}
