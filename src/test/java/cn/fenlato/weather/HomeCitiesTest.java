/*
 * Drives the home, search and city-management screens in Robolectric and checks both what they
 * show and the city ids stored under "cityBean" and "cityBeanEn". Each test starts from
 * Screens.reset, seeds saved cities with Screens.save when it needs them, and launches
 * MainActivity. It follows each activity home asks for with Screens.next and reads the stored
 * lists back with Screens.savedIds. Some assertions also look at static fields in ContentUtil and
 * WeatherApplication, which is why the reset must run first.
 */
package cn.fenlato.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.fenlato.weather.activity.MainActivity;
import cn.fenlato.weather.bean.CityBean;
import cn.fenlato.weather.fragment.SearchFragment;
import cn.fenlato.weather.utils.ContentUtil;

import com.qweather.sdk.bean.base.Lang;
import com.xuexiang.xpage.base.XPageActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeCitiesTest {

    @Before
    public void setUp() {
        // Static fields outlive a single test in the same process, and several tests assert on
        // them, so they are put back before each test.
        Screens.reset();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Casts without a check: an id that is not a TextView fails with ClassCastException, a missing
     * id with NullPointerException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric only records the intent from the add-city button; Screens.next builds and sets
     * up the search activity it names.
     */
    private static Activity openSearch(MainActivity main) throws Exception {
        Screens.click(main, R.id.iv_add_city);
        return Screens.next(main);
    }

    private static RecyclerView results(Activity search, String typed) {
        ((EditText) search.findViewById(R.id.et_search)).setText(typed);
        Screens.idle();
        RecyclerView list = search.findViewById(R.id.recycle_search);
        // A RecyclerView creates no child rows until it is measured and laid out, so it gets an
        // exact 720 by 1200 pixel box here and getChildAt(0) can return the first result.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        return list;
    }

    /** Adding a preset city saves it in both languages' lists and home shows its page (Tianjin's own id). */
    @Test
    public void presetButtonAddsCityAndHomeShowsIt() throws Exception {
        MainActivity main = Screens.startMain().get();
        Activity search = openSearch(main);
        Screens.click(search, R.id.tianjin);
        // One tap on the preset closes search and is expected to update both language lists with
        // the same id.
        assertTrue(search.isFinishing());
        assertEquals(Arrays.asList("101030100"), Screens.savedIds("cityBean"));
        assertEquals(Arrays.asList("101030100"), Screens.savedIds("cityBeanEn"));
        assertEquals("天津", text(main, R.id.tv_location));
        // One saved city gives exactly one page.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    /** Typing lists the matches, tapping one adds it; a name that matches nothing shows the toast. */
    @Test
    public void searchListsMatchesAndAddsTheTappedOne() throws Exception {
        MainActivity main = Screens.startMain().get();
        Activity search = openSearch(main);
        RecyclerView list = results(search, "杭");
        // The row label is two parts joined by " - "; for this city both parts read 杭州.
        assertEquals("杭州 - 杭州", ((TextView) list.getChildAt(0)).getText().toString());
        // The returned list is not needed here; a query with no match is checked only by its
        // toast.
        results(search, "nowhere");
        assertEquals("搜索不到该信息", ShadowToast.getTextOfLatestToast());
        // An English query finds the same city, and the same id is stored in both lists, while
        // home's label stays Chinese because reset sets the system language to zh.
        list = results(search, "Hang");
        list.getChildAt(0).performClick();
        Screens.idle();
        assertEquals(Arrays.asList("101210101"), Screens.savedIds("cityBean"));
        assertEquals(Arrays.asList("101210101"), Screens.savedIds("cityBeanEn"));
        assertEquals("杭州 - 杭州", text(main, R.id.tv_location));
    }

    /** Home: a page per saved city with its weather and 7 days, dots, and the shown city for the tabs. */
    @Test
    public void homeShowsAPagePerSavedCity() {
        // Only the Chinese list is seeded; one page and one dot in ll_round are expected per saved
        // city.
        Screens.save("cityBean", Screens.city("101010100", "北京"), Screens.city("101020100", "上海"));
        MainActivity main = Screens.startMain().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((LinearLayout) main.findViewById(R.id.ll_round)).getChildCount());
        assertEquals("北京", text(main, R.id.tv_location));
        View page = pager.getChildAt(0);
        // Temperature and wind are checked by form, a trailing ℃ and a range such as "3-4级", not
        // by exact value.
        assertTrue(((TextView) page.findViewById(R.id.tv_now_tmp)).getText().toString().endsWith("℃"));
        RecyclerView forecast = page.findViewById(R.id.rv_forecast);
        assertEquals(7, forecast.getAdapter().getItemCount());
        assertTrue(text(forecast.getChildAt(0), R.id.windScale).matches("\\d+-\\d+级"));
        assertEquals("101010100", ContentUtil.SELECT_CITY_ID);
        // Cleared first so that the later true proves the page change set it again, not the reset.
        ContentUtil.isChangePage = false;
        pager.setCurrentItem(1);
        Screens.idle();
        assertEquals("上海", text(main, R.id.tv_location));
        assertEquals("101020100", ContentUtil.SELECT_CITY_ID);
        assertEquals("上海", ContentUtil.SELECT_CITY_NAME);
        assertTrue(ContentUtil.isChangePage);
        assertTrue(ContentUtil.isChangePage2);
    }

    /** City management: deleting a city removes it from the list, both stored lists and home. */
    @Test
    public void deletingACityRemovesItEverywhere() throws Exception {
        Screens.save("cityBean", Screens.city("101010100", "北京"), Screens.city("101020100", "上海"));
        // The English list is stored in the opposite order, so the deletion has to match by id
        // rather than by position.
        Screens.save("cityBeanEn", Screens.city("101020100", "Shanghai"), Screens.city("101010100", "Beijing"));
        MainActivity main = Screens.startMain().get();
        Screens.click(main, R.id.tab_mine);
        Screens.click(main, R.id.cityManage);
        Activity manage = Screens.next(main);
        RecyclerView list = manage.findViewById(R.id.recycle_control);
        // Row 0 is Beijing, the first city in the Chinese list.
        list.getChildAt(0).findViewById(R.id.tv_control_delete).performClick();
        Screens.idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("101020100"), Screens.savedIds("cityBean"));
        assertEquals(Arrays.asList("101020100"), Screens.savedIds("cityBeanEn"));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        // With Beijing gone, home's label moves to the remaining city.
        assertEquals("上海", text(main, R.id.tv_location));
    }

    /** Location: the prompt asks for the permission, then the located city is the first page, once a process. */
    @Test
    public void locatingShowsTheLocatedCityFirst() {
        // Only Shanghai is saved, so a second page can only come from locating.
        Screens.save("cityBean", Screens.city("101020100", "上海"));
        MainActivity main = Screens.startMain().get();
        View prompt = main.findViewById(R.id.tv_init_permission);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        Screens.click(main, R.id.tv_init_permission);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_COARSE_LOCATION));
        // Granting on the application's shadow makes later permission checks pass; Robolectric
        // does not call onRequestPermissionsResult itself, so it is called by hand below.
        shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        // Longitude 116.4 and latitude 39.9 lie in Beijing, the city name the test expects after
        // locating.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLongitude(116.4);
        location.setLatitude(39.9);
        ShadowLocationManager locationManager = shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE));
        // The provider is enabled before the fix is simulated so that the location is recorded for
        // the network provider.
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locationManager.simulateLocation(location);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        Screens.idle();
        assertEquals(View.GONE, prompt.getVisibility());
        assertEquals("北京", text(main, R.id.tv_location));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_loc).getVisibility());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());
        // Locating leaves the static flag false; reset sets it back to true so every test starts
        // as a first location.
        assertFalse(WeatherApplication.isFirstLocation);
    }

    /** saveBean: no repeats, newest first, at most 10 cities. */
    @Test
    public void savedListHasNoRepeatsAndAtMostTenCities() throws Exception {
        // Exactly ten cities, id0 to id9, so the list is already at its limit.
        CityBean[] ten = new CityBean[10];
        for (int i = 0; i < 10; i++) {
            ten[i] = Screens.city("id" + i, "city" + i);
        }
        Screens.save("cityBean", ten);
        Activity search = openSearch(Screens.startMain().get());
        SearchFragment fragment = (SearchFragment) ((FragmentActivity) search).getSupportFragmentManager().findFragmentById(android.R.id.content);
        // id5 is already stored: the list is expected to keep 10 entries, with id5 moved to the
        // front and present only once.
        fragment.saveBean("cityBean", Screens.city("id5", "city5"));
        List<String> ids = Screens.savedIds("cityBean");
        assertEquals(10, ids.size());
        assertEquals("id5", ids.get(0));
        assertEquals(1, ids.stream().filter("id5"::equals).count());
        // Before this call the order is id5, id0 to id4, id6 to id9; "new" goes in front, and the
        // eleventh entry, id9, falls off the end.
        fragment.saveBean("cityBean", Screens.city("new", "new"));
        ids = Screens.savedIds("cityBean");
        assertEquals(Arrays.asList("new", "id5", "id0", "id1", "id2", "id3", "id4", "id6", "id7", "id8"), ids);
    }

    /** A lookup that fails after saveCity has closed the page neither crashes nor stores anything. */
    @Test
    public void failedLookupAfterLeavingIsHarmless() throws Exception {
        // The search page is hosted directly in XPageActivity through KEY_PAGE, without home, so
        // its fragment sits at android.R.id.content.
        ActivityController<XPageActivity> search = Robolectric.buildActivity(XPageActivity.class,
                new Intent().putExtra(XPageActivity.KEY_PAGE, SearchFragment.class.getName())).setup();
        ((SearchFragment) search.get().getSupportFragmentManager().findFragmentById(android.R.id.content)).saveData(Lang.EN, "cityBeanEn", "none");
        // The page is left and destroyed before the looper runs, so the answer to the lookup only
        // arrives after the fragment is gone.
        search.get().onBackPressed();
        search.pause().stop().destroy();
        Screens.idle();
        // savedIds gives an empty list when nothing is stored, so this also proves no list was
        // created.
        assertEquals(Arrays.asList(), Screens.savedIds("cityBeanEn"));
    }

    /** The city label: adm2, else adm1, else the country when adm1 is empty. */
    @Test
    public void cityLabelFallsBackFromAdm2ToAdm1ToCountry() throws Exception {
        Activity search = openSearch(Screens.startMain().get());
        // One query per branch of the fallback, in the order of the test's own description.
        assertEquals("东京 - 东京", ((TextView) results(search, "东京").getChildAt(0)).getText().toString());
        assertEquals("英格兰 - 伦敦", ((TextView) results(search, "伦敦").getChildAt(0)).getText().toString());
        assertEquals("新加坡 - 新加坡", ((TextView) results(search, "新加坡").getChildAt(0)).getText().toString());
    }
}
