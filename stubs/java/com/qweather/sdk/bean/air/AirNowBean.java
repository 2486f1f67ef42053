/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean.air;

public class AirNowBean {
    private NowBean now;
    public NowBean getNow() {return now;} public void setNow(NowBean v) {now = v;}

    public static class NowBean {
        private String aqi, category, pm2p5, pm10, no2, so2, co, o3;
        public String getAqi() {return aqi;} public void setAqi(String v) {aqi = v;}
        public String getCategory() {return category;} public void setCategory(String v) {category = v;}
        public String getPm2p5() {return pm2p5;} public void setPm2p5(String v) {pm2p5 = v;}
        public String getPm10() {return pm10;} public void setPm10(String v) {pm10 = v;}
        public String getNo2() {return no2;} public void setNo2(String v) {no2 = v;}
        public String getSo2() {return so2;} public void setSo2(String v) {so2 = v;}
        public String getCo() {return co;} public void setCo(String v) {co = v;}
        public String getO3() {return o3;} public void setO3(String v) {o3 = v;}
    }
}
