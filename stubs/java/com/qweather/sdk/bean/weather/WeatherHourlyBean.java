/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean.weather;

import java.util.List;

/** Hourly forecast. */
public class WeatherHourlyBean {
    private List<HourlyBean> hourly;

    public List<HourlyBean> getHourly() { return hourly; }
    public void setHourly(List<HourlyBean> hourly) { this.hourly = hourly; }

    /** One hour. */
    public static class HourlyBean {
        private String fxTime, temp, icon, text, windDir, windSpeed;

        public String getFxTime() { return fxTime; }
        public void setFxTime(String fxTime) { this.fxTime = fxTime; }
        public String getTemp() { return temp; }
        public void setTemp(String temp) { this.temp = temp; }
        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getWindDir() { return windDir; }
        public void setWindDir(String windDir) { this.windDir = windDir; }
        public String getWindSpeed() { return windSpeed; }
        public void setWindSpeed(String windSpeed) { this.windSpeed = windSpeed; }
    }
}
