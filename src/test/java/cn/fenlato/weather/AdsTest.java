/*
 * Robolectric tests for the app's ad switch. At application start a version request stores "open"
 * or "cloes" in MMKV under ad_state. Screens then ask the ad SDK for native ads, or for an
 * interstitial after a long enough absence, only when the switch is open. ask() points the version
 * link at a mock server and reruns the application's onCreate, and state() waits for the stored
 * answer. walk() visits the screens, back() sends the main activity to the background and returns,
 * and asked() counts logged ad requests and clears the log, so counts never carry over.
 */
package cn.fenlato.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenlato.weather.activity.MainActivity;
import cn.fenlato.weather.core.Constant;
import cn.fenlato.weather.utils.MMKVUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "cn.fenlato.weather.handler")
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        Screens.reset();
        // Waits for the launch's own version check so no test starts with ad_state still empty.
        state();
    }

    private static String state() throws Exception {
        // Polls up to 250 times with 20 ms sleeps, about 5 s in all, calling Screens.idle() each
        // round, then returns whatever is stored, possibly still empty.
        for (int i = 0; i < 250 && MMKVUtils.getString("ad_state", "").isEmpty(); i++) {
            Thread.sleep(20);
            Screens.idle();
        }
        return MMKVUtils.getString("ad_state", "");
    }

    private static String ask(String link) throws Exception {
        Constant.version_link = link;
        // Clearing the key first makes state() wait for this run's answer rather than return the
        // previous one.
        MMKVUtils.put("ad_state", "");
        // Rerunning onCreate repeats the start-up version check against the new link.
        RuntimeEnvironment.getApplication().onCreate();
        return state();
    }

    private static int asked(String tag) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Only messages beginning with "load " count as requests; other lines under the tag
            // are ignored.
            n += item.msg.startsWith("load ") ? 1 : 0;
        }
        // Clears every tag's log, so the next count starts from zero.
        ShadowLog.reset();
        return n;
    }

    private static void empty(Activity activity, int... ids) {
        for (int id : ids) {
            // An empty container means no ad view was added to it.
            assertEquals(0, ((ViewGroup) activity.findViewById(id)).getChildCount());
        }
    }

    /** Native ads asked for at launch (15-day, air, mine), on the 15-day and air tabs, and in a city's detail. */
    private static List<Integer> walk() throws Exception {
        ShadowLog.reset();
        MainActivity main = Screens.startMain().get();
        List<Integer> n = new ArrayList<>(Arrays.asList(asked("PangleNativeAd")));
        Screens.click(main, R.id.tab_forecast);
        n.add(asked("PangleNativeAd"));
        Screens.click(main, R.id.tab_air);
        n.add(asked("PangleNativeAd"));
        Screens.click(main, R.id.tab_mine);
        empty(main, R.id.ad_container, R.id.ad1_container);
        Screens.click(main, R.id.tab_forecast);
        // The count is dropped here; this call only clears the log before the detail page opens.
        asked("PangleNativeAd");
        ((RecyclerView) main.findViewById(R.id.topCity)).getChildAt(0).performClick();
        Activity detail = Screens.next(main);
        n.add(asked("PangleNativeAd"));
        empty(detail, R.id.ad1_container, R.id.ad2_container, R.id.ad3_container);
        return n;
    }

    private static int back(ActivityController<MainActivity> main, int seconds) {
        // Pause then stop, and restart then resume, follow the lifecycle order of leaving and
        // returning.
        main.pause().stop();
        // Advancing the shadow clock sets how long the app was away.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
        main.restart().resume();
        Screens.idle();
        return asked("PangleInteractionAd");
    }

    /** Job a: data 2 for this build's headers turns every screen's ad off; without an answer each asks and stays empty. */
    @Test
    public void versionServerSwitchesAdsOff() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // Only a request carrying both expected headers gets data 2, so the test also
                // checks that the app sends those headers.
                boolean ours = "1".equals(r.getHeader("channelId")) && "kl_weather_vivo".equals(r.getHeader("version"));
                return new MockResponse().setBody("{\"code\":0,\"data\":" + (ours ? 2 : 1) + "}");
            }
        });
        server.start();
        assertEquals("cloes", ask(server.url("/version").toString()));
        // checkAdState() must agree with the stored off state.
        assertFalse(Constant.checkAdState());
        assertEquals(Arrays.asList(0, 0, 0, 0), walk());
        // With the server gone the version request fails, and a failure stores "open".
        server.shutdown();
        assertEquals("open", ask(server.url("/version").toString()));
        // With ads on: three native requests at launch, one on each tab, and three in the detail
        // page.
        assertEquals(Arrays.asList(3, 1, 1, 3), walk());
    }

    /** Job b: back after more than 5 s with ads on asks for one interstitial; launch, a short absence or ads off, none. */
    @Test
    public void returnAfterFiveSecondsAsksForInterstitial() throws Exception {
        MMKVUtils.put("ad_state", "open");
        // Six seconds pass before launch, so the 0 counted at launch shows that the first start is
        // not taken as a return after absence.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        ActivityController<MainActivity> main = Screens.startMain();
        List<Integer> n = new ArrayList<>(Arrays.asList(asked("PangleInteractionAd"), back(main, 3), back(main, 6)));
        // Changing only the stored key, with no version request, must be enough to stop the next
        // interstitial.
        MMKVUtils.put("ad_state", "cloes");
        n.add(back(main, 6));
        assertEquals(Arrays.asList(0, 0, 1, 0), n);
    }

    /** initVersionStatus: only code 0 with data 2 stores "cloes"; other data, a non-zero code, bad JSON or no server, "open". */
    @Test
    public void onlyDataTwoClosesAds() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        String link = server.url("/version").toString();
        List<String> states = new ArrayList<>();
        // Each body is queued for exactly one request, so the bodies and the collected states line
        // up in order.
        for (String body : new String[]{"{\"code\":0,\"data\":2}", "{\"code\":0,\"data\":1}", "{\"code\":1,\"data\":2}", "<html>"}) {
            server.enqueue(new MockResponse().setBody(body));
            states.add(ask(link));
        }
        server.shutdown();
        // After shutdown the link refuses connections, the fifth case.
        states.add(ask(link));
        assertEquals(Arrays.asList("cloes", "open", "open", "open", "open"), states);
    }
}
