/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean.weather;

/** Current conditions. */
public class WeatherNowBean {
    private NowBaseBean now;

    public NowBaseBean getNow() { return now; }
    public void setNow(NowBaseBean now) { this.now = now; }

    /** Conditions observed at obsTime. */
    public static class NowBaseBean {
        private String obsTime, temp, icon, text, windDir, windScale, windSpeed, humidity;

        public String getObsTime() { return obsTime; }
        public void setObsTime(String obsTime) { this.obsTime = obsTime; }
        public String getTemp() { return temp; }
        public void setTemp(String temp) { this.temp = temp; }
        public String getIcon() { return icon; }
        public void setIcon(String icon) { this.icon = icon; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getWindDir() { return windDir; }
        public void setWindDir(String windDir) { this.windDir = windDir; }
        public String getWindScale() { return windScale; }
        public void setWindScale(String windScale) { this.windScale = windScale; }
        public String getWindSpeed() { return windSpeed; }
        public void setWindSpeed(String windSpeed) { this.windSpeed = windSpeed; }
        public String getHumidity() { return humidity; }
        public void setHumidity(String humidity) { this.humidity = humidity; }
    }
}
