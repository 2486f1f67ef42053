/*
 * Binds hourly forecasts into RecyclerView rows showing the hour, a condition icon, the condition
 * text, the temperature and the wind. setInfos passes each new list to the base adapter's refresh,
 * after which bindData fills the rows one item at a time.
 */
package cn.fenlato.weather.adapter;

import cn.fenlato.weather.R;
import cn.fenlato.weather.utils.IconUtils;

import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

import org.joda.time.DateTime;

/**
 * 逐小时适配器
 */
public class HourlyAdapter extends BaseRecyclerAdapter<WeatherHourlyBean.HourlyBean> {
    public List<WeatherHourlyBean.HourlyBean> infos;

    public HourlyAdapter(List<WeatherHourlyBean.HourlyBean> infos){
        this.infos = infos;
    }

    public void setInfos(List<WeatherHourlyBean.HourlyBean> infos) {
        this.infos = infos;
        this.refresh(infos);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, WeatherHourlyBean.HourlyBean item) {
        if(item != null){
            String fxTime = item.getFxTime();
            // Cuts the hour and minute from the end of fxTime. If it ends in HH:mm followed by a
            // six-character offset such as +hh:mm, the last 11 characters are HH:mm+hh:mm, and
            // dropping the final 6 leaves HH:mm.
            holder.text(R.id.time, fxTime.substring(fxTime.length()-11, fxTime.length()-6));
            // Day or night icons depend on the current clock hour, not on the forecast hour, so
            // every row uses the same icon set. Hours 7 to 18 give day icons; at 6:59 or at 19:00
            // night icons are used.
            int hourOfDay = DateTime.now().getHourOfDay();
            if(hourOfDay > 6 && hourOfDay <19){
                holder.image(R.id.icon, IconUtils.getDayIconDark(item.getIcon()));
            }else{
                holder.image(R.id.icon, IconUtils.getNightIconDark(item.getIcon()));
            }
            holder.text(R.id.cond, item.getText());
            holder.text(R.id.tmp, item.getTemp()+"°");
            holder.text(R.id.windDir, item.getWindDir());
            holder.text(R.id.windScale, item.getWindScale()+"级");
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_hourly_list_item;
    }
}
