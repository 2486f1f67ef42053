package cn.fenlato.weather.utils;

import cn.fenlato.weather.R;

/**
 * Icons and backgrounds for QWeather condition codes, by family: 100 clear, 101-103 cloudy,
 * 104 overcast, 150 clear night, 151-153 cloudy night, 3xx rain, 4xx snow, 500-515 fog and haze.
 */
public class IconUtils {

    private static int code(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    public static int getDayIconDark(String code) {
        int c = code(code);
        if (c == 100 || c == 150) {
            return R.mipmap.weather_sunny;
        } else if ((c >= 101 && c <= 103) || (c >= 151 && c <= 153)) {
            return R.mipmap.weather_cloudy;
        }
        return common(c);
    }

    public static int getNightIconDark(String code) {
        int c = code(code);
        if (c == 100 || c == 150) {
            return R.mipmap.weather_moon;
        } else if ((c >= 101 && c <= 103) || (c >= 151 && c <= 153)) {
            return R.mipmap.weather_cloudy_night;
        }
        return common(c);
    }

    private static int common(int c) {
        if (c == 104 || c == 154) {
            return R.mipmap.weather_overcast;
        } else if (c >= 300 && c < 400) {
            return R.mipmap.weather_rain;
        } else if (c >= 400 && c < 500) {
            return R.mipmap.weather_snow;
        } else if (c >= 500 && c <= 515) {
            return R.mipmap.weather_fog;
        }
        return R.mipmap.weather_unknown;
    }

    public static int getDayBack(String code) {
        int c = code(code);
        if (c == 100 || c == 150) {
            return R.mipmap.back_day_clear;
        } else if (c >= 300 && c < 400) {
            return R.mipmap.back_day_rain;
        } else if (c >= 400 && c < 500) {
            return R.mipmap.back_day_snow;
        } else if (c >= 500 && c <= 515) {
            return R.mipmap.back_day_fog;
        }
        return R.mipmap.back_day_cloud;
    }

    public static int getNightBack(String code) {
        int c = code(code);
        if (c == 100 || c == 150) {
            return R.mipmap.back_night_clear;
        } else if (c >= 300 && c < 400) {
            return R.mipmap.back_night_rain;
        } else if (c >= 400 && c < 500) {
            return R.mipmap.back_night_snow;
        } else if (c >= 500 && c <= 515) {
            return R.mipmap.back_night_fog;
        }
        return R.mipmap.back_night_cloud;
    }
}
