/*
 * Keeps one process-wide DataInterface in a static field and forwards each static call to it.
 * Calls made before setDataInterface, or after it is given null, are dropped without error.
 */
package cn.fenlato.weather.dataInterface;

public class DataUtil {
    /**
     * Each setDataInterface call replaces this receiver, so only the most recently registered one
     * gets forwarded calls.
     */
    private static DataInterface dataInterface;

    public static void setDataInterface(DataInterface dataInterface) {
        DataUtil.dataInterface = dataInterface;
    }

    public static void setCid(String cid) {
        if(dataInterface != null) {
            dataInterface.setCid(cid);
        }

    }

    public static void deleteId(int id) {
        if(dataInterface != null) {
            dataInterface.deleteID(id);
        }
    }

    public static void changeBack(String str) {
        if (dataInterface != null) {
            dataInterface.changeBack(str);
        }
    }
}
