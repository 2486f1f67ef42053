/*
 * A wrapper that lets a whole list of saved cities be stored and loaded as one bean; the readers
 * shown check both the wrapper and its list for null.
 */
package cn.fenlato.weather.bean;

import java.util.List;

/**
 * The saved cities of one language, newest first, stored as JSON by SpUtils ("cityBean" in
 * Chinese, "cityBeanEn" in English).
 */
public class CityBeanList {
    private List<CityBean> cityBeans;

    public List<CityBean> getCityBeans() {
        return cityBeans;
    }

    public void setCityBeans(List<CityBean> cityBeans) {
        this.cityBeans = cityBeans;
    }
}
