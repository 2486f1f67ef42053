/*
 * Shows current air quality and the day's life indices for the city held in
 * ContentUtil.SELECT_CITY_ID and SELECT_CITY_NAME. initViews sets up the indices list, the
 * circular AQI gauge and an optional ad, then loads data right away unless
 * ContentUtil.isChangePage2 is set. In that case setUserVisibleHint performs the load the next
 * time the page becomes visible, and clears the flag. Results arrive through the WeatherInterface
 * callbacks getAirNow and getIndices1D; the other callbacks do nothing here. Each callback tests a
 * bound view for null first, so results that arrive after the views are unbound are ignored.
 */
package cn.fenlato.weather.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.fenlato.weather.R;
import cn.fenlato.weather.WeatherApplication;
import cn.fenlato.weather.adapter.IndicesAdapter;
import cn.fenlato.weather.base.BaseFragment;
import cn.fenlato.weather.base.PangleNativeAd;
import cn.fenlato.weather.core.Constant;
import cn.fenlato.weather.presenters.WeatherInterface;
import cn.fenlato.weather.presenters.impl.WeatherImpl;
import cn.fenlato.weather.utils.ContentUtil;
import cn.fenlato.weather.utils.DateUtil;
import cn.fenlato.weather.view.RecyclerViewDivider;

import com.qweather.sdk.bean.IndicesBean;
import com.qweather.sdk.bean.WarningBean;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.progress.CircleProgressView;

@Page(anim = CoreAnim.none)
public class AirQualityFragment extends BaseFragment implements WeatherInterface, CircleProgressView.CircleProgressUpdateListener {
    @BindView(R.id.indices)
    RecyclerView indices;
    @BindView(R.id.nowCityName)
    TextView nowCityName;
    @BindView(R.id.nowDate)
    TextView nowDate;
    @BindView(R.id.airQuality)
    CircleProgressView airQuality;
    @BindView(R.id.airQualityNum)
    TextView airQualityNum;
    @BindView(R.id.airCategory)
    TextView airCategory;
    @BindView(R.id.pm2p5)
    TextView pm2p5;
    @BindView(R.id.pm10)
    TextView pm10;
    @BindView(R.id.o3)
    TextView o3;
    @BindView(R.id.co)
    TextView co;
    @BindView(R.id.so2)
    TextView so2;
    @BindView(R.id.no2)
    TextView no2;
    @BindView(R.id.ad1_container)
    FrameLayout ad1View;

