/*
 * Shows one swipeable page per city: the located city first when location is allowed, then the
 * saved cities of the current language. The cities list drives both the pager and the row of dots.
 * loadCities rebuilds that list, the pager then recreates every page, and each page fetches its
 * own weather through WeatherImpl. DataUtil calls back into this fragment when cities are added or
 * deleted elsewhere. showPage publishes the chosen city through ContentUtil for the other tabs.
 * Location is taken once per process and looked up to a city through QWeather.
 */
package cn.fenlato.weather.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.fenlato.weather.R;
import cn.fenlato.weather.WeatherApplication;
import cn.fenlato.weather.activity.SettingActivity;
import cn.fenlato.weather.adapter.ForecastAdapter;
import cn.fenlato.weather.base.BaseFragment;
import cn.fenlato.weather.bean.CityBean;
import cn.fenlato.weather.bean.CityBeanList;
import cn.fenlato.weather.dataInterface.DataInterface;
import cn.fenlato.weather.dataInterface.DataUtil;
import cn.fenlato.weather.presenters.WeatherInterface;
import cn.fenlato.weather.presenters.impl.WeatherImpl;
import cn.fenlato.weather.utils.ContentUtil;
import cn.fenlato.weather.utils.IconUtils;
import cn.fenlato.weather.utils.SpUtils;
import cn.fenlato.weather.utils.TransUnitUtil;

import com.qweather.sdk.bean.IndicesBean;
import com.qweather.sdk.bean.WarningBean;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Range;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * 首页: a page per saved city (the located city first) with its current weather and 7 days.
 */
@Page(anim = CoreAnim.none)
public class HomeFragment extends BaseFragment implements DataInterface {

    /**
     * Request code for the location permission request, checked again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_LOCATION = 1;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.ll_round)
    LinearLayout llRound;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_loc)
    ImageView ivLoc;
    @BindView(R.id.iv_main_back)
    ImageView ivBack;
    @BindView(R.id.tv_init_permission)
    TextView tvInitPermission;

    /**
     * The order is the pager's order: the located city at index 0 when there is one, then the
     * saved list.
     */
    private final List<CityBean> cities = new ArrayList<>();
    /** Condition code of each city's current weather, by city id. */
    private final Map<String, String> condCodes = new HashMap<>();
    /** Home's text that follows the text size setting. */
    private final List<TextView> sizedTexts = new ArrayList<>();
    /**
     * Set only after a successful geo lookup. showPage compares it by reference to decide on the
     * location icon, so it must be the same object that loadCities put into the list.
     */
    private CityBean locatedCity;
    /**
     * The last position looked up, kept so a language change can look it up again in the new
     * language.
     */
    private Location location;

