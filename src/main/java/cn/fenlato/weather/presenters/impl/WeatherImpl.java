/*
 * Bridges the app's presenter interface to the QWeather SDK. Each method starts one asynchronous
 * SDK request for a location. Its success callback passes the resulting bean to the same-named
 * WeatherInterface method. The methods share only the context, the receiver and the language fixed
 * at construction. They keep no state between requests and need no call order, and answers arrive
 * whenever the SDK delivers them, so a caller that fires several requests must not assume the
 * order of replies.
 */
package cn.fenlato.weather.presenters.impl;

import android.content.Context;
import android.util.Log;

import cn.fenlato.weather.presenters.WeatherInterface;
import cn.fenlato.weather.presenters.WeatherPresenters;
import cn.fenlato.weather.utils.ContentUtil;

import com.qweather.sdk.bean.IndicesBean;
import com.qweather.sdk.bean.WarningBean;
import com.qweather.sdk.bean.air.AirDailyBean;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.IndicesType;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;

import java.util.Collections;
import java.util.List;

/**
 * Asks QWeather in the app's language and hands each answer to its WeatherInterface method. A
 * failed request is logged; a failed getWeatherNow hands on null, other failures reach no receiver.
 */
public class WeatherImpl implements WeatherPresenters {

    /**
     * Log tag for every failure written by fail() and for the air-forecast line.
     */
    private static final String TAG = "WeatherImpl";

    private final Context context;
    private final WeatherInterface weatherInterface;
    /**
     * Fixed when the presenter is built, so a language setting changed later reaches QWeather only
     * through a new WeatherImpl.
     */
    private final Lang lang;

    public WeatherImpl(Context context, WeatherInterface weatherInterface) {
        this.context = context;
        this.weatherInterface = weatherInterface;
        // isEnglish() is true for the "en" setting, or for "sys" on an English system. Every other
        // case, including a system language that is neither English nor Chinese, asks for
        // simplified Chinese.
        this.lang = ContentUtil.isEnglish() ? Lang.EN : Lang.ZH_HANS;
    }

    /**
     * Logs only the throwable's message, not its stack trace; a null message is concatenated as
     * the text "null".
     */
    private void fail(String what, Throwable e) {
        Log.e(TAG, what + ": " + e.getMessage());
    }

    @Override
    public void getWeatherNow(String location) {
        QWeather.getWeatherNow(context, location, lang, new QWeather.OnResultWeatherNowListener() {
            @Override
            public void onError(Throwable e) {
                fail("getWeatherNow", e);
                // Null is the receiver's only sign of failure, so it must check for null before
                // reading the bean.
                weatherInterface.getWeatherNow(null);
            }

            @Override
            public void onSuccess(WeatherNowBean bean) {
                weatherInterface.getWeatherNow(bean);
            }
        });
    }

    @Override
    public void getWeatherForecast(String location) {
        // getWeather7D is the seven-day daily forecast; the 15-day request below feeds a separate
        // receiver method with the same bean type.
        QWeather.getWeather7D(context, location, lang, new QWeather.OnResultWeatherDailyListener() {
            @Override
            public void onError(Throwable e) {
                // No receiver is told, so a screen waiting on this forecast keeps whatever it
                // showed before.
                fail("getWeatherForecast", e);
            }

            @Override
            public void onSuccess(WeatherDailyBean bean) {
                weatherInterface.getWeatherForecast(bean);
            }
        });
    }

    @Override
    public void getWeatherForecast15D(String location) {
        QWeather.getWeather15D(context, location, lang, new QWeather.OnResultWeatherDailyListener() {
            @Override
            public void onError(Throwable e) {
                fail("getWeatherForecast15D", e);
            }

            @Override
            public void onSuccess(WeatherDailyBean bean) {
                weatherInterface.getWeatherForecast15D(bean);
            }
        });
    }

    @Override
    public void getWeatherHourly(String location) {
        // The SDK's 24-hour hourly forecast.
        QWeather.getWeather24Hourly(context, location, lang, new QWeather.OnResultWeatherHourlyListener() {
            @Override
            public void onError(Throwable e) {
                fail("getWeatherHourly", e);
            }

            @Override
            public void onSuccess(WeatherHourlyBean bean) {
                weatherInterface.getWeatherHourly(bean);
            }
        });
    }

    @Override
    public void getAirNow(String location) {
        QWeather.getAirNow(context, location, lang, new QWeather.OnResultAirNowListener() {
            @Override
            public void onError(Throwable e) {
                fail("getAirNow", e);
            }

            @Override
            public void onSuccess(AirNowBean bean) {
                weatherInterface.getAirNow(bean);
            }
        });
    }

    /**
     * WeatherInterface has no receiver for the air forecast, so the answer is only logged.
     */
    @Override
    public void getAirForecast(String location) {
        QWeather.getAir5D(context, location, lang, new QWeather.OnResultAirDailyListener() {
            @Override
            public void onError(Throwable e) {
                fail("getAirForecast", e);
            }

            @Override
            public void onSuccess(AirDailyBean bean) {
                // The bean is not kept anywhere; only the number of days returned is logged.
                Log.d(TAG, "air forecast: " + bean.getDaily().size() + " days for " + location);
            }
        });
    }

    @Override
    public void getIndices1D(String location) {
        // A single IndicesType.ALL asks for every life index for today in one request.
        QWeather.getIndices1D(context, location, lang, Collections.singletonList(IndicesType.ALL), new QWeather.OnResultIndicesListener() {
            @Override
            public void onError(Throwable e) {
                fail("getIndices1D", e);
            }

            @Override
            public void onSuccess(IndicesBean bean) {
                weatherInterface.getIndices1D(bean);
            }
        });
    }

    /**
     * The first warning, or null when the city has none.
     */
    @Override
    public void getWarning(String location) {
        QWeather.getWarning(context, location, lang, new QWeather.OnResultWarningListener() {
            @Override
            public void onError(Throwable e) {
                fail("getWarning", e);
            }

            @Override
            public void onSuccess(WarningBean bean) {
                List<WarningBean.WarningBeanBase> list = bean.getWarningList();
                // A null list and an empty list both map to null, so the receiver gets either one
                // warning or null and never sees warnings after the first.
                weatherInterface.getWarning(list == null || list.isEmpty() ? null : list.get(0));
            }
        });
    }
}
