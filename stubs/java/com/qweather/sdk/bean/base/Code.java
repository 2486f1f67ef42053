/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean.base;

public enum Code {
    OK("200");

    private final String code;
    Code(String code) { this.code = code; }
    public String getCode() { return code; }
}
