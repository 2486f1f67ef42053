/*
 * A plain holder for one city, stored and loaded through SpUtils inside a CityBeanList. Lists
 * compare cities by the id when adding, deleting or matching the located city. Screens display the
 * name.
 */
package cn.fenlato.weather.bean;

/**
 * A saved city: its QWeather id, the name shown for it, its country and first-level area.
 */
public class CityBean {
    private String cityId;
    private String cityName;
    private String cnty;
    private String adminArea;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCnty() {
        return cnty;
    }

    public void setCnty(String cnty) {
        this.cnty = cnty;
    }

    public String getAdminArea() {
        return adminArea;
    }

    public void setAdminArea(String adminArea) {
        this.adminArea = adminArea;
    }
}
