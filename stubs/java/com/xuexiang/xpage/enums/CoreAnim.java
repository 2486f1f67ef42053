// Stand-in for the XPage library's CoreAnim (not served anywhere reachable): only the members this app calls.
package com.xuexiang.xpage.enums;

/**
 * Page switch animations; the app only uses none.
 */
public enum CoreAnim {
    /**
     * Only none is defined here, while XPage's enum also has other animations such as slide and
     * fade.
     */
    none
}
