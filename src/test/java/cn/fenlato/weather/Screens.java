/*
 * Steps shared by the Robolectric tests, all on the main looper: reset restores the app's static
 * settings, startMain, next and click each finish by running posted main-thread work, and city,
 * save and savedIds write and read city lists through SpUtils under a key. Tests call reset first,
 * then save any cities before startMain so the home screen finds them when it is created.
 */
package cn.fenlato.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.fenlato.weather.activity.MainActivity;
import cn.fenlato.weather.bean.CityBean;
import cn.fenlato.weather.bean.CityBeanList;
import cn.fenlato.weather.dataInterface.DataUtil;
import cn.fenlato.weather.utils.ContentUtil;
import cn.fenlato.weather.utils.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Steps the tests share: the app's static state put back, the main looper run, the launcher
 * started, the next started activity followed, cities saved and read back.
 */
public final class Screens {

    /**
     * Only static helpers; never instantiated.
     */
    private Screens() {
    }

    /**
     * Robolectric keeps static state between tests: back to a fresh start on a Chinese system.
     */
    public static void reset() {
        ContentUtil.APP_SETTING_LANG = "sys";
        ContentUtil.SYS_LANG = "zh";
        ContentUtil.APP_SETTING_UNIT = "she";
        ContentUtil.APP_SETTING_TEXT_SIZE = "mid";
        ContentUtil.APP_PRI_TEXT_SIZE = "mid";
        ContentUtil.UNIT_CHANGE = false;
        ContentUtil.CHANGE_LANG = false;
        ContentUtil.SELECT_CITY_ID = "";
        ContentUtil.SELECT_CITY_NAME = "";
        ContentUtil.isChangePage = true;
        ContentUtil.isChangePage2 = true;
        ContentUtil.TOP_CITY_SELECTED = null;
        WeatherApplication.isFirstLocation = true;
        // Also puts DataUtil's data interface back to null, so one set in a test does not carry
        // into the next.
        DataUtil.setDataInterface(null);
    }

    /** Runs what is posted to the main thread (the stand-ins answer there). */
    public static void idle() {
        // idle runs only tasks already due; delayed ones need idleFor, as
        // WeatherScreensTest.settle and the feedback test do.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static ActivityController<MainActivity> startMain() {
        // setup drives create, start, post-create, resume and visible, so the activity has a view
        // tree once this returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** Starts the activity that the given one (or the application) asked for last. */
    public static Activity next(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each start is followed once;
        // starts made through the application context are recorded on the application, hence the
        // second lookup, and if neither recorded one the next lines throw on null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> clazz = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(clazz, intent).setup().get();
        idle();
        return activity;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static CityBean city(String id, String name) {
        CityBean city = new CityBean();
        city.setCityId(id);
        city.setCityName(name);
        return city;
    }

    public static void save(String key, CityBean... cities) {
        CityBeanList list = new CityBeanList();
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
        // throw on add or remove.
        list.setCityBeans(new ArrayList<>(Arrays.asList(cities)));
        SpUtils.saveBean(RuntimeEnvironment.getApplication(), key, list);
    }

    /** The ids saved under key, in order. */
    public static List<String> savedIds(String key) {
        List<String> ids = new ArrayList<>();
        CityBeanList list = SpUtils.getBean(RuntimeEnvironment.getApplication(), key, CityBeanList.class);
        // A null read is treated as no cities, giving an empty list that compares equal to
        // Arrays.asList().
        if (list != null) {
            for (CityBean city : list.getCityBeans()) {
                ids.add(city.getCityId());
            }
        }
        return ids;
    }
}
