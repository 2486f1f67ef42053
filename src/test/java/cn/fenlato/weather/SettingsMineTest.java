/*
 * Checks the settings screen's language, unit and size choices, the Mine tab's rows, the feedback
 * and about screens, and two pure rules, each against a home screen started in setUp with Beijing
 * saved in both language lists. open taps a tab and a row on home and sets up the activity home
 * asked for; back replays the lifecycle home goes through when the user returns to it. chosen
 * checks that a choice is stored under its key and that only its tick shows, both in the given
 * screen and in a freshly built SettingActivity.
 */
package cn.fenlato.weather;

import static cn.fenlato.weather.Screens.click;
import static cn.fenlato.weather.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.fenlato.weather.activity.AboutActivity;
import cn.fenlato.weather.activity.CityManageActivity;
import cn.fenlato.weather.activity.FeedbackActivity;
import cn.fenlato.weather.activity.MainActivity;
import cn.fenlato.weather.activity.SettingActivity;
import cn.fenlato.weather.base.BaseFragment;
import cn.fenlato.weather.core.Constant;
import cn.fenlato.weather.utils.SpUtils;
import cn.fenlato.weather.utils.TransUnitUtil;

import com.xuexiang.xui.widget.dialog.LoadingDialog;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsMineTest {

    /**
     * Kept so back can drive home's lifecycle; home is the activity it controls.
     */
    private ActivityController<MainActivity> main;
    private MainActivity home;

    @Before
    public void setUp() {
        Screens.reset();
        Screens.save("cityBean", Screens.city("101010100", "北京"));
        Screens.save("cityBeanEn", Screens.city("101010100", "Beijing"));
        home = (main = Screens.startMain()).get();
    }

    private Activity open(int tab, int row) throws Exception {
        click(home, tab);
        click(home, row);
        return next(home);
    }

    private void back() {
        // Home goes from pause through restart to resume, as when the user returns from another
        // screen; the tests only expect changed settings to show on home after this.
        main.pause().stop().restart().start().resume();
        Screens.idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The choice is saved and ticked alone, here and in a reopened screen. */
    private static void chosen(Activity a, String key, String value, int on, int... off) {
        // A null default makes a key that was never saved fail the comparison.
        assertEquals(value, SpUtils.getString(a, key, null));
        // A new SettingActivity is included to prove the ticks come from the stored value, not
        // from state held by the first screen.
        for (Activity s : new Activity[] {a, Robolectric.buildActivity(SettingActivity.class).setup().get()}) {
            assertEquals(View.VISIBLE, s.findViewById(on).getVisibility());
            for (int id : off) {
                assertEquals(View.GONE, s.findViewById(id).getVisibility());
            }
        }
    }

    /**
     * Like the start of Screens.next, without building the activity; each call consumes the intent
     * it returns.
     */
    private Intent started() {
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent != null ? intent : shadowOf(home.getApplication()).getNextStartedActivity();
    }

    /** Job a: English shows at once, on home and in later screens; 跟随系统 follows SYS_LANG. */
    @Test
    public void language() throws Exception {
        Activity setting = open(R.id.tab_home, R.id.iv_set);
        click(setting, R.id.rv_english_language);
        chosen(setting, "language", "en", R.id.iv_en_right, R.id.iv_sys_right, R.id.iv_ch_right);
        // Choosing English relabels the open screen at once: tv_choose_lang reads "Language" and
        // tv_sys_right "Follow system".
        assertEquals("Language Follow system", text(setting, R.id.tv_choose_lang) + " " + text(setting, R.id.tv_sys_right));
        back();
        assertEquals("Beijing", text(home, R.id.tv_location));
        assertEquals("Sunny", text(home, R.id.tv_now_cond));
        // A fresh screen shows English labels too, since the choice was stored.
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Unit", text(setting, R.id.tv_choose_unit));
        click(setting, R.id.rv_system_language);
        chosen(setting, "language", "sys", R.id.iv_sys_right, R.id.iv_en_right, R.id.iv_ch_right);
        // With "sys" chosen the label follows SYS_LANG, which reset set to zh.
        assertEquals("跟随系统", text(setting, R.id.tv_sys_right));
        back();
        assertEquals("北京", text(home, R.id.tv_location));
    }

    /** Job a: Fahrenheit and a large size are kept and shown on home. */
    @Test
    public void unitAndSize() throws Exception {
        // The ℃ sign is removed so the number can go through getF; mid is home's label size at the
        // default "mid" size.
        String celsius = text(home, R.id.tv_now_tmp).replace("℃", "");
        TextView location = home.findViewById(R.id.tv_location);
        float mid = location.getTextSize();
        Activity setting = open(R.id.tab_home, R.id.iv_set);
        float label = ((TextView) setting.findViewById(R.id.tv_choose_size)).getTextSize();
        click(setting, R.id.rv_hua);
        click(setting, R.id.rv_large);
        // Large is 1.2 times mid, e.g. a 20 px label becomes 24 px, on this screen right away.
        assertEquals(label * 1.2f, ((TextView) setting.findViewById(R.id.tv_choose_size)).getTextSize(), 0.01f);
        back();
        // For example, a home temperature of 0℃ is expected to read 32℉ after returning.
        assertEquals(TransUnitUtil.getF(celsius) + "℉", text(home, R.id.tv_now_tmp));
        assertEquals(mid * 1.2f, location.getTextSize(), 0.01f);
        // setting is still the first settings screen here; chosen builds its own fresh one as
        // well.
        chosen(setting, "unit", "hua", R.id.iv_hua_right, R.id.iv_she_right);
        chosen(setting, "size", "large", R.id.iv_large_right, R.id.iv_small_right, R.id.iv_mid_right);
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(label * 1.2f, ((TextView) setting.findViewById(R.id.tv_choose_size)).getTextSize(), 0.01f);
    }

    /** Job b: Mine's rows open their screens and addresses. */
    @Test
    public void mineRows() {
        click(home, R.id.tab_mine);
        // Parallel arrays: row i is expected to start screen i.
        int[] rows = {R.id.cityManage, R.id.setting, R.id.feedback, R.id.aboutUs};
        Class<?>[] screens = {CityManageActivity.class, SettingActivity.class, FeedbackActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(home, rows[i]);
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        click(home, R.id.privacy);
        Intent web = started();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The privacy and user rows open a VIEW intent whose data is the address held in Constant.
        assertEquals(Constant.privacy_policy_url, web.getDataString());
        click(home, R.id.user);
        assertEquals(Constant.user_agreement_url, started().getDataString());
    }

    /** Job c: empty feedback is refused; a text shows loading, then success, and closes. */
    @Test
    public void feedback() throws Exception {
        Activity feedback = open(R.id.tab_mine, R.id.feedback);
        click(feedback, R.id.subFeedback);
        // Empty text is refused with a toast, no dialog opens, and the screen stays.
        assertEquals("请填写问题或意见后再进行提交!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.feedbackInfo)).setText("ok");
        // No idle after this click, so the loading dialog can be seen before the delayed step
        // runs.
        feedback.findViewById(R.id.subFeedback).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(feedback.isFinishing());
        // Advancing one second of looper time runs the delayed step, after which the dialog is
        // gone, the success toast shows and the screen finishes.
        shadowOf(feedback.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("提交成功，感谢您的反馈！", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    /** Job d: About shows 'v' and the manifest's versionName. */
    @Test
    public void aboutVersion() throws Exception {
        // The label is "v" followed by the manifest's versionName.
        assertEquals("v1.0.0", text(open(R.id.tab_mine, R.id.aboutUs), R.id.tv_version_num));
    }

    /** Rule: Celsius to Fahrenheit, rounded to whole degrees. */
    @Test
    public void fahrenheit() {
        assertEquals("32", TransUnitUtil.getF("0"));
        assertEquals("212", TransUnitUtil.getF("100"));
        assertEquals("-40", TransUnitUtil.getF("-40"));
        // 37.5 × 9/5 + 32 = 99.5, which rounds to "100".
        assertEquals("100", TransUnitUtil.getF("37.5"));
    }

    /** Rule: the size converters scale by 0.85/1/1.2 and undo each other. */
    @Test
    public void sizeConverters() throws Exception {
        // The settings page is the first fragment and extends BaseFragment, so BaseFragment's
        // converters can be invoked on it.
        SettingActivity setting = (SettingActivity) open(R.id.tab_home, R.id.iv_set);
        Object page = setting.getSupportFragmentManager().getFragments().get(0);
        TextView tv = new TextView(setting);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f);
        // Each step is "method expected px" on the same TextView: 20 → midLarge 24 (×1.2) →
        // largeSmall 17 (÷1.2 ×0.85) → smallMid 20 (÷0.85) → midSmall 17 → smallLarge 24 →
        // largeMid 20, ending where it began.
        for (String step : new String[] {"midLarge 24", "largeSmall 17", "smallMid 20", "midSmall 17", "smallLarge 24", "largeMid 20"}) {
            String[] s = step.split(" ");
            // getDeclaredMethod looks only in the class it is called on, so the lookup is on
            // BaseFragment, which declares the converters; setAccessible allows calling them from
            // outside.
            java.lang.reflect.Method m = BaseFragment.class.getDeclaredMethod(s[0], List.class);
            m.setAccessible(true);
            m.invoke(page, Collections.singletonList(tv));
            assertEquals(step, Float.parseFloat(s[1]), tv.getTextSize(), 0.01f);
        }
    }
}
