// Stand-in for the XAOP library's @SingleClick (not served anywhere reachable): the annotation alone.
// Its weaving (dropping repeat taps) is done by a Gradle plugin, which is not part of this build;
// Butter Knife's debouncing click listeners already drop double taps.
package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler that should ignore repeat taps.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface SingleClick {
}
