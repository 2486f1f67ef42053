/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean.air;

import java.util.List;

public class AirDailyBean {
    private List<DailyBean> daily;
    public List<DailyBean> getDaily() {return daily;} public void setDaily(List<DailyBean> v) {daily = v;}

    public static class DailyBean {
        private String fxDate, aqi, category;
        public String getFxDate() {return fxDate;} public void setFxDate(String v) {fxDate = v;}
        public String getAqi() {return aqi;} public void setAqi(String v) {aqi = v;}
        public String getCategory() {return category;} public void setCategory(String v) {category = v;}
    }
}
