/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean.weather;

import java.util.List;

/** Times are HH:mm; a moonSet before moonRise is after midnight. */
public class WeatherDailyBean {
    private List<DailyBean> daily;
    public List<DailyBean> getDaily() {return daily;} public void setDaily(List<DailyBean> v) {daily = v;}

    public static class DailyBean {
        private String fxDate, sunrise, sunset, moonRise, moonSet, tempMax, tempMin, iconDay, textDay, iconNight, textNight, windDirDay, windScaleDay, windSpeedDay, humidity, precip;
        public String getFxDate() {return fxDate;} public void setFxDate(String v) {fxDate = v;}
        public String getSunrise() {return sunrise;} public void setSunrise(String v) {sunrise = v;}
        public String getSunset() {return sunset;} public void setSunset(String v) {sunset = v;}
        public String getMoonRise() {return moonRise;} public void setMoonRise(String v) {moonRise = v;}
        public String getMoonSet() {return moonSet;} public void setMoonSet(String v) {moonSet = v;}
        public String getTempMax() {return tempMax;} public void setTempMax(String v) {tempMax = v;}
        public String getTempMin() {return tempMin;} public void setTempMin(String v) {tempMin = v;}
        public String getIconDay() {return iconDay;} public void setIconDay(String v) {iconDay = v;}
        public String getTextDay() {return textDay;} public void setTextDay(String v) {textDay = v;}
        public String getIconNight() {return iconNight;} public void setIconNight(String v) {iconNight = v;}
        public String getTextNight() {return textNight;} public void setTextNight(String v) {textNight = v;}
        public String getWindDirDay() {return windDirDay;} public void setWindDirDay(String v) {windDirDay = v;}
        public String getWindScaleDay() {return windScaleDay;} public void setWindScaleDay(String v) {windScaleDay = v;}
        public String getWindSpeedDay() {return windSpeedDay;} public void setWindSpeedDay(String v) {windSpeedDay = v;}
        public String getHumidity() {return humidity;} public void setHumidity(String v) {humidity = v;}
        public String getPrecip() {return precip;} public void setPrecip(String v) {precip = v;}
    }
}
