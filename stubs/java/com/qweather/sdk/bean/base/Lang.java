/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean.base;

public enum Lang { ZH_HANS, EN }
