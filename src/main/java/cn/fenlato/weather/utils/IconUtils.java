/*
 * Maps a QWeather condition code to a drawable resource id for an icon or a page background, each
 * in a day and a night variant. family() reduces the code to an index from 0 to 6, and each public
 * method reads that index from one of four parallel arrays. All four arrays must therefore keep
 * the same seven-entry order.
 */
package cn.fenlato.weather.utils;

import cn.fenlato.weather.R;

/**
 * Icons and backgrounds for QWeather condition codes, by family: 100 clear, 101-103 cloudy,
 * 104 overcast, 150 clear night, 151-153 cloudy night, 3xx rain, 4xx snow, 500-515 fog and haze.
 */
public class IconUtils {

    // Indexed by family(): clear, cloudy, overcast, rain, snow, fog, anything else.
    private static final int[] DAY_ICONS = {R.mipmap.weather_sunny, R.mipmap.weather_cloudy, R.mipmap.weather_overcast,
            R.mipmap.weather_rain, R.mipmap.weather_snow, R.mipmap.weather_fog, R.mipmap.weather_unknown};
    /**
     * Only the clear and cloudy families get night icons; the rest reuse the day icons.
     */
    private static final int[] NIGHT_ICONS = {R.mipmap.weather_moon, R.mipmap.weather_cloudy_night, R.mipmap.weather_overcast,
            R.mipmap.weather_rain, R.mipmap.weather_snow, R.mipmap.weather_fog, R.mipmap.weather_unknown};
    /**
     * There is no overcast or unknown background, so indices 2 and 6 use the cloud picture.
     */
    private static final int[] DAY_BACKS = {R.mipmap.back_day_clear, R.mipmap.back_day_cloud, R.mipmap.back_day_cloud,
            R.mipmap.back_day_rain, R.mipmap.back_day_snow, R.mipmap.back_day_fog, R.mipmap.back_day_cloud};
    private static final int[] NIGHT_BACKS = {R.mipmap.back_night_clear, R.mipmap.back_night_cloud, R.mipmap.back_night_cloud,
            R.mipmap.back_night_rain, R.mipmap.back_night_snow, R.mipmap.back_night_fog, R.mipmap.back_night_cloud};

    private static int family(String code) {
        int c;
        try {
            c = Integer.parseInt(code);
        } catch (NumberFormatException | NullPointerException e) {
            // A null or non-numeric code falls to the unknown entry instead of throwing.
            return 6;
        }
        // Day and night codes share a family, and the caller picks the variant by the method it
        // calls: 150 with getDayIconDark gives the sunny icon.
        if (c == 100 || c == 150) {
            return 0;
        } else if ((c >= 101 && c <= 103) || (c >= 151 && c <= 153)) {
            return 1;
        } else if (c == 104 || c == 154) {
            return 2;
        } else if (c >= 300 && c < 400) {
            return 3;
        } else if (c >= 400 && c < 500) {
            return 4;
        } else if (c >= 500 && c <= 515) {
            return 5;
        }
        // Other codes, such as 155, 516 or 900, get the unknown family.
        return 6;
    }

    public static int getDayIconDark(String code) {
        return DAY_ICONS[family(code)];
    }

    public static int getNightIconDark(String code) {
        return NIGHT_ICONS[family(code)];
    }

    public static int getDayBack(String code) {
        return DAY_BACKS[family(code)];
    }

    public static int getNightBack(String code) {
        return NIGHT_BACKS[family(code)];
    }
}
