/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean.geo;

import com.qweather.sdk.bean.base.Code;
import java.util.List;

public class GeoBean {
    private Code code;
    private List<LocationBean> locationBean;
    public Code getCode() { return code; } public void setCode(Code v) { code = v; }
    public List<LocationBean> getLocationBean() { return locationBean; } public void setLocationBean(List<LocationBean> v) { locationBean = v; }

    public static class LocationBean {
        private String name, id, lat, lon, adm2, adm1, country;
        public String getName() {return name;} public void setName(String v) {name = v;}
        public String getId() {return id;} public void setId(String v) {id = v;}
        public String getLat() {return lat;} public void setLat(String v) {lat = v;}
        public String getLon() {return lon;} public void setLon(String v) {lon = v;}
        public String getAdm2() {return adm2;} public void setAdm2(String v) {adm2 = v;}
        public String getAdm1() {return adm1;} public void setAdm1(String v) {adm1 = v;}
        public String getCountry() {return country;} public void setCountry(String v) {country = v;}
    }
}
