/*
 * Checks the forecast, air and city-detail screens and their display rules, starting each test
 * from home with Beijing and Shanghai saved in Chinese. tab taps a bottom tab and returns the view
 * of the fragment at that index; detail taps a row of the forecast tab's top-city list and returns
 * the fragment of the activity that opens. Values are compared as space-joined texts, as drawable
 * resource ids through res and shape, and through SunView.position. A test may fix the Joda clock;
 * tearDown always puts it back to the system clock.
 */
package cn.fenlato.weather;

import static cn.fenlato.weather.R.id.*;
import static cn.fenlato.weather.Screens.*;
import static cn.fenlato.weather.skyview.SunView.position;
import static cn.fenlato.weather.utils.ContentUtil.*;
import static cn.fenlato.weather.utils.IconUtils.*;
import static org.joda.time.DateTimeUtils.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.view.*;
import android.widget.*;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import cn.fenlato.weather.adapter.*;
import cn.fenlato.weather.fragment.*;
import com.qweather.sdk.bean.WarningBean.WarningBeanBase;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean.DailyBean;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.progress.CircleProgressView;
import java.time.*;
import java.util.*;
import org.joda.time.DateTime;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class WeatherScreensTest {

    /**
     * Read once when the class loads, in yyyy-MM-dd form, the form the date fields are compared
     * against.
     */
    static final String TODAY = LocalDate.now().toString();
    private FragmentActivity main;

    @Before
    public void setUp() {
        reset();
        save("cityBean", city("101010100", "北京"), city("101020100", "上海"));
        main = startMain().get();
    }

    @After
    public void tearDown() {
        // Joda's clock is static, so without this the time fixed in cityDetail would leak into
        // later tests.
        setCurrentMillisSystem();
    }

    static Fragment page(Object a, int i) {
        // Fragment order is taken to match tab order: 0 home, 1 forecast, 2 air.
        return ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(i);
    }

    View tab(int i) {
        click(main, new int[] {tab_home, tab_forecast, tab_air}[i]);
        // Tabs need delayed main-thread work run too, which idle alone leaves pending.
        settle();
        return page(main, i).getView();
    }

    CityDetailFragment detail(int row) throws Exception {
        tap(tab(1).findViewById(topCity), row);
        // The detail activity hosts CityDetailFragment as its first fragment.
        return (CityDetailFragment) page(next(main), 0);
    }

    void settle() {
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    void tap(RecyclerView list, int row) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the row is
        // scrolled to and settled first.
        list.scrollToPosition(row);
        settle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    static String texts(View v, int... ids) {
        String s = "";
        for (int id : ids) {
            // Each text gets a leading space and the whole is trimmed, giving single-space
            // separation, e.g. "北京 " + TODAY.
            s += " " + ((TextView) v.findViewById(id)).getText();
        }
        return s.trim();
    }

    static int rows(View v, int id) {
        return ((RecyclerView) v.findViewById(id)).getAdapter().getItemCount();
    }

    static int res(View v, int id) {
        View view = v.findViewById(id);
        // getCreatedFromResId gives the resource id a drawable was loaded from; ImageViews are
        // compared by their drawable, other views by their background.
        return shadowOf(view instanceof ImageView ? ((ImageView) view).getDrawable() : view.getBackground()).getCreatedFromResId();
    }

    int shape(String name) {
        // Looks up a drawable by name, e.g. "aqi_mid" finds shape_aqi_mid; an unknown name gives
        // 0.
        return main.getResources().getIdentifier("shape_" + name, "drawable", main.getPackageName());
    }

    void assertAir(View v) {
        assertEquals("165 AQI 中度污染 126 170 58 9 1.2 35", texts(v, airQualityNum, airCategory, pm2p5, pm10, no2, so2, co, o3));
        assertEquals(shape("aqi_mid"), res(v, airCategory));
        settle();
        assertEquals(41f, ((CircleProgressView) v.findViewById(airQuality)).getProgress(), 0);
        assertEquals(8, rows(v, indices));
    }

    /** Job: 15-day tab of home's city; a tapped day. */
    @Test
    public void forecastTab() {
        View f = tab(1);
        // nowDate and showDate both read today until a day is tapped.
        assertEquals("北京 " + TODAY + " " + TODAY + " 4° ~ -8°", texts(f, nowCityName, nowDate, showDate, showTmp));
        RecyclerView days = f.findViewById(forecast15D);
        assertEquals(15, rows(f, forecast15D));
        assertEquals("今天", texts(days.getChildAt(0), week));
        tap(days, 2);
        assertEquals(2, ((Forecast15DAdapter) days.getAdapter()).selectedPos);
        // Tapping row 2 moves the selection and showDate to two days ahead.
        assertEquals(LocalDate.now().plusDays(2).toString(), texts(f, showDate));
        assertEquals(10, rows(f, topCity));
    }

    /** Job: a top city's details; pull to refresh. */
    @Test
    public void cityDetail() throws Exception {
        APP_SETTING_UNIT = "hua";
        // With the Joda clock fixed, the day or night choice below depends only on the default
        // time zone.
        setCurrentMillisFixed(new DateTime(TODAY + "T07:00Z").getMillis());
        View v = detail(0).getView();
        assertEquals("北京市北京天气详情", ((TitleBar) ((ViewGroup) v).getChildAt(0)).getCenterText().getText());
        assertEquals("晴 34° 4级 西北风 21% 弱", texts(v, tv_today_cond, tv_today_tmp, windScale, windDir, humidity, uvi));
        int h = DateTime.now().getHourOfDay();
        // Hours 7 to 18 count as day, e.g. h = 7 expects the day background and icon.
        boolean day = h > 6 && h < 19;
        assertEquals(day ? getDayBack("100") : getNightBack("100"), res(v, iv_back));
        assertEquals(day ? getDayIconDark("100") : getNightIconDark("100"), res(v, tv_today_icon));
        assertEquals(24, rows(v, hourly));
        assertTrue(texts(((RecyclerView) v.findViewById(hourly)).getChildAt(0), windScale).matches("\\d+-\\d+级"));
        assertEquals(15, rows(v, forecast15D));
        assertAir(v);
        assertTrue(v.findViewById(tv_today_alarm).isShown());
        assertEquals(shape("blue_alarm"), res(v, tv_today_alarm));
        // The sun and moon fields are read by reflection and compared with position for the same
        // rise, set and "15:00" times.
        assertEquals(position("07:33", "16:58", "15:00"), (float) getField(v.findViewById(sun_view), "position"), 0);
        assertEquals(position("13:05", "02:10", "15:00"), (float) getField(v.findViewById(moon_view), "position"), 0);
        SwipeRefreshLayout swipe = v.findViewById(swipe_layout);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) getField(swipe, "mListener")).onRefresh();
        idle();
        assertFalse(swipe.isRefreshing());
        // The selected city's id becomes "none", so the second refresh is one the test expects to
        // fail; the spinner must stop in that case too.
        TOP_CITY_SELECTED.setId("none");
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) getField(swipe, "mListener")).onRefresh();
        idle();
        assertFalse(swipe.isRefreshing());
    }

    /** Job: air tab of home's city. */
    @Test
    public void airTab() {
        View a = tab(2);
        assertEquals("北京 " + TODAY, texts(a, nowCityName, nowDate));
        assertAir(a);
    }

    /** Job: tabs follow home's city. */
    @Test
    public void tabsFollowHome() {
        // Forecast and air are visited first so their fragments exist when home's page changes.
        tab(1);
        tab(2);
        ((ViewPager) tab(0).findViewById(view_pager)).setCurrentItem(1);
        assertEquals("上海 11° ~ 5°", texts(tab(1), nowCityName, showTmp));
        assertEquals("上海 72", texts(tab(2), nowCityName, airQualityNum));
    }

    /** Rule: badge by AQI band edge, warning level. */
    @Test
    public void badges() throws Exception {
        // The second top city shows no alarm to begin with.
        CityDetailFragment detail = detail(1);
        View d = detail.getView();
        TextView alarm = d.findViewById(tv_today_alarm);
        assertFalse(alarm.isShown());
        AirQualityFragment air = (AirQualityFragment) page(main, 2);
        String[] aqi = "50 51 100 101 150 151 200 201 300 301".split(" ");
        String[] bands = "excellent good low mid bad serious".split(" ");
        String[] levels = "蓝色 红色 黄色 橙色 白色 Blue Red Yellow Orange White".split(" ");
        for (int i = 0; i < 10; i++) {
            AirNowBean bean = new AirNowBean();
            bean.setNow(new AirNowBean.NowBean());
            bean.getNow().setAqi(aqi[i]);
            air.getAirNow(bean);
            detail.getAirNow(bean);
            // (i + 1) / 2 pairs each band's edges: 50 → excellent, 51 and 100 → good, 101 and 150
            // → low, 151 and 200 → mid, 201 and 300 → bad, 301 → serious.
            int band = shape("aqi_" + bands[(i + 1) / 2]);
            assertEquals(band, res(air.getView(), airCategory));
            assertEquals(band, res(d, tv_today_aqi));
            WarningBeanBase warning = new WarningBeanBase();
            warning.setLevel(levels[i]);
            detail.getWarning(warning);
            // Chinese and English names map to the same shape, e.g. 红色 at i = 1 and Red at i = 6
            // both expect shape_red_alarm; white (i % 5 == 4) expects black text, the rest white.
            assertEquals(shape(levels[5 + i % 5].toLowerCase() + "_alarm"), res(d, tv_today_alarm));
            assertEquals(main.getColor(i % 5 == 4 ? R.color.black : R.color.white), alarm.getCurrentTextColor());
        }
    }

    /** Rule: forecast rows: today, then weekdays. */
    @Test
    public void weekNames() {
        // Names are indexed by DayOfWeek ordinal, Monday 0; en adds 7 to reach the English names.
        String[] names = "周一 周二 周三 周四 周五 周六 周日 Mon Tues Wed Thur Fri Sat Sun".split(" ");
        DailyBean day = new DailyBean();
        day.setFxDate(TODAY);
        day.setIconDay("100");
        for (int en = 0; en < 14; en += 7) {
            APP_SETTING_LANG = en > 0 ? "en" : "zh";
            // Both adapters get eight copies of a day dated today, so each row's name can only
            // come from its position: row 0 is 今天 in both languages, row i the weekday of today
            // plus i.
            for (var adapter : List.of(new ForecastAdapter(null), new Forecast15DAdapter(null))) {
                adapter.refresh(Collections.nCopies(8, day));
                for (int i = 0; i < 8; i++) {
                    var row = adapter.onCreateViewHolder(new FrameLayout(main), 0);
                    adapter.onBindViewHolder(row, i);
                    int name = LocalDate.now().plusDays(i).getDayOfWeek().ordinal();
                    assertEquals(i == 0 ? "今天" : names[en + name], texts(row.itemView, week));
                }
            }
        }
    }

    /** Rule: arc position, also past midnight. */
    @Test
    public void arcPosition() {
        // 06:00 to 18:00 at 12:00 is halfway, 0.5.
        assertEquals(0.5f, position("06:00", "18:00", "12:00"), 0);
        // 20:00 to 06:00 crosses midnight and spans 10 hours; 02:00 is 6 hours in, 0.6.
        assertEquals(0.6f, position("20:00", "06:00", "02:00"), 0);
        // 15:00 lies outside the 20:00 to 06:00 arc and gives 0.
        assertEquals(0f, position("20:00", "06:00", "15:00"), 0);
    }
}
