/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean.geo;

import com.qweather.sdk.bean.base.Code;
import java.util.List;

/** Answer of a city lookup. */
public class GeoBean {
    private Code code;
    private List<LocationBean> locationBean;

    public Code getCode() { return code; }
    public void setCode(Code code) { this.code = code; }
    public List<LocationBean> getLocationBean() { return locationBean; }
    public void setLocationBean(List<LocationBean> locationBean) { this.locationBean = locationBean; }

    /** One city. */
    public static class LocationBean {
        private String name, id, lat, lon, adm2, adm1, country;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getLat() { return lat; }
        public void setLat(String lat) { this.lat = lat; }
        public String getLon() { return lon; }
        public void setLon(String lon) { this.lon = lon; }
        public String getAdm2() { return adm2; }
        public void setAdm2(String adm2) { this.adm2 = adm2; }
        public String getAdm1() { return adm1; }
        public void setAdm1(String adm1) { this.adm1 = adm1; }
        public String getCountry() { return country; }
        public void setCountry(String country) { this.country = country; }
    }
}
