/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean;

import java.util.List;

public class IndicesBean {
    private List<DailyBean> dailyList;
    public List<DailyBean> getDailyList() {return dailyList;} public void setDailyList(List<DailyBean> v) {dailyList = v;}

    public static class DailyBean {
        private String date, type, name, category, text;
        public String getDate() {return date;} public void setDate(String v) {date = v;}
        public String getType() {return type;} public void setType(String v) {type = v;}
        public String getName() {return name;} public void setName(String v) {name = v;}
        public String getCategory() {return category;} public void setCategory(String v) {category = v;}
        public String getText() {return text;} public void setText(String v) {text = v;}
    }
}
