/*
 * Declares three callbacks that DataUtil forwards to: one taking a string id, one an int id, one a
 * string.
 */
package cn.fenlato.weather.dataInterface;

public interface DataInterface {
    void setCid(String id);
    void deleteID(int id);
    void changeBack(String str);
}
