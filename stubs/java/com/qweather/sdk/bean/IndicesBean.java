/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean;

import java.util.List;

/** Life indices of one day. */
public class IndicesBean {
    private List<DailyBean> dailyList;

    public List<DailyBean> getDailyList() { return dailyList; }
    public void setDailyList(List<DailyBean> dailyList) { this.dailyList = dailyList; }

    /** One index. */
    public static class DailyBean {
        private String date, type, name, category, text;

        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getCategory() { return category; }
        public void setCategory(String category) { this.category = category; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }
}
