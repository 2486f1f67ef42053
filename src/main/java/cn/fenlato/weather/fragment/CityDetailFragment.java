/*
 * Shows a detailed weather page for the city held in ContentUtil.TOP_CITY_SELECTED: current
 * conditions, a warning banner, air quality, hourly and 15-day lists, sun and moon arcs, and a
 * list of daily indices. initViews sets up the three lists with empty adapters and then calls
 * initData, which sends eight requests through a new WeatherImpl. The results come back through
 * the WeatherInterface callbacks, and each callback fills only its own views, so their order of
 * arrival does not matter. Pulling to refresh repeats the same requests, and only getWeatherNow
 * stops the refresh spinner. The 15-day list and its click handler both use initTextView to fill
 * the single-day detail card.
 */
package cn.fenlato.weather.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.fenlato.weather.R;
import cn.fenlato.weather.WeatherApplication;
import cn.fenlato.weather.adapter.Forecast15DAdapter;
import cn.fenlato.weather.adapter.HourlyAdapter;
import cn.fenlato.weather.adapter.IndicesAdapter;
import cn.fenlato.weather.base.BaseFragment;
import cn.fenlato.weather.base.PangleNativeAd;
import cn.fenlato.weather.core.Constant;
import cn.fenlato.weather.presenters.WeatherInterface;
import cn.fenlato.weather.presenters.impl.WeatherImpl;
import cn.fenlato.weather.skyview.SunView;
import cn.fenlato.weather.utils.ContentUtil;
import cn.fenlato.weather.utils.IconUtils;
import cn.fenlato.weather.utils.TransUnitUtil;
import cn.fenlato.weather.view.RecyclerViewDivider;

import com.qweather.sdk.bean.IndicesBean;
import com.qweather.sdk.bean.WarningBean;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.IndicesType;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.progress.CircleProgressView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

