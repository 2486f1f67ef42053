/*
 * Lets the user pick a city either from nine fixed buttons or by typing a name, which queries the
 * QWeather geo lookup on each text change and shows up to ten matches in a list. The query
 * language is chosen in initViews from ContentUtil.isEnglish(). Saving a city writes two lists
 * through SpUtils: the picked city goes straight into the list for the current language, while a
 * second lookup in the other language fills the other list asynchronously. Both lists keep the
 * newest city first and hold at most ten entries. After saving, the page presses back at once,
 * before the second lookup returns.
 */
package cn.fenlato.weather.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenlato.weather.R;
import cn.fenlato.weather.adapter.SearchAdapter;
import cn.fenlato.weather.base.BaseFragment;
import cn.fenlato.weather.bean.CityBean;
import cn.fenlato.weather.bean.CityBeanList;
import cn.fenlato.weather.dataInterface.DataUtil;
import cn.fenlato.weather.utils.ContentUtil;
import cn.fenlato.weather.utils.SpUtils;
import cn.fenlato.weather.utils.ToastUtils;

import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Range;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.view.QWeather;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Page(anim = CoreAnim.none)
public class SearchFragment extends BaseFragment {

    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.recycle_search)
    RecyclerView rvSearch;


    /**
     * Reloaded from SpUtils on every save, and null when nothing has been stored under the key
     * yet.
     */
    private CityBeanList cityBeanList = new CityBeanList();  //本地城市数据


    /**
     * Set in initViews and read by saveCity and both lookups, so it is null until initViews has
     * run.
     */
    private Lang lang;

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("添加城市");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }


    @Override
    protected void initViews() {
        //需要根据app语言设置搜索语言
        if (ContentUtil.isEnglish()) {
            lang = Lang.EN;
        } else {
            lang = Lang.ZH_HANS;
        }
        // The layout manager is set here, before any search result can attach an adapter to
        // rvSearch.
        initView();
        initSearch();
    }


    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearch.setLayoutManager(linearLayoutManager);
    }


    @OnClick({R.id.beijing, R.id.shanghai, R.id.guagnzhou, R.id.shenzhen, R.id.tianjin, R.id.hangzhou, R.id.nanjin, R.id.chengdu, R.id.wuhan})
    public void onViewClicked(View view) {
        // A fresh bean is made per tap, and an id not listed in the switch leaves it unsaved and
        // the page open.
        CityBean cityBean = new CityBean();
        switch (view.getId()) {
            case R.id.beijing:
                // Each preset fills id, country, admin area and name by hand, so no lookup is
                // needed for the current language; only the other-language copy goes through
                // saveData.
                cityBean.setCityId("101010100");
                cityBean.setCnty("中国");
                cityBean.setAdminArea("北京市");
                cityBean.setCityName("北京");
                saveCity(cityBean);
                break;
            case R.id.shanghai:
                cityBean.setCityId("101020100");
                cityBean.setCnty("中国");
                cityBean.setAdminArea("上海市");
                cityBean.setCityName("上海");
                saveCity(cityBean);
                break;
            case R.id.guagnzhou:
                cityBean.setCityId("101280101");
                cityBean.setCnty("中国");
                cityBean.setAdminArea("广东省");
                cityBean.setCityName("广州");
                saveCity(cityBean);
                break;
            case R.id.shenzhen:
                cityBean.setCityId("101280601");
                cityBean.setCnty("中国");
                cityBean.setAdminArea("广东省");
                cityBean.setCityName("深圳");
                saveCity(cityBean);
                break;
            case R.id.tianjin:
                cityBean.setCityId("101030100");
                cityBean.setCnty("中国");
                cityBean.setAdminArea("天津");
                cityBean.setCityName("天津");
                saveCity(cityBean);
                break;
            case R.id.hangzhou:
                cityBean.setCityId("101210101");
                cityBean.setCnty("中国");
                cityBean.setAdminArea("浙江省");
                cityBean.setCityName("杭州");
                saveCity(cityBean);
                break;
            case R.id.nanjin:
                cityBean.setCityId("101190101");
                cityBean.setCnty("中国");
                cityBean.setAdminArea("江苏省");
                cityBean.setCityName("南京");
                saveCity(cityBean);
                break;
            case R.id.chengdu:
                cityBean.setCityId("101270101");
                cityBean.setCnty("中国");
                cityBean.setAdminArea("四川省");
                cityBean.setCityName("成都");
                saveCity(cityBean);
                break;
            case R.id.wuhan:
                cityBean.setCityId("101200101");
                cityBean.setCnty("中国");
                cityBean.setAdminArea("湖北省");
                cityBean.setCityName("武汉");
                saveCity(cityBean);
                break;
        }
    }


    private void saveCity(CityBean bean) {
        // When Chinese is the current language, the bean goes to "cityBean" and the English copy
        // is looked up into "cityBeanEn"; otherwise the keys swap. The lookup uses the bean's id
        // as its query.
        if (lang.equals(Lang.ZH_HANS)) {
            //当前语言中文，另一种语言英文,另一种语言保存当前的cid，当前语言保存详细数据
            saveData(Lang.EN, "cityBeanEn", bean.getCityId());
            saveBean("cityBean", bean);
        } else {
            saveData(Lang.ZH_HANS, "cityBean", bean.getCityId());
            saveBean("cityBeanEn", bean);
        }
        // Runs right after the lookup is started, not after it returns, so the page is closing
        // while the other-language record is still being fetched.
        getActivity().onBackPressed();
    }


    /**
     * Keeps a most-recent-first list under tag: stored entries with the same city id are dropped,
     * the tenth entry is removed when the list is full, and the new bean goes to the front. For
     * example, a full list of ten without the new id loses its last entry and ends at ten; a full
     * list that already holds the id shrinks to nine by the duplicate removal, so nothing else is
     * cut.
     */
    public void saveBean(String tag, CityBean cityBean) {
        // Starts empty, so a missing or empty stored list still yields a one-entry list.
        List<CityBean> data = new ArrayList<>();
        cityBeanList = SpUtils.getBean(getActivity(), tag, CityBeanList.class);
        if (cityBeanList != null && cityBeanList.getCityBeans() != null) {
            data = cityBeanList.getCityBeans();
        }
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getCityId().equals(cityBean.getCityId())) {
                data.remove(i);
            }
        }
        if (data.size() == 10) { //最多保存10城市
            data.remove(9);
        }
        data.add(0, cityBean);
        CityBeanList list = new CityBeanList();
        list.setCityBeans(data);
        SpUtils.saveBean(getActivity(), tag, list);
    }


    public void saveData(Lang lang, String key, String cid) {
        // Queries with the city id itself and asks for one result, in the language opposite to the
        // current one.
        QWeather.getGeoCityLookup(getActivity(), cid, Range.WORLD, 1, lang, new QWeather.OnResultGeoListener() {
            @Override
            public void onError(Throwable e) {
                Log.i("sky", "onError: ");
                // A failed lookup stores nothing under key. saveCity has already pressed back, so
                // back is pressed only if this page is still open and not closing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onSuccess(GeoBean geoBean) {
                // Any code other than OK skips the whole save, so nothing is written and
                // DataUtil.setCid is not called.
                List<CityBean> data = new ArrayList<>();
                //先判断返回的status是否正确
                if (geoBean.getCode().getCode().equals(Code.OK.getCode())) {
                    List<GeoBean.LocationBean> list = geoBean.getLocationBean();
                    // Takes the first match only, in line with the count of one asked for above.
                    GeoBean.LocationBean locationBean = list.get(0);
                    String adm2 = locationBean.getAdm2();
                    String adm1 = locationBean.getAdm1();
                    String cnty = locationBean.getCountry();
                    // The area label picks adm2, falls back to adm1, and falls back to the country
                    // when adm1 is empty, whatever adm2 holds. For example, adm2 "" and adm1
                    // "Jiangsu" give "Jiangsu", while adm1 "" gives the country.
                    String area = TextUtils.isEmpty(adm2) ? adm1 : adm2;
                    area = TextUtils.isEmpty(adm1) ? cnty : area;

                    CityBean cityBean = new CityBean();

                    // Stored names take the form "area - name", the same form getSearchResult
                    // builds for its list.
                    cityBean.setCityName(area + " - " + locationBean.getName());

                    cityBean.setCityId(locationBean.getId());
                    cityBean.setCnty(cnty);
                    cityBean.setAdminArea(adm1);

                    //保存后台返回的详细数据
                    cityBeanList = SpUtils.getBean(getActivity(), key, CityBeanList.class);
                    if (cityBeanList != null && cityBeanList.getCityBeans() != null) {
                        data = cityBeanList.getCityBeans();
                    }

                    // Duplicates are matched against the queried cid, while the new bean carries
                    // the id the lookup returned.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getCityId().equals(cid)) {
                            data.remove(i);
                        }
                    }
                    // Uses the same ten-entry cap and front insertion as saveBean, so both
                    // language lists follow one order rule.
                    if (data.size() == 10) { //最多保存10城市
                        data.remove(9);
                    }
                    data.add(0, cityBean);
                    CityBeanList savedList = new CityBeanList();
                    savedList.setCityBeans(data);
                    SpUtils.saveBean(getActivity(), key, savedList);

                    // Runs only after a successful save of the other-language record.
                    DataUtil.setCid(cid);   //保存cid

                }

            }
        });
    }


    private void initSearch() {
        etSearch.setThreshold(1);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = etSearch.getText().toString();

                if (!TextUtils.isEmpty(key)) {  //如果key不为空则使用搜索
                    // History is hidden on the first non-empty text, and nothing here shows it
                    // again when the field is cleared.
                    llHistory.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.VISIBLE);
                    // Sends one lookup per text change, with no delay between keystrokes.
                    getSearchResult(key);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void getSearchResult(String key) {
        // Asks for up to ten matches worldwide in the language picked in initViews.
        QWeather.getGeoCityLookup(getContext(), key, Range.WORLD, 10, lang, new QWeather.OnResultGeoListener() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.error("搜索不到该信息");
            }

            @Override
            public void onSuccess(GeoBean geoBean) {
                //先判断返回的status是否正确
                if (geoBean.getCode().getCode().equals(Code.OK.getCode())) {
                    List<GeoBean.LocationBean> list = geoBean.getLocationBean();
                    // An OK code with a null or empty list leaves the previous results on screen.
                    if (list != null && list.size() > 0) {
                        List<CityBean> data = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            GeoBean.LocationBean locationBean = list.get(i);
                            String adm2 = locationBean.getAdm2();
                            String adm1 = locationBean.getAdm1();
                            String cnty = locationBean.getCountry();
                            // Uses the same fallback as in saveData, but writes it back into adm2:
                            // adm2, then adm1, then the country when adm1 is empty.
                            adm2 = TextUtils.isEmpty(adm2) ? adm1 : adm2;
                            adm2 = TextUtils.isEmpty(adm1) ? cnty : adm2;

                            CityBean cityBean = new CityBean();
                            cityBean.setCityName(adm2 + " - " + locationBean.getName());
                            cityBean.setCityId(locationBean.getId());
                            cityBean.setCnty(cnty);
                            cityBean.setAdminArea(adm1);
                            data.add(cityBean);
                        }

                        // A new adapter replaces the old one for every result, built with the
                        // current field text rather than the text that started this request.
                        SearchAdapter adapter = new SearchAdapter(getActivity(), data, etSearch.getText().toString(), true);
                        rvSearch.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }
}
