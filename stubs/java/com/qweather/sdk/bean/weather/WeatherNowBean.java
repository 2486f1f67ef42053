/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean.weather;

public class WeatherNowBean {
    private NowBaseBean now;
    public NowBaseBean getNow() {return now;} public void setNow(NowBaseBean v) {now = v;}

    public static class NowBaseBean {
        private String obsTime, temp, icon, text, windDir, windScale, windSpeed, humidity;
        public String getObsTime() {return obsTime;} public void setObsTime(String v) {obsTime = v;}
        public String getTemp() {return temp;} public void setTemp(String v) {temp = v;}
        public String getIcon() {return icon;} public void setIcon(String v) {icon = v;}
        public String getText() {return text;} public void setText(String v) {text = v;}
        public String getWindDir() {return windDir;} public void setWindDir(String v) {windDir = v;}
        public String getWindScale() {return windScale;} public void setWindScale(String v) {windScale = v;}
        public String getWindSpeed() {return windSpeed;} public void setWindSpeed(String v) {windSpeed = v;}
        public String getHumidity() {return humidity;} public void setHumidity(String v) {humidity = v;}
    }
}
