/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.qweather.sdk.bean.IndicesBean;
import com.qweather.sdk.bean.WarningBean;
import com.qweather.sdk.bean.air.AirDailyBean;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.IndicesType;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Range;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import java.util.List;
import java.util.function.Consumer;

/**
 * Weather queries. Every answer is worked out from the shipped data file (see WeatherData) and
 * reaches its listener on the main thread after the call has returned; failures go to onError.
 */
public class QWeather {

    public interface OnResultGeoListener { void onError(Throwable e); void onSuccess(GeoBean bean); }
    public interface OnResultWeatherNowListener { void onError(Throwable e); void onSuccess(WeatherNowBean bean); }
    public interface OnResultWeatherDailyListener { void onError(Throwable e); void onSuccess(WeatherDailyBean bean); }
    public interface OnResultWeatherHourlyListener { void onError(Throwable e); void onSuccess(WeatherHourlyBean bean); }
    public interface OnResultAirNowListener { void onError(Throwable e); void onSuccess(AirNowBean bean); }
    public interface OnResultAirDailyListener { void onError(Throwable e); void onSuccess(AirDailyBean bean); }
    public interface OnResultIndicesListener { void onError(Throwable e); void onSuccess(IndicesBean bean); }
    public interface OnResultWarningListener { void onError(Throwable e); void onSuccess(WarningBean bean); }

    /** Work that makes an answer or fails. */
    private interface Answer<T> { T get() throws Exception; }

    /** Posts the work to the main looper, then hands its result or failure to the listener. */
    private static <T> void post(final Answer<T> answer, final Consumer<T> success, final Consumer<Throwable> error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            T result;
            try {
                result = answer.get();
            } catch (Exception e) {
                error.accept(e);
                return;
            }
            success.accept(result);
        });
    }

    /** Finds cities by id, by (part of) a name in either language, or nearest to "lon,lat"; at most number. */
    public static void getGeoCityLookup(Context context, String location, Range range, int number, Lang lang,
            OnResultGeoListener listener) {
        post(() -> WeatherData.lookup(location, number, lang), listener::onSuccess, listener::onError);
    }

    /** The first ten cities of the table, named in the language of the context's configuration. */
    public static void getGeoTopCity(Context context, OnResultGeoListener listener) {
        final Lang lang = "en".equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage())
                ? Lang.EN : Lang.ZH_HANS;
        post(() -> WeatherData.topCities(lang), listener::onSuccess, listener::onError);
    }

    public static void getWeatherNow(Context context, String location, Lang lang, OnResultWeatherNowListener listener) {
        post(() -> WeatherData.now(location, lang), listener::onSuccess, listener::onError);
    }

    public static void getWeather7D(Context context, String location, Lang lang, OnResultWeatherDailyListener listener) {
        post(() -> WeatherData.daily(location, 7, lang), listener::onSuccess, listener::onError);
    }

    public static void getWeather15D(Context context, String location, Lang lang, OnResultWeatherDailyListener listener) {
        post(() -> WeatherData.daily(location, 15, lang), listener::onSuccess, listener::onError);
    }

    public static void getWeather24Hourly(Context context, String location, Lang lang,
            OnResultWeatherHourlyListener listener) {
        post(() -> WeatherData.hourly(location, lang), listener::onSuccess, listener::onError);
    }

    public static void getAirNow(Context context, String location, Lang lang, OnResultAirNowListener listener) {
        post(() -> WeatherData.airNow(location, lang), listener::onSuccess, listener::onError);
    }

    public static void getAir5D(Context context, String location, Lang lang, OnResultAirDailyListener listener) {
        post(() -> WeatherData.air5D(location, lang), listener::onSuccess, listener::onError);
    }

    /** Today's indices of the asked types; IndicesType.ALL asks for every type. */
    public static void getIndices1D(Context context, String location, Lang lang, List<IndicesType> types,
            OnResultIndicesListener listener) {
        post(() -> WeatherData.indices(location, lang, types), listener::onSuccess, listener::onError);
    }

    /** Active warnings; a city without one gets an empty list. */
    public static void getWarning(Context context, String location, Lang lang, OnResultWarningListener listener) {
        post(() -> WeatherData.warning(location, lang), listener::onSuccess, listener::onError);
    }
}
