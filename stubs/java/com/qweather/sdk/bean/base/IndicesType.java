/* Stand-in for the QWeather SDK (its server is not reachable): only the members this app calls. */
package com.qweather.sdk.bean.base;

/** Life index types; ALL asks for every type. */
public enum IndicesType {
    ALL("0"), UV("5");

    private final String code;
    IndicesType(String code) { this.code = code; }
    public String getCode() { return code; }
}
