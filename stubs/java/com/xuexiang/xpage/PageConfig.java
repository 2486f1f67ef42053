// Stand-in for the XPage library's PageConfig (not served anywhere reachable): only the members this app calls.
package com.xuexiang.xpage;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.xuexiang.xpage.model.PageInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the registered pages (by class name) and the activity that hosts them.
 */
public final class PageConfig {

    private static final PageConfig INSTANCE = new PageConfig();

    private final Map<String, PageInfo> mPages = new HashMap<>();
    private PageConfiguration mConfiguration;
    private String mDebugTag;
    private Class<? extends Activity> mContainActivityClazz;
    private boolean mEnableWatcher;

    private PageConfig() {
    }

    public static PageConfig getInstance() {
        return INSTANCE;
    }

    public PageConfig setPageConfiguration(PageConfiguration configuration) {
        mConfiguration = configuration;
        return this;
    }

    /** Logs each registered page under this tag. */
    public PageConfig debug(String tag) {
        mDebugTag = tag;
        return this;
    }

    public PageConfig setContainActivityClazz(Class<? extends Activity> clazz) {
        mContainActivityClazz = clazz;
        return this;
    }

    /** Stored only; nothing watches pages in this stand-in. */
    public PageConfig enableWatcher(boolean enable) {
        mEnableWatcher = enable;
        return this;
    }

    /** Registers the pages the configuration supplies. */
    public void init(Application app) {
        mPages.clear();
        if (mConfiguration == null) {
            return;
        }
        List<PageInfo> pages = mConfiguration.registerPages(app);
        if (pages == null) {
            return;
        }
        for (PageInfo page : pages) {
            mPages.put(page.getClassPath(), page);
            if (mDebugTag != null) {
                Log.d(mDebugTag, "register page: " + page.getName() + " -> " + page.getClassPath());
            }
        }
    }

    public Class<? extends Activity> getContainActivityClazz() {
        return mContainActivityClazz;
    }

    /** The page registered under this class name, or null. */
    public PageInfo getPage(String classPath) {
        return mPages.get(classPath);
    }
}
