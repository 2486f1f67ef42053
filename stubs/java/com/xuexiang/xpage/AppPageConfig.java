// Stand-in for the XPage library's AppPageConfig (not served anywhere reachable): only the members this app calls.
// The real one is generated from the app's @Page fragments; here the list is written by hand.
package com.xuexiang.xpage;

import com.xuexiang.xpage.model.PageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's pages.
 */
public final class AppPageConfig {

    private static final String PACKAGE = "cn.fenlato.weather.fragment.";
    private static final String[] FRAGMENTS = {
            "AboutFragment",
            "AirQualityFragment",
            "CityDetailFragment",
            "CityManageFragment",
            "FeedbackFragment",
            "HomeFragment",
            "ManageFragment",
            "MineFragment",
            "SearchFragment",
            "SettingFragment",
            "ThirtyDayForecastFragment",
    };

    private static final AppPageConfig INSTANCE = new AppPageConfig();

    private final List<PageInfo> mPages;

    private AppPageConfig() {
        List<PageInfo> pages = new ArrayList<>();
        for (String name : FRAGMENTS) {
            pages.add(new PageInfo(name, PACKAGE + name));
        }
        mPages = Collections.unmodifiableList(pages);
    }

    public static AppPageConfig getInstance() {
        return INSTANCE;
    }

    public List<PageInfo> getPages() {
        return mPages;
    }
}
