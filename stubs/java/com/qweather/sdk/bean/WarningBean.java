/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean;

import java.util.List;

public class WarningBean {
    private List<WarningBeanBase> warningList;
    public List<WarningBeanBase> getWarningList() {return warningList;} public void setWarningList(List<WarningBeanBase> v) {warningList = v;}

    public static class WarningBeanBase {
        private String title, level, type, typeName, text;
        public String getTitle() {return title;} public void setTitle(String v) {title = v;}
        public String getLevel() {return level;} public void setLevel(String v) {level = v;}
        public String getType() {return type;} public void setType(String v) {type = v;}
        public String getTypeName() {return typeName;} public void setTypeName(String v) {typeName = v;}
        public String getText() {return text;} public void setText(String v) {text = v;}
    }
}
