/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean.air;

/** Current air quality. */
public class AirNowBean {
    private NowBean now;

    public NowBean getNow() { return now; }
    public void setNow(NowBean now) { this.now = now; }

    /** AQI (a whole number) and pollutants. */
    public static class NowBean {
        private String aqi, category, pm2p5, pm10, no2, so2, co, o3;

        public String getAqi() { return aqi; }
        public void setAqi(String aqi) { this.aqi = aqi; }
        public String getCategory() { return category; }
        public void setCategory(String category) { this.category = category; }
        public String getPm2p5() { return pm2p5; }
        public void setPm2p5(String pm2p5) { this.pm2p5 = pm2p5; }
        public String getPm10() { return pm10; }
        public void setPm10(String pm10) { this.pm10 = pm10; }
        public String getNo2() { return no2; }
        public void setNo2(String no2) { this.no2 = no2; }
        public String getSo2() { return so2; }
        public void setSo2(String so2) { this.so2 = so2; }
        public String getCo() { return co; }
        public void setCo(String co) { this.co = co; }
        public String getO3() { return o3; }
        public void setO3(String o3) { this.o3 = o3; }
    }
}