    private final PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // With zero cities the pager has no pages, and loadCities passes -1 to showPage.
            return cities.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_home_page, container, false);
            // The page is added to the container here and returned, so isViewFromObject matches
            // the view itself and destroyItem must remove it.
            container.addView(page);
            bindPage(page, cities.get(position));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View page = (View) object;
            // The page's sized texts leave sizedTexts, so later resizes skip views that are no
            // longer shown.
            sizedTexts.remove(page.findViewById(R.id.tv_now_tmp));
            sizedTexts.remove(page.findViewById(R.id.tv_now_cond));
            container.removeView(page);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // pages are rebuilt whenever the list changes
            return POSITION_NONE;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected TitleBar initTitle() {
        // Returning null keeps home without the base title bar.
        return null;
    }

    @Override
    protected void initViews() {
        // Registers this fragment with DataUtil, so additions, deletions and background changes
        // made elsewhere reach setCid, deleteID and changeBack.
        DataUtil.setDataInterface(this);
        // The location label is resized along with the page texts when the size setting changes.
        sizedTexts.add(tvLocation);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // Saved cities show first; the located city is put at the front later, if permission is
        // held.
        loadCities();
        checkLocationPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Either change means names and data must be reloaded; both flags are cleared first so the
        // reload runs once per change.
        if (ContentUtil.CHANGE_LANG || ContentUtil.UNIT_CHANGE) {
            ContentUtil.CHANGE_LANG = false;
            ContentUtil.UNIT_CHANGE = false;
            // Reapplies the language to the activity's resources before the pages rebuild with new
            // text.
            ContentUtil.applyLang(getActivity());
            loadCities();
            if (location != null) {
                // the located city again, in the new language
                lookUpLocation(location);
            }
        }
        // APP_PRI_TEXT_SIZE is the size last applied. When the setting differs, texts are scaled
        // once from the old to the new size and the applied value is updated. Example: applied
        // "mid" with setting "large" scales by 1.2, and the next resume does nothing.
        if (!ContentUtil.APP_PRI_TEXT_SIZE.equals(ContentUtil.APP_SETTING_TEXT_SIZE)) {
            resize(sizedTexts, ContentUtil.APP_PRI_TEXT_SIZE, ContentUtil.APP_SETTING_TEXT_SIZE);
            ContentUtil.APP_PRI_TEXT_SIZE = ContentUtil.APP_SETTING_TEXT_SIZE;
        }
    }

    /**
     * The saved cities of the app's language, after the located one.
     */
    private void loadCities() {
        cities.clear();
        if (locatedCity != null) {
            cities.add(locatedCity);
        }
        CityBeanList saved = SpUtils.getBean(getContext(), ContentUtil.isEnglish() ? "cityBeanEn" : "cityBean", CityBeanList.class);
        if (saved != null && saved.getCityBeans() != null) {
            for (CityBean city : saved.getCityBeans()) {
                // Skips the saved copy of the located city, so that city appears once, at the
                // front.
                if (locatedCity == null || !locatedCity.getCityId().equals(city.getCityId())) {
                    cities.add(city);
                }
            }
        }
        // Because getItemPosition returns POSITION_NONE, this drops and rebuilds every page.
        pagerAdapter.notifyDataSetChanged();
        // Keeps the current page if it still exists, otherwise shows the last page. Example: on
        // index 3 with only 2 cities left, index 1 is shown; an empty list gives -1, which
        // showPage treats as no city.
        showPage(Math.min(viewPager.getCurrentItem(), cities.size() - 1));
    }

    private void showPage(int position) {
        llRound.removeAllViews();
        if (position < 0) {
            tvLocation.setText("");
            ivLoc.setVisibility(View.GONE);
            return;
        }
        // Each dot is 6dp square in pixels, with half that as margin on either side.
        int dot = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < cities.size(); i++) {
            View view = new View(getContext());
            view.setBackgroundColor(ContextCompat.getColor(getContext(), i == position ? R.color.white : R.color.color_a4a4a4));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dot, dot);
            params.setMargins(dot / 2, 0, dot / 2, 0);
            llRound.addView(view, params);
        }
        CityBean city = cities.get(position);
        tvLocation.setText(city.getCityName());
        ivLoc.setVisibility(city == locatedCity ? View.VISIBLE : View.GONE);
        // The shown city becomes the selected city for the other tabs. Both change-page flags are
        // raised, so each reader can notice the switch on its own.
        ContentUtil.SELECT_CITY_ID = city.getCityId();
        ContentUtil.SELECT_CITY_NAME = city.getCityName();
        ContentUtil.isChangePage = true;
        ContentUtil.isChangePage2 = true;
        // A background is applied here only once this city's current weather has arrived;
        // otherwise getWeatherNow applies it.
        if (condCodes.containsKey(city.getCityId())) {
            DataUtil.changeBack(condCodes.get(city.getCityId()));
        }
    }

    /**
     * Fills one city's page from its current weather and 7-day forecast.
     */
    private void bindPage(View page, CityBean city) {
        TextView tvTmp = page.findViewById(R.id.tv_now_tmp);
        TextView tvCond = page.findViewById(R.id.tv_now_cond);
        ImageView ivIcon = page.findViewById(R.id.iv_now_icon);
        RecyclerView rvForecast = page.findViewById(R.id.rv_forecast);
        List<TextView> texts = new ArrayList<>();
        texts.add(tvTmp);
        texts.add(tvCond);
        // New page texts are scaled from their layout size as mid to the size currently applied,
        // so they match texts already resized; with "small" they become 0.85 of the layout size.
        resize(texts, "mid", ContentUtil.APP_PRI_TEXT_SIZE);
        sizedTexts.addAll(texts);
        // Starts empty; the daily forecast fills it when it arrives.
        ForecastAdapter forecastAdapter = new ForecastAdapter(null);
        rvForecast.setLayoutManager(new LinearLayoutManager(getContext()));
        rvForecast.setAdapter(forecastAdapter);
        WeatherImpl weatherImpl = new WeatherImpl(getActivity(), new WeatherInterface() {
            @Override
            public void getWeatherNow(WeatherNowBean weatherNowBean) {
                if (weatherNowBean == null) {
                    return;
                }
                WeatherNowBean.NowBaseBean now = weatherNowBean.getNow();
                // "hua" converts to Fahrenheit through TransUnitUtil; any other unit shows the
                // Celsius value as returned.
                boolean hua = ContentUtil.APP_SETTING_UNIT.equals("hua");
                tvTmp.setText(hua ? TransUnitUtil.getF(now.getTemp()) + "℉" : now.getTemp() + "℃");
                tvCond.setText(now.getText());
                ivIcon.setImageResource(isDay() ? IconUtils.getDayIconDark(now.getIcon()) : IconUtils.getNightIconDark(now.getIcon()));
                // Stored so showPage can switch the background without fetching again.
                condCodes.put(city.getCityId(), now.getIcon());
                // Only the selected city changes the background, since neighbouring pages load
                // their weather too.
                if (city.getCityId().equals(ContentUtil.SELECT_CITY_ID)) {
                    DataUtil.changeBack(now.getIcon());
                }
            }

            @Override
            public void getWeatherForecast(WeatherDailyBean weatherDailyBean) {
                forecastAdapter.setInfos(weatherDailyBean.getDaily());
            }

            @Override
            public void getWeatherForecast15D(WeatherDailyBean weatherDailyBean) {
            }

            @Override
            public void getWeatherHourly(WeatherHourlyBean weatherHourlyBean) {
            }

            @Override
            public void getAirNow(AirNowBean airNowBean) {
            }

            @Override
            public void getIndices1D(IndicesBean indicesBean) {
            }

            @Override
            public void getWarning(WarningBean.WarningBeanBase warningBeanBases) {
            }
        });
        // Each build of a page makes both requests, so a full rebuild fetches every city again.
        weatherImpl.getWeatherNow(city.getCityId());
        weatherImpl.getWeatherForecast(city.getCityId());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_init_permission:
                // Both fine and coarse location are requested, while hasLocationPermission checks
                // coarse only.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
                break;
            case R.id.iv_add_city:
                openPage(SearchFragment.class);
                break;
            case R.id.iv_set:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            default:
                break;
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void checkLocationPermission() {
        if (hasLocationPermission()) {
            tvInitPermission.setVisibility(View.GONE);
            locate();
        } else {
            tvInitPermission.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The null check skips the update when the view is gone.
        if (requestCode == REQUEST_LOCATION && tvInitPermission != null) {
            checkLocationPermission();
        }
    }

    /**
     * Takes the device's location once a process and looks its city up.
     */
    @SuppressWarnings("MissingPermission")
    private void locate() {
        // The flag lives on WeatherApplication, so only the first call in a process locates; a
        // later instance of this fragment shows no located city until a lookup runs again.
        if (!WeatherApplication.isFirstLocation) {
            return;
        }
        WeatherApplication.isFirstLocation = false;
        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // Network location is used when enabled, otherwise GPS.
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        // A cached fix is used at once; only without one does it wait for a single new update,
        // delivered on the main looper.
        Location last = manager.getLastKnownLocation(provider);
        if (last != null) {
            lookUpLocation(last);
        } else {
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(@NonNull Location location) {
                    lookUpLocation(location);
                }
            }, Looper.getMainLooper());
        }
    }

    private void lookUpLocation(Location location) {
        this.location = location;
        Lang lang = ContentUtil.isEnglish() ? Lang.EN : Lang.ZH_HANS;
        // QWeather takes "longitude,latitude", for example "116.41,39.92", and only one match is
        // asked for.
        QWeather.getGeoCityLookup(getContext(), location.getLongitude() + "," + location.getLatitude(), Range.WORLD, 1, lang, new QWeather.OnResultGeoListener() {
            @Override
            public void onError(Throwable e) {
                Log.i("HomeFragment", "located city not found: " + e.getMessage());
            }

            @Override
            public void onSuccess(GeoBean geoBean) {
                // A null label means the view is gone. A non-OK code leaves the located city
                // unchanged.
                if (tvLocation == null || !geoBean.getCode().getCode().equals(Code.OK.getCode())) {
                    return;
                }
                GeoBean.LocationBean bean = geoBean.getLocationBean().get(0);
                CityBean city = new CityBean();
                city.setCityId(bean.getId());
                city.setCityName(bean.getName());
                city.setCnty(bean.getCountry());
                city.setAdminArea(bean.getAdm1());
                locatedCity = city;
                loadCities();
                // The located city is now index 0, so its page is shown.
                viewPager.setCurrentItem(0);
                // Called directly because setCurrentItem does not fire onPageSelected when the
                // pager is already at index 0.
                showPage(0);
            }
        });
    }

    /**
     * A city was added: show its page.
     */
    @Override
    public void setCid(String id) {
        if (viewPager == null) {
            return;
        }
        // The new city comes from storage through loadCities before the id is searched for. An id
        // equal to the located city's is found at index 0.
        loadCities();
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).getCityId().equals(id)) {
                viewPager.setCurrentItem(i);
                showPage(i);
                break;
            }
        }
    }

    /**
     * A saved city was deleted in city management: its page goes.
     */
    @Override
    public void deleteID(int id) {
        // The list is reloaded from storage, which already lacks the deleted city.
        if (viewPager != null) {
            loadCities();
        }
    }

    @Override
    public void changeBack(String str) {
        // The background follows the condition code and the current time of day, using the same
        // day test as the weather icon.
        ivBack.setImageResource(isDay() ? IconUtils.getDayBack(str) : IconUtils.getNightBack(str));
    }

    /** Hours 7 to 18 are day, as on the other weather screens. */
    private static boolean isDay() {
        int hour = DateTime.now().getHourOfDay();
        // Example: 18:30 gives hour 18, which is day; 19:00 gives 19 and 06:59 gives 6, which are
        // night.
        return hour > 6 && hour < 19;
    }
}
