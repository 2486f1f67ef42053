// Stand-in for the XPage library's XPageActivity (not served anywhere reachable): only the members this app calls.
package com.xuexiang.xpage.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xpage.model.PageInfo;

/**
 * Hosts one page fragment filling the content area.
 */
public class XPageActivity extends FragmentActivity {

    /** Intent extra: class name of the page to open. */
    public static final String KEY_PAGE = "xpage_page";

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String classPath = intent != null ? intent.getStringExtra(KEY_PAGE) : null;
        if (classPath == null) {
            return;
        }
        PageInfo page = PageConfig.getInstance().getPage(classPath);
        if (page == null) {
            throw new IllegalArgumentException("page not registered: " + classPath);
        }
        Class<? extends XPageFragment> clazz;
        try {
            clazz = (Class<? extends XPageFragment>) Class.forName(page.getClassPath());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("page class not found: " + page.getClassPath(), e);
        }
        openPage(clazz, intent.getExtras());
    }

    /** Creates the page, gives it the bundle and shows it in the content area. */
    public <T extends XPageFragment> T openPage(Class<T> clazz, Bundle bundle) {
        T fragment;
        try {
            fragment = clazz.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create page " + clazz.getName(), e);
        }
        fragment.setArguments(bundle);
        // The page replaces the content area without going on the back stack, so popToBack then
        // closes the activity, while XPage's own activity adds opened pages to its fragment back
        // stack.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, (Fragment) fragment)
                .commitNow();
        return fragment;
    }
}
