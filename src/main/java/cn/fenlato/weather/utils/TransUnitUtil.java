/*
 * Converts a temperature text from Celsius to Fahrenheit.
 */
package cn.fenlato.weather.utils;

public class TransUnitUtil {

    /**
     * A Celsius temperature text to Fahrenheit text, rounded to whole degrees: "0" gives "32",
     * "-40" gives "-40".
     */
    public static String getF(String celsius) {
        // Surrounding spaces are trimmed; null or non-numeric text throws.
        double c = Double.parseDouble(celsius.trim());
        // Math.round rounds halves up: "37.5" gives 99.5 and then "100".
        return String.valueOf(Math.round(c * 9 / 5 + 32));
    }
}