    /**
     * Replaced with a new instance each time an ad is loaded, in initViews or on becoming visible.
     */
    PangleNativeAd nativeAd;
    IndicesAdapter indicesAdapter;
    /**
     * Created anew on every initData call, with this fragment as the receiver of its results.
     */
    WeatherImpl weatherImpl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_air_quality;
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void initViews() {
        LinearLayoutManager indicesLayoutManager = new LinearLayoutManager(getActivity());
        indicesLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        indices.setLayoutManager(indicesLayoutManager);
        // The adapter starts with no data; getIndices1D fills it once the indices response
        // arrives.
        indices.setAdapter(indicesAdapter = new IndicesAdapter(null));
        indices.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.HORIZONTAL));

        airQuality.setGraduatedEnabled(true);

        // An ad is requested only when Constant.checkAdState() returns true.
        if(Constant.checkAdState()){
            nativeAd = new PangleNativeAd();
            nativeAd.loadAd(ad1View, getActivity());
        }

        // When isChangePage2 is set, the first load is left to setUserVisibleHint.
        if (!ContentUtil.isChangePage2) {
            initData();
        }
    }

    protected void initData() {
        weatherImpl = new WeatherImpl(getActivity(), this);
        // Both requests use the city id current at call time, and their results come back through
        // getIndices1D and getAirNow.
        weatherImpl.getIndices1D(ContentUtil.SELECT_CITY_ID);
        weatherImpl.getAirNow(ContentUtil.SELECT_CITY_ID);
    }

    /**
     * The gauge's progress listener callbacks are left empty.
     */
    @Override
    public void onCircleProgressStart(View view) {

    }

    @Override
    public void onCircleProgressUpdate(View view, float progress) {

    }

    @Override
    public void onCircleProgressFinished(View view) {

    }

    /**
     * 空气质量
     *
     * @param bean
     */
    @Override
    public void getAirNow(AirNowBean bean) {
        // bean and its now object are used without a null check, and getAqi must be an integer
        // string because it is parsed here and again in getAirBackground.
        AirNowBean.NowBean now = bean.getNow();
        // A null airQualityNum means the views were unbound, and the whole update is skipped. The
        // other views are not checked separately because they are bound and unbound together.
        if (airQualityNum != null) {
            airQualityNum.setText(now.getAqi());
            airCategory.setText("AQI " + now.getCategory());
            airCategory.setBackground(getAirBackground(now.getAqi()));
            airCategory.setTextColor(getResources().getColor(R.color.white));
            pm2p5.setText(now.getPm2p5());
            pm10.setText(now.getPm10());
            o3.setText(now.getO3());
            co.setText(now.getCo());
            so2.setText(now.getSo2());
            no2.setText(now.getNo2());
            // The gauge end value is AQI / 4 using integer division, e.g. AQI 130 gives 32 and AQI
            // 400 gives 100.
            airQuality.setEndProgress(Integer.parseInt(now.getAqi()) / 4);
            airQuality.startProgressAnimation();
        }
    }

    /**
     * The remaining weather callbacks are not used by this page.
     */
    @Override
    public void getWeatherNow(WeatherNowBean bean) {

    }

    @Override
    public void getWeatherHourly(WeatherHourlyBean bean) {

    }

    @Override
    public void getWeatherForecast(WeatherDailyBean bean) {
    }

    @Override
    public void getWeatherForecast15D(WeatherDailyBean bean) {

    }

    @Override
    public void getIndices1D(IndicesBean bean) {
        // A null bean is ignored; a null nowCityName means the views are unbound and nothing is
        // updated.
        if (bean != null) {
            if (nowCityName != null) {
                nowCityName.setText(ContentUtil.SELECT_CITY_NAME);
                nowDate.setText(DateUtil.getStringDateShort());
                indicesAdapter.setInfos(bean.getDailyList());
            }
        }
    }

    @Override
    public void getWarning(WarningBean.WarningBeanBase bean) {

    }

    /**
     * Chooses the badge shape by AQI band: up to 50 excellent, 51–100 good, 101–150 low, 151–200
     * mid, 201–300 bad, above 300 serious. For example, 160 gives shape_aqi_mid.
     */
    private Drawable getAirBackground(String num) {
        int aqi = Integer.parseInt(num);
        Drawable drawable = null;
        if (getActivity() != null) {
            if (aqi <= 50) {
                drawable = getActivity().getResources().getDrawable(R.drawable.shape_aqi_excellent);
            } else if (aqi <= 100) {
                drawable = getActivity().getResources().getDrawable(R.drawable.shape_aqi_good);
            } else if (aqi <= 150) {
                drawable = getActivity().getResources().getDrawable(R.drawable.shape_aqi_low);
            } else if (aqi <= 200) {
                drawable = getActivity().getResources().getDrawable(R.drawable.shape_aqi_mid);
            } else if (aqi <= 300) {
                drawable = getActivity().getResources().getDrawable(R.drawable.shape_aqi_bad);
            } else {
                drawable = getActivity().getResources().getDrawable(R.drawable.shape_aqi_serious);
            }
        } else {
            // When the fragment has no activity, the application context is used and the excellent
            // shape is returned whatever the AQI is.
            drawable = WeatherApplication.getContext()
                    .getResources().getDrawable(R.drawable.shape_aqi_excellent);
        }
        return drawable;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the page becomes visible, the status bar is restyled and the ad and deferred
        // data logic run again.
        if (getUserVisibleHint()) {
            setStatusBarFullTransparent();
            setAndroidNativeLightStatusBar(getActivity(), true);
            // ad1View is null before binding, and this method can be called then, so the ad reload
            // is skipped until the view exists.
            if (Constant.checkAdState() && ad1View != null) {
                nativeAd = new PangleNativeAd();
                nativeAd.loadAd(ad1View, getActivity());
            }
            if (ContentUtil.isChangePage2) {
                // The flag is cleared before loading, so one flag setting causes only one load.
                ContentUtil.isChangePage2 = false;
                initData();
            }
        }
    }

}
