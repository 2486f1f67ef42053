/*
 * Shows a daily forecast for the selected city. It has a horizontal list of days, a detail panel
 * for one day, and a list of top cities fetched from the QWeather geo service. initViews wires
 * both lists, then loads data at once or, when the shared ContentUtil.isChangePage flag is set,
 * leaves the load to setUserVisibleHint the next time the page becomes visible. initData asks
 * WeatherImpl for the forecast, passing this fragment as its WeatherInterface receiver, and starts
 * the top-city search. The forecast arrives in getWeatherForecast15D, which fills the detail panel
 * and the day list, and tapping a day refreshes the panel through initTextView.
 */
package cn.fenlato.weather.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.fenlato.weather.R;
import cn.fenlato.weather.activity.CityDetailActivity;
import cn.fenlato.weather.adapter.Forecast15DAdapter;
import cn.fenlato.weather.adapter.TopCityAdapter;
import cn.fenlato.weather.base.BaseFragment;
import cn.fenlato.weather.base.PangleNativeAd;
import cn.fenlato.weather.core.Constant;
import cn.fenlato.weather.presenters.WeatherInterface;
import cn.fenlato.weather.presenters.impl.WeatherImpl;
import cn.fenlato.weather.utils.ContentUtil;
import cn.fenlato.weather.utils.DateUtil;
import cn.fenlato.weather.utils.IconUtils;
import cn.fenlato.weather.view.RecyclerViewDivider;

import com.qweather.sdk.bean.IndicesBean;
import com.qweather.sdk.bean.WarningBean;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;

@Page(anim = CoreAnim.none)
public class ThirtyDayForecastFragment extends BaseFragment implements WeatherInterface {

    /**
     * The view fields below are assigned from these layout ids by the matching _ViewBinding class,
     * so they are null before binding and after unbind.
     */
    @BindView(R.id.forecast15D)
    RecyclerView forecast15D;
    @BindView(R.id.nowCityName)
    TextView nowCityName;
    @BindView(R.id.nowDate)
    TextView nowDate;
    @BindView(R.id.showDate)
    TextView showDate;
    @BindView(R.id.showDayIcon)
    ImageView showDayIcon;
    @BindView(R.id.showTmp)
    TextView showTmp;
    @BindView(R.id.showCond)
    TextView showCond;
    @BindView(R.id.showWindScale)
    TextView showWindScale;
    @BindView(R.id.showWindDir)
    TextView showWindDir;
    @BindView(R.id.showPrecip)
    TextView showPrecip;
    @BindView(R.id.showHumidity)
    TextView showHumidity;
    @BindView(R.id.showSunrise)
    TextView showSunrise;
    @BindView(R.id.showSunset)
    TextView showSunset;
    @BindView(R.id.topCity)
    RecyclerView topCity;
    /**
     * Container the native ad is loaded into when the ad state check passes.
     */
    @BindView(R.id.ad1_container)
    FrameLayout ad1View;

