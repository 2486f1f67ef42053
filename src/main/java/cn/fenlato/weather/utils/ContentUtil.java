/*
 * Keeps app-wide settings and cross-page flags as mutable static fields. isEnglish() and
 * applyLang() turn the language setting into a QWeather language choice and a resource locale.
 * Because the settings are read only once, a value saved later through SpUtils reaches these
 * fields only if the saving code also assigns the field. Nothing here is synchronised.
 */
package cn.fenlato.weather.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import cn.fenlato.weather.WeatherApplication;

import com.qweather.sdk.bean.geo.GeoBean;

import java.util.Locale;

/**
 * The app's settings and the state shared between its pages. The settings are read from SpUtils
 * when this class is first used, which is after the application has started.
 */
public class ContentUtil {

    /** "sys" follows the system language, "zh" Chinese, "en" English. */
    public static String APP_SETTING_LANG = SpUtils.getString(WeatherApplication.getContext(), "language", "sys");
    /**
     * Captured once, when the class initialises; a later change of system language is not seen by
     * this field.
     */
    public static String SYS_LANG = Locale.getDefault().getLanguage();
    /** "she" Celsius, "hua" Fahrenheit. */
    public static String APP_SETTING_UNIT = SpUtils.getString(WeatherApplication.getContext(), "unit", "she");
    /** Text size chosen in the settings: "small", "mid" or "large". */
    public static String APP_SETTING_TEXT_SIZE = SpUtils.getString(WeatherApplication.getContext(), "size", "mid");
    /** Text size home's text has now; layouts are drawn at "mid". */
    public static String APP_PRI_TEXT_SIZE = "mid";

    public static boolean UNIT_CHANGE = false;
    public static boolean CHANGE_LANG = false;

    /** The city shown on home, which the 15-day and air tabs load. */
    public static String SELECT_CITY_ID = "";
    public static String SELECT_CITY_NAME = "";
    /** Raised by home when it shows a city; each tab clears its own flag when it loads. */
    public static boolean isChangePage = true;
    public static boolean isChangePage2 = true;

    /** The city CityDetailActivity shows. */
    public static GeoBean.LocationBean TOP_CITY_SELECTED;

    public static boolean isEnglish() {
        // Any other setting, such as "zh", gives false.
        return APP_SETTING_LANG.equals("en") || (APP_SETTING_LANG.equals("sys") && SYS_LANG.equals("en"));
    }

    /**
     * Puts the language setting into the context's resources (and the application's), so that
     * strings read from them come from values-en or values. Returns the same context.
     */
    public static Context applyLang(Context context) {
        Locale locale;
        if (APP_SETTING_LANG.equals("sys")) {
            // Only the language code is kept, so a system region or script is dropped.
            locale = new Locale(SYS_LANG);
        } else {
            locale = APP_SETTING_LANG.equals("en") ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
        }
        updateLocale(context.getResources(), locale);
        // The application's resources are updated too, so strings read through the application
        // context match the page.
        if (context.getApplicationContext() != null) {
            updateLocale(context.getApplicationContext().getResources(), locale);
        }
        return context;
    }

    private static void updateLocale(Resources resources, Locale locale) {
        // A copy of the current configuration is changed, not the live object.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
