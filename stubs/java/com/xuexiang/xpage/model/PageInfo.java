// Stand-in for the XPage library's PageInfo (not served anywhere reachable): only the members this app calls.
package com.xuexiang.xpage.model;

/**
 * A registered page: its name and its fragment's class name.
 */
public class PageInfo {

    private final String mName;
    private final String mClassPath;

    public PageInfo(String name, String classPath) {
        mName = name;
        mClassPath = classPath;
    }

    public String getName() {
        return mName;
    }

    public String getClassPath() {
        return mClassPath;
    }
}