    /**
     * Both adapters start with no data and are filled later by the forecast and top-city
     * callbacks.
     */
    Forecast15DAdapter forecastAdapter;
    TopCityAdapter topCityAdapter;
    WeatherImpl weatherImpl;
    /**
     * A new instance is created each time an ad load is started, here or in setUserVisibleHint.
     */
    PangleNativeAd nativeAd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thirty_day_forecast;
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    /**
     * Sets up both lists before any data exists, so the callbacks only need to hand data to the
     * adapters.
     */
    @Override
    protected void initViews() {
        //近30日天气
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        forecast15D.setLayoutManager(layoutManager);
        forecastAdapter = new Forecast15DAdapter(null);
        forecast15D.setAdapter(forecastAdapter);
        forecast15D.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        // Selecting a day moves the highlight and redraws the whole list, then shows that day's
        // values in the detail panel.
        forecastAdapter.setOnItemClickListener((view, bean, position) -> {
            forecastAdapter.setSelectedPos(position);
            forecastAdapter.notifyDataSetChanged();
            initTextView(bean);
        });
        //热门城市
        LinearLayoutManager topCityLayoutManager = new LinearLayoutManager(getActivity());
        topCityLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        topCity.setLayoutManager(topCityLayoutManager);
        topCityAdapter = new TopCityAdapter(null);
        topCity.setAdapter(topCityAdapter);
        topCity.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.HORIZONTAL));
        // The tapped city is stored in a shared static field first, so it is already set when
        // CityDetailActivity is started.
        topCityAdapter.setOnItemClickListener((view, bean, position) -> {
            ContentUtil.TOP_CITY_SELECTED = bean;
            ActivityUtils.startActivity(CityDetailActivity.class);
        });
        if (Constant.checkAdState()) {
            nativeAd = new PangleNativeAd();
            nativeAd.loadAd(ad1View, getActivity());
        }
        // When isChangePage is set, the load waits for setUserVisibleHint, which clears the flag;
        // otherwise data loads here.
        if (!ContentUtil.isChangePage) {
            initData();
        }
    }

    protected void initData() {
        // A new WeatherImpl is created on every load, bound to the current activity and to this
        // fragment as receiver.
        weatherImpl = new WeatherImpl(getActivity(), this);
        weatherImpl.getWeatherForecast15D(ContentUtil.SELECT_CITY_ID);
        searchTopCity();
    }

    /**
     * 热门城市搜索
     */
    private void searchTopCity() {
        // On error the list is hidden; on a success whose response code is not OK the visibility
        // is left as it was.
        QWeather.getGeoTopCity(getContext(), new QWeather.OnResultGeoListener() {
            @Override
            public void onError(Throwable e) {
                topCity.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(GeoBean geoBean) {
                if (geoBean.getCode().getCode().equals(Code.OK.getCode())) {
                    //数据成功返回时设置数据
                    topCity.setVisibility(View.VISIBLE);
                    topCityAdapter.setInfos(geoBean.getLocationBean());
                }
            }
        });
    }

    @Override
    public void getWeatherForecast15D(WeatherDailyBean dailyBean) {
        if (dailyBean != null) {
            if (dailyBean.getDaily() != null) {
                initTextView(dailyBean.getDaily().get(0));
                forecastAdapter.setInfos(dailyBean.getDaily());
            }
        }
    }

    /**
     * The remaining callbacks are not used by this page and do nothing.
     */
    @Override
    public void getWeatherForecast(WeatherDailyBean dailyBean) {

    }

    @Override
    public void getAirNow(AirNowBean airBean) {

    }

    @Override
    public void getWeatherNow(WeatherNowBean nowBean) {

    }

    @Override
    public void getWarning(WarningBean.WarningBeanBase warningBeans) {

    }

    @Override
    public void getIndices1D(IndicesBean indices1DBean) {

    }

    @Override
    public void getWeatherHourly(WeatherHourlyBean hourlyBean) {

    }

    /**
     * 渲染详细数据
     *
     * @param dailyBean
     */
    public void initTextView(WeatherDailyBean.DailyBean dailyBean) {
        nowCityName.setText(ContentUtil.SELECT_CITY_NAME);
        nowDate.setText(DateUtil.getStringDateShort());
        showDayIcon.setImageResource(IconUtils.getDayIconDark(dailyBean.getIconDay()));
        showDate.setText(dailyBean.getFxDate());
        showTmp.setText(dailyBean.getTempMax() + "° ~ " + dailyBean.getTempMin() + "°");
        showCond.setText(dailyBean.getTextDay());
        showWindScale.setText(dailyBean.getWindScaleDay());
        showWindDir.setText(dailyBean.getWindDirDay());
        showPrecip.setText(dailyBean.getPrecip() + "mm");
        showHumidity.setText(dailyBean.getHumidity() + "%");
        showSunrise.setText(dailyBean.getSunrise());
        showSunset.setText(dailyBean.getSunset());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            setStatusBarFullTransparent();
            setAndroidNativeLightStatusBar(getActivity(), true);
            //广告
            if (Constant.checkAdState() && ad1View != null) {
                nativeAd = new PangleNativeAd();
                nativeAd.loadAd(ad1View, getActivity());
            }
            // The flag is cleared before initData so a later visibility change does not load the
            // data again.
            if (ContentUtil.isChangePage) {
                ContentUtil.isChangePage = false;
                initData();
            }
        }
    }

}