@Page(anim = CoreAnim.none)
public class CityDetailFragment extends BaseFragment implements WeatherInterface {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_today_aqi)
    TextView tvTodayAqi;
    @BindView(R.id.tv_today_icon)
    ImageView tvIcon;
    @BindView(R.id.tv_today_cond)
    TextView tvCond;
    @BindView(R.id.tv_today_tmp)
    TextView tvTmp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_today_alarm)
    TextView tvAlarm;
    @BindView(R.id.hourly)
    RecyclerView hourly;
    @BindView(R.id.windScale)
    TextView tvWindScale;
    @BindView(R.id.windDir)
    TextView tvWinddir;
    @BindView(R.id.humidity)
    TextView tvHumidity;
    @BindView(R.id.uvi)
    TextView tvUvi;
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
    @BindView(R.id.weatherDetailCard)
    CardView weatherDetailCard;
    @BindView(R.id.sun_view)
    SunView sunView;
    @BindView(R.id.moon_view)
    SunView moonView;
    @BindView(R.id.indices)
    RecyclerView indices;
    /**
     * UTC offset in hours, kept as text and parsed with Float.valueOf in getWeatherForecast.
     * "+8.0" becomes 8.0 hours, or 480 minutes added to UTC. Nothing in this class changes it.
     */
    private String tz = "+8.0";
    /**
     * The strings below are written by the callbacks and live as long as the fragment. currentTime
     * and the sun and moon times come from getWeatherForecast; condCode and nowTmp come from
     * getWeatherNow.
     */
    private String currentTime;
    private String sunrise;
    private String sunset;
    private String moonRise;
    private String moonSet;
    private String condCode;
    private String nowTmp;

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


    @BindView(R.id.forecast15D)
    RecyclerView forecast15D;

    @BindView(R.id.ad1_container)
    FrameLayout ad1View;
    @BindView(R.id.ad2_container)
    FrameLayout ad2View;
    @BindView(R.id.ad3_container)
    FrameLayout ad3View;

    /**
     * Created and loaded only when Constant.checkAdState() is true in initViews; otherwise these
     * stay null.
     */
    PangleNativeAd native1Ad;
    PangleNativeAd native2Ad;
    PangleNativeAd native3Ad;




    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        // The title is the first-level area name, then the city name, then a fixed suffix, all
        // read from the selected city at the moment the title is built.
        titleBar.getCenterText().setText(ContentUtil.TOP_CITY_SELECTED.getAdm1() + ContentUtil.TOP_CITY_SELECTED.getName() + "天气详情");

        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_city_detail;
    }

    /**
     * Both adapters start with null data. The hourly and 15-day callbacks later fill them through
     * setInfos.
     */
    HourlyAdapter hourlyAdapter;
    Forecast15DAdapter forecastAdapter;

    @Override
    protected void initViews() {
        // A refresh reloads the same city id. The spinner is switched off in getWeatherNow whether
        // or not that callback carries data.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(ContentUtil.TOP_CITY_SELECTED.getId());
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The hourly and 15-day lists scroll horizontally, so each gets a divider built with
        // vertical orientation to separate its items.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hourly.setLayoutManager(linearLayoutManager);
        hourly.setAdapter(hourlyAdapter = new HourlyAdapter(null));
        hourly.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        LinearLayoutManager forecastManager = new LinearLayoutManager(getActivity());
        forecastManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        forecast15D.setLayoutManager(forecastManager);
        forecast15D.setAdapter(forecastAdapter = new Forecast15DAdapter(null));
        forecast15D.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        // A tap marks that day as selected and redraws the whole list so the highlight moves. It
        // then shows that day in the detail card. The cast assumes every item in this adapter is a
        // daily forecast entry.
        forecastAdapter.setOnItemClickListener((itemView, item, position) -> {
            forecastAdapter.setSelectedPos(position);
            forecastAdapter.notifyDataSetChanged();
            initTextView((WeatherDailyBean.DailyBean) item);
        });

        LinearLayoutManager indicesManager = new LinearLayoutManager(getActivity());
        indicesManager.setOrientation(LinearLayoutManager.VERTICAL);
        indices.setLayoutManager(indicesManager);
        indices.setAdapter(indicesAdapter = new IndicesAdapter(null));
        indices.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.HORIZONTAL));


        // Graduated drawing is switched on before any data arrives. getAirNow later sets the end
        // value and starts the animation.
        airQuality.setGraduatedEnabled(true);
        // Data is requested only after all three adapters exist, because the callbacks call
        // setInfos on them.
        initData(ContentUtil.TOP_CITY_SELECTED.getId());

        // When ads are enabled, each of the three ads is loaded into its own container.
        if (Constant.checkAdState()) {
            native1Ad = new PangleNativeAd();
            native2Ad = new PangleNativeAd();
            native3Ad = new PangleNativeAd();
            native1Ad.loadAd(ad1View, getActivity());
            native2Ad.loadAd(ad2View, getActivity());
            native3Ad.loadAd(ad3View, getActivity());
        }
    }


    /**
     * Each call builds a new presenter that reports back to this fragment, then sends eight
     * requests for the same city id. The method returns without waiting for any of the results.
     */
    private void initData(String cityId) {
        WeatherImpl mWeatherP = new WeatherImpl(getActivity(), this);
        mWeatherP.getWeatherHourly(cityId);
        mWeatherP.getAirForecast(cityId);
        mWeatherP.getAirNow(cityId);
        mWeatherP.getWarning(cityId);
        mWeatherP.getWeatherForecast(cityId);
        mWeatherP.getWeatherForecast15D(cityId);
        mWeatherP.getWeatherNow(cityId);
        mWeatherP.getIndices1D(cityId);
    }

    @Override
    public void getWeatherNow(WeatherNowBean weatherNowBean) {
        // When there is no current-conditions data, the detail card is hidden and the other views
        // keep what they showed before.
        if (weatherNowBean != null && weatherNowBean.getNow() != null) {
            WeatherNowBean.NowBaseBean now = weatherNowBean.getNow();
            condCode = now.getIcon();
            nowTmp = now.getTemp();
            tvCond.setText(now.getText());
            // The Celsius text is set first. When the unit setting is "hua", it is overwritten
            // with the value converted by TransUnitUtil.getF.
            tvTmp.setText(nowTmp + "°");
            if (ContentUtil.APP_SETTING_UNIT.equals("hua")) {
                tvTmp.setText(TransUnitUtil.getF(nowTmp) + "°");
            }
            // The device-local hour picks day or night art. Hours 7 through 18 use day backgrounds
            // and icons: 18:59 counts as day, and 19:00 and 6:59 count as night.
            int hour = DateTime.now().getHourOfDay();
            if (hour > 6 && hour < 19) {
                ivBack.setImageResource(IconUtils.getDayBack(condCode));
                tvIcon.setImageResource(IconUtils.getDayIconDark(condCode));
            } else {
                ivBack.setImageResource(IconUtils.getNightBack(condCode));
                tvIcon.setImageResource(IconUtils.getNightIconDark(condCode));
            }
            // The refresh indicator is turned off when current conditions arrive, and also when
            // they do not (below).
            swipeRefreshLayout.setRefreshing(false);
            weatherDetailCard.setVisibility(View.VISIBLE);
            // The wind scale gets a fixed unit suffix and humidity gets "%". The raw text from the
            // bean is shown without any checks.
            tvWindScale.setText(now.getWindScale() + "级");
            tvWinddir.setText(now.getWindDir());
            tvHumidity.setText(now.getHumidity() + "%");
        } else {
            swipeRefreshLayout.setRefreshing(false);
            weatherDetailCard.setVisibility(View.GONE);
        }

    }

    @Override
    public void getWeatherForecast(WeatherDailyBean weatherDailyBean) {
        if (weatherDailyBean != null && weatherDailyBean.getDaily() != null) {
            // Only the first daily entry is used. Its rise and set times feed the sun and moon
            // arcs, together with the current time worked out below.
            WeatherDailyBean.DailyBean dailyBean = weatherDailyBean.getDaily().get(0);
            // The clock time comes from UTC plus the tz offset, not from the device zone. With tz
            // "+8.0" the offset is 8.0 × 60 = 480 minutes, so 02:15 UTC becomes "10:15".
            currentTime = DateTime.now(DateTimeZone.UTC).plusMinutes((int) (Float.valueOf(tz) * 60)).toString("HH:mm");
            sunrise = dailyBean.getSunrise();
            sunset = dailyBean.getSunset();
            moonRise = dailyBean.getMoonRise();
            moonSet = dailyBean.getMoonSet();
            sunView.setTimes(sunrise, sunset, currentTime);
            moonView.setTimes(moonRise, moonSet, currentTime);
        }
    }

    @Override
    public void getWeatherForecast15D(WeatherDailyBean weatherDailyBean) {
        if (weatherDailyBean != null && weatherDailyBean.getDaily() != null) {
            // The first day fills the detail card before the list is handed to the adapter, so the
            // card shows day one until a tap picks another day.
            initTextView(weatherDailyBean.getDaily().get(0));
            forecastAdapter.setInfos(weatherDailyBean.getDaily());
        }
    }

    /**
     * Fills the detail card from one daily entry, using the daytime icon, text and wind. It is
     * called for day one when data loads and for any tapped day. Temperature shows the maximum
     * first, for example "28° ~ 19°". Precipitation gets an "mm" suffix and humidity gets "%".
     */
    public void initTextView(WeatherDailyBean.DailyBean dailyBean) {
        showDayIcon.setImageResource(IconUtils.getDayIconDark(dailyBean.getIconDay()));
        showDate.setText(dailyBean.getFxDate());
        showTmp.setText(dailyBean.getTempMax() + "° ~ " + dailyBean.getTempMin() + "°");
        showCond.setText(dailyBean.getTextDay());
        showWindScale.setText(dailyBean.getWindScaleDay());
        showWindDir.setText(dailyBean.getWindDirDay());
        showPrecip.setText(dailyBean.getPrecip() +"mm");
        showHumidity.setText(dailyBean.getHumidity() + "%");
        showSunrise.setText(dailyBean.getSunrise());
        showSunset.setText(dailyBean.getSunset());
    }

    @Override
    public void getWarning(WarningBean.WarningBeanBase warningBeanBase) {
        // A null result means no warning, and the banner is hidden. Otherwise the banner is shown
        // with the warning title.
        if (warningBeanBase != null) {
            tvAlarm.setVisibility(View.VISIBLE);
            String level = warningBeanBase.getLevel();
            String type = warningBeanBase.getType();
            // With the "en" language setting the title is shown alone. Any other setting adds a
            // fixed prefix.
            if (ContentUtil.SYS_LANG.equals("en")) {
                tvAlarm.setText(warningBeanBase.getTitle());
            } else {
                tvAlarm.setText("预警: " + warningBeanBase.getTitle());
            }
            // Each level is matched in both its Chinese and its English spelling, and each known
            // level has its own banner shape. Text is white for every level except white, which
            // uses black text. An empty or unknown level leaves the banner's previous background
            // and text color in place.
            if (!TextUtils.isEmpty(level)) {
                switch (level) {
                    case "蓝色":
                    case "Blue":
                        tvAlarm.setBackground(getResources().getDrawable(R.drawable.shape_blue_alarm));
                        tvAlarm.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "红色":
                    case "Red":
                        tvAlarm.setBackground(getResources().getDrawable(R.drawable.shape_red_alarm));
                        tvAlarm.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "黄色":
                    case "Yellow":
                        tvAlarm.setBackground(getResources().getDrawable(R.drawable.shape_yellow_alarm));
                        tvAlarm.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "橙色":
                    case "Orange":
                        tvAlarm.setBackground(getResources().getDrawable(R.drawable.shape_orange_alarm));
                        tvAlarm.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "白色":
                    case "White":
                        tvAlarm.setBackground(getResources().getDrawable(R.drawable.shape_white_alarm));
                        tvAlarm.setTextColor(getResources().getColor(R.color.black));
                        break;
                    default:
                        break;
                }
            }

        } else {
            tvAlarm.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAirNow(AirNowBean airNowBean) {
        if (airNowBean != null && airNowBean.getNow() != null) {
            AirNowBean.NowBean nowBean = airNowBean.getNow();
            // The same AQI string sets the badge color of both the top AQI label and the category
            // label, through getAirBackground.
            tvTodayAqi.setBackground(getAirBackground(nowBean.getAqi()));
            tvTodayAqi.setTextColor(getResources().getColor(R.color.white));
            airQualityNum.setText(nowBean.getAqi());
            airCategory.setText("AQI " + nowBean.getCategory());

            airCategory.setBackground(getAirBackground(nowBean.getAqi()));
            airCategory.setTextColor(getResources().getColor(R.color.white));
            pm2p5.setText(nowBean.getPm2p5());
            pm10.setText(nowBean.getPm10());
            o3.setText(nowBean.getO3());
            co.setText(nowBean.getCo());
            so2.setText(nowBean.getSo2());
            no2.setText(nowBean.getNo2());

            // The ring's end value is the AQI divided by four in integer math: 150 gives 37 and
            // 400 gives 100. Integer.parseInt throws NumberFormatException if the AQI text is not
            // a whole number.
            airQuality.setEndProgress(Integer.parseInt(nowBean.getAqi()) / 4);
            airQuality.startProgressAnimation();

        }
    }

    @Override
    public void getWeatherHourly(WeatherHourlyBean hourlyBean) {
        if (hourlyBean != null && hourlyBean.getHourly() != null) {
            // The hourly list is replaced only when the response has a list. A null result leaves
            // the earlier entries on screen.
            hourlyAdapter.setInfos(hourlyBean.getHourly());
        }
    }

    IndicesAdapter indicesAdapter;

    @Override
    public void getIndices1D(IndicesBean indicesBean) {
        if (indicesBean != null) {
            // Scans every index entry and writes the category of the UV entry into tvUvi; if more
            // than one entry is UV, the last one wins. The full list then goes to the indices
            // adapter.
            for (IndicesBean.DailyBean indexBean : indicesBean.getDailyList()) {
                if (IndicesType.UV.getCode().equals(indexBean.getType())) {
                        tvUvi.setText(indexBean.getCategory());
                }
            }

            indicesAdapter.setInfos(indicesBean.getDailyList());

        }
    }

    /**
     * Maps the AQI to a badge drawable by upper bounds of 50, 100, 150, 200 and 300, and anything
     * above 300 gets the last shape. For example, 120 fails the first two checks and gets
     * shape_aqi_low. Text that is not an integer throws before any lookup.
     */
    private Drawable getAirBackground(String aqi) {
        int index = Integer.parseInt(aqi);
        if (getActivity() != null) {
            if (index <= 50) {
                return getActivity().getResources().getDrawable(R.drawable.shape_aqi_excellent);
            } else if (index <= 100) {
                return getActivity().getResources().getDrawable(R.drawable.shape_aqi_good);
            } else if (index <= 150) {
                return getActivity().getResources().getDrawable(R.drawable.shape_aqi_low);
            } else if (index <= 200) {
                return getActivity().getResources().getDrawable(R.drawable.shape_aqi_mid);
            } else if (index <= 300) {
                return getActivity().getResources().getDrawable(R.drawable.shape_aqi_bad);
            } else {
                return getActivity().getResources().getDrawable(R.drawable.shape_aqi_serious);
            }
        }

        // Detached from an activity: fall back to the application context
        return WeatherApplication.getContext().getResources().getDrawable(R.drawable.shape_aqi_excellent);
    }
}
