/*
 * Shows city search results and saves the tapped one. Binding colours the first case-insensitive
 * match of the typed key in each name. A tap passes the city to the SearchFragment on screen. That
 * fragment stores the row for the current language and looks the same id up for the other
 * language. The page then closes through onBackPressed.
 */
package cn.fenlato.weather.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import cn.fenlato.weather.R;
import cn.fenlato.weather.bean.CityBean;
import cn.fenlato.weather.fragment.SearchFragment;
import cn.fenlato.weather.utils.ContentUtil;

import com.qweather.sdk.bean.base.Lang;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;
import java.util.Locale;

/**
 * 搜索结果适配器: a row per found city; tapping one saves it as the preset buttons do.
 */
public class SearchAdapter extends BaseRecyclerAdapter<CityBean> {
    private final Activity activity;
    /**
     * The typed search text; null or empty means no highlight.
     */
    private final String key;
    /**
     * False when the list is not a search result; then no highlight is drawn.
     */
    private final boolean isSearch;

    public SearchAdapter(Activity activity, List<CityBean> list, String key, boolean isSearch) {
        this.activity = activity;
        this.key = key;
        this.isSearch = isSearch;
        refresh(list);
        setOnItemClickListener((itemView, item, position) -> saveCity(item));
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, CityBean item) {
        String name = item.getCityName();
        SpannableString text = new SpannableString(name);
        // search results mark the typed text in the name
        int start = isSearch && key != null && !key.isEmpty() ? name.toLowerCase(Locale.ROOT).indexOf(key.toLowerCase(Locale.ROOT)) : -1;
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.colorPrimary)),
                    start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.text(R.id.tv_search_city, text);
    }

    /**
     * The list of the app's language gets the row as found; the other language's list gets the
     * same id looked up in that language. Then the search page closes.
     */
    private void saveCity(CityBean bean) {
        // The SearchFragment is found as the fragment filling the activity's content view; both
        // casts rely on this adapter being used from that page inside a FragmentActivity.
        SearchFragment fragment = (SearchFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        if (ContentUtil.isEnglish()) {
            fragment.saveData(Lang.ZH_HANS, "cityBean", bean.getCityId());
            fragment.saveBean("cityBeanEn", bean);
        } else {
            fragment.saveData(Lang.EN, "cityBeanEn", bean.getCityId());
            fragment.saveBean("cityBean", bean);
        }
        activity.onBackPressed();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_search_list_item;
    }
}
