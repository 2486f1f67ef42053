/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean.weather;

import java.util.List;

/** Daily forecast. */
public class WeatherDailyBean {
    private List<DailyBean> daily;

    public List<DailyBean> getDaily() { return daily; }
    public void setDaily(List<DailyBean> daily) { this.daily = daily; }

    /** One day; times are HH:mm, moonSet before moonRise means after midnight. */
    public static class DailyBean {
        private String fxDate, sunrise, sunset, moonRise, moonSet, tempMax, tempMin, iconDay, textDay, iconNight, textNight, windDirDay, windScaleDay, windSpeedDay, humidity, precip;

        public String getFxDate() { return fxDate; }
        public void setFxDate(String fxDate) { this.fxDate = fxDate; }
        public String getSunrise() { return sunrise; }
        public void setSunrise(String sunrise) { this.sunrise = sunrise; }
        public String getSunset() { return sunset; }
        public void setSunset(String sunset) { this.sunset = sunset; }
        public String getMoonRise() { return moonRise; }
        public void setMoonRise(String moonRise) { this.moonRise = moonRise; }
        public String getMoonSet() { return moonSet; }
        public void setMoonSet(String moonSet) { this.moonSet = moonSet; }
        public String getTempMax() { return tempMax; }
        public void setTempMax(String tempMax) { this.tempMax = tempMax; }
        public String getTempMin() { return tempMin; }
        public void setTempMin(String tempMin) { this.tempMin = tempMin; }
        public String getIconDay() { return iconDay; }
        public void setIconDay(String iconDay) { this.iconDay = iconDay; }
        public String getTextDay() { return textDay; }
        public void setTextDay(String textDay) { this.textDay = textDay; }
        public String getIconNight() { return iconNight; }
        public void setIconNight(String iconNight) { this.iconNight = iconNight; }
        public String getTextNight() { return textNight; }
        public void setTextNight(String textNight) { this.textNight = textNight; }
        public String getWindDirDay() { return windDirDay; }
        public void setWindDirDay(String windDirDay) { this.windDirDay = windDirDay; }
        public String getWindScaleDay() { return windScaleDay; }
        public void setWindScaleDay(String windScaleDay) { this.windScaleDay = windScaleDay; }
        public String getWindSpeedDay() { return windSpeedDay; }
        public void setWindSpeedDay(String windSpeedDay) { this.windSpeedDay = windSpeedDay; }
        public String getHumidity() { return humidity; }
        public void setHumidity(String humidity) { this.humidity = humidity; }
        public String getPrecip() { return precip; }
        public void setPrecip(String precip) { this.precip = precip; }
    }
}
