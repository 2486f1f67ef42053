/*
 * Lists the saved cities for city management, each with a delete control. A delete first removes
 * the city from the adapter's own list and redraws the rows. It then removes the city by id from
 * both the Chinese and the English saved lists in SpUtils. Finally it tells the home page through
 * DataUtil, so home can rebuild its pages.
 */
package cn.fenlato.weather.adapter;

import android.app.Activity;

import cn.fenlato.weather.R;
import cn.fenlato.weather.bean.CityBean;
import cn.fenlato.weather.bean.CityBeanList;
import cn.fenlato.weather.dataInterface.DataUtil;
import cn.fenlato.weather.utils.SpUtils;

import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

/**
 * 城市管理适配器: the saved cities, each with a delete control.
 */
public class ControlCityAdapter extends BaseRecyclerAdapter<CityBean> {
    private final Activity activity;
    /**
     * The same list given to refresh, kept so delete can remove from it and refresh again.
     */
    private final List<CityBean> datas;

    public ControlCityAdapter(Activity activity, List<CityBean> datas) {
        this.activity = activity;
        this.datas = datas;
        refresh(datas);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, CityBean item) {
        holder.text(R.id.tv_control_city, item.getCityName());
        holder.click(R.id.tv_control_delete, v -> delete(position));
    }

    /**
     * Drops the city from the screen and from both languages' saved lists, then tells home.
     */
    private void delete(int position) {
        String cityId = datas.remove(position).getCityId();
        refresh(datas);
        // Both languages' lists hold the same cities under their own names, so the id is removed
        // from each; otherwise the list not in use would still show the city after a language
        // switch.
        for (String key : new String[]{"cityBean", "cityBeanEn"}) {
            CityBeanList saved = SpUtils.getBean(activity, key, CityBeanList.class);
            if (saved != null && saved.getCityBeans() != null) {
                List<CityBean> cities = saved.getCityBeans();
                // Walks backwards so a removal does not shift the indexes still to be checked;
                // every entry with the id is removed, including duplicates.
                for (int i = cities.size() - 1; i >= 0; i--) {
                    if (cityId.equals(cities.get(i).getCityId())) {
                        cities.remove(i);
                    }
                }
                SpUtils.saveBean(activity, key, saved);
            }
        }
        DataUtil.deleteId(position);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_control_city_item;
    }
}
