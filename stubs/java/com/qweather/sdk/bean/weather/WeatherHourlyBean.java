/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean.weather;

import java.util.List;

public class WeatherHourlyBean {
    private List<HourlyBean> hourly;
    public List<HourlyBean> getHourly() {return hourly;} public void setHourly(List<HourlyBean> v) {hourly = v;}

    public static class HourlyBean {
        private String fxTime, temp, icon, text, windDir, windScale, windSpeed;
        public String getFxTime() {return fxTime;} public void setFxTime(String v) {fxTime = v;}
        public String getTemp() {return temp;} public void setTemp(String v) {temp = v;}
        public String getIcon() {return icon;} public void setIcon(String v) {icon = v;}
        public String getText() {return text;} public void setText(String v) {text = v;}
        public String getWindDir() {return windDir;} public void setWindDir(String v) {windDir = v;}
        public String getWindScale() {return windScale;} public void setWindScale(String v) {windScale = v;}
        public String getWindSpeed() {return windSpeed;} public void setWindSpeed(String v) {windSpeed = v;}
    }
}
