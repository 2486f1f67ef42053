/*
 * Binds popular cities from a QWeather geo lookup; each row shows the name, then "first-level area
 * · country". setInfos both keeps the list and refreshes the rows. The constructor only stores the
 * list, so no rows show until setInfos or refresh is called.
 */
package cn.fenlato.weather.adapter;

import cn.fenlato.weather.R;

import com.qweather.sdk.bean.geo.GeoBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

/**
 * 热门城市适配器
 */
public class TopCityAdapter extends BaseRecyclerAdapter<GeoBean.LocationBean> {
    public List<GeoBean.LocationBean> infos;

    public TopCityAdapter(List<GeoBean.LocationBean> infos) {
        this.infos = infos;
    }

    public void setInfos(List<GeoBean.LocationBean> infos) {
        this.infos = infos;
        this.refresh(infos);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, GeoBean.LocationBean item) {
        // A null entry leaves the row's views as they were.
        if (item != null) {
            holder.text(R.id.tv_top_name, item.getName());
            holder.text(R.id.tv_top_adm, item.getAdm1() + " · " + item.getCountry());
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_top_city_item;
    }
}
