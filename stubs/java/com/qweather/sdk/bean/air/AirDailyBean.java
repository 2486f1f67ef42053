/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean.air;

import java.util.List;

/** Air quality forecast. */
public class AirDailyBean {
    private List<DailyBean> daily;

    public List<DailyBean> getDaily() { return daily; }
    public void setDaily(List<DailyBean> daily) { this.daily = daily; }

    /** One day. */
    public static class DailyBean {
        private String fxDate, aqi, category;

        public String getFxDate() { return fxDate; }
        public void setFxDate(String fxDate) { this.fxDate = fxDate; }
        public String getAqi() { return aqi; }
        public void setAqi(String aqi) { this.aqi = aqi; }
        public String getCategory() { return category; }
        public void setCategory(String category) { this.category = category; }
    }
}
