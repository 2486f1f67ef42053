// Stand-in for the XPage library's PageConfiguration (not served anywhere reachable): only the members this app calls.
package com.xuexiang.xpage;

import android.content.Context;

import com.xuexiang.xpage.model.PageInfo;

import java.util.List;

/**
 * Supplies the pages to register.
 */
public interface PageConfiguration {
    List<PageInfo> registerPages(Context context);
}
