// Stand-in for the XPage library's @Page annotation (not served anywhere reachable): only the members this app calls.
package com.xuexiang.xpage.annotation;

import com.xuexiang.xpage.enums.CoreAnim;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a fragment as a page. In this stand-in the page list is written out in AppPageConfig.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Page {
    CoreAnim anim() default CoreAnim.none;
}
