/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean;

import java.util.List;

/** Active weather warnings. */
public class WarningBean {
    private List<WarningBeanBase> warningList;

    public List<WarningBeanBase> getWarningList() { return warningList; }
    public void setWarningList(List<WarningBeanBase> warningList) { this.warningList = warningList; }

    /** One warning; level is the colour name. */
    public static class WarningBeanBase {
        private String title, level, type, typeName, text;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getLevel() { return level; }
        public void setLevel(String level) { this.level = level; }
        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public String getTypeName() { return typeName; }
        public void setTypeName(String typeName) { this.typeName = typeName; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }
}
