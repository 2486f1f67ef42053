/*
 * Application subclass that sets up shared services when the process starts: the UI and page
 * libraries, MMKV storage, multidex, the weather SDK and an activity lifecycle handler. It also
 * makes one asynchronous request whose answer is saved as the "ad_state" value in MMKV. mInstance
 * is set before anything else in onCreate, so the static accessors work for any code that runs
 * after the application is created.
 */
package cn.fenlato.weather;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import cn.fenlato.weather.core.Constant;
import cn.fenlato.weather.handler.MyLivecycleHandler;
import cn.fenlato.weather.utils.HttpUtil;
import cn.fenlato.weather.utils.MMKVUtils;

import com.qweather.sdk.view.HeConfig;
import com.tencent.mmkv.MMKV;
import com.xuexiang.xpage.AppPageConfig;
import com.xuexiang.xpage.PageConfig;
import com.xuexiang.xpage.PageConfiguration;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xpage.model.PageInfo;
import com.xuexiang.xui.XUI;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WeatherApplication extends Application {

    private static WeatherApplication mInstance;

    public static final String TAG = "WeatherApplication";
    public static final String APP_FOLDER_NAME = "WeatherApplication";
    public int appCount;
    public static boolean isFirstLocation=true;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        XUI.init(this);
        MMKV.initialize(this);
        MultiDex.install(this);
        HeConfig.init("YOUR_QWEATHER_PUBLIC_ID", "YOUR_QWEATHER_KEY");
        HeConfig.switchToBizService();
        // Reset on every process start, so each launch begins with the flag false.
        Constant.isLoadSuccess = false;
        initVersionStatus();
        registerActivityLifecycleCallbacks(new MyLivecycleHandler());
        // Builds the page framework: pages come from AppPageConfig, each page is hosted by
        // XPageActivity, and the watcher is off.
        PageConfig.getInstance()
                .setPageConfiguration(new PageConfiguration() {
                    @Override
                    public List<PageInfo> registerPages(Context context) {
                        return AppPageConfig.getInstance().getPages();
                    }
                })
                .debug("PageLog")
                .setContainActivityClazz(XPageActivity.class)
                .enableWatcher(false).init(this);
    }

    // Asks the server whether ads are switched off for this channel; any failure leaves them on
    private void initVersionStatus() {
        // Starts from the shared header map and adds the channel and version keys this request
        // needs.
        Map<String,String> map = Constant.getHeader();
        map.put("channelId", "1");
        map.put("version", "kl_weather_vivo");
        HttpUtil.get(Constant.version_link, map, new HttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    // Only code 0 together with data 2 stores "cloes". For example,
                    // {"code":0,"data":2} stores "cloes", {"code":0,"data":1} stores "open", and
                    // {"code":3} stores "open" without reading data.
                    if (code == 0) {
                        int data = object.getInt("data");
                        if (data == 2) {
                            MMKVUtils.put("ad_state","cloes");
                        } else {
                            MMKVUtils.put("ad_state","open");
                        }
                    } else {
                        MMKVUtils.put("ad_state","open");
                    }
                } catch (Exception e) {
                    MMKVUtils.put("ad_state","open");
                }
            }

            @Override
            public void onError(String exception) {
                MMKVUtils.put("ad_state","open");
            }
        });
    }
    public static WeatherApplication getInstance() {
        return mInstance;
    }

    /**
     * Dereferences mInstance, so a call before onCreate has run throws a NullPointerException.
     */
    public static Context getContext() {
        return mInstance.getApplicationContext();
    }

    /**
     * Hard-coded, so every caller takes the non-debug path.
     */
    public static boolean isDebug() {
        return false;
    }

}
