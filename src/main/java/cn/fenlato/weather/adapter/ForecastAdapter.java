/*
 * Binds a list of daily forecasts into detailed RecyclerView rows: weekday, full forecast date,
 * daytime icon and condition, separate max and min temperatures, daytime wind direction, wind
 * scale with the 级 unit, and a fixed go arrow image. Data enters through setInfos, which passes
 * the list to the base adapter's refresh, and bindData fills each row from the item it is given.
 * Unlike Forecast15DAdapter it keeps no selected position and draws every row alike.
 */
package cn.fenlato.weather.adapter;

import cn.fenlato.weather.R;
import cn.fenlato.weather.utils.ContentUtil;
import cn.fenlato.weather.utils.IconUtils;

import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

import org.joda.time.DateTime;

/**
 * 天气预报适配器
 */
public class ForecastAdapter extends BaseRecyclerAdapter<WeatherDailyBean.DailyBean> {
    /**
     * Public reference to the last list given; rows are bound from the item argument, not from
     * this field.
     */
    public List<WeatherDailyBean.DailyBean> infos;

    /**
     * The constructor only stores the reference and does not call refresh, so setInfos is the call
     * that hands data to the base adapter.
     */
    public ForecastAdapter(List<WeatherDailyBean.DailyBean> infos){
        this.infos = infos;
    }

    public void setInfos(List<WeatherDailyBean.DailyBean> infos) {
        this.infos = infos;
        this.refresh(infos);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, WeatherDailyBean.DailyBean item) {
        if(item != null){
            // The weekday is today plus the row offset, so the list is expected to start at today
            // and hold consecutive days; Joda numbers Monday 1 through Sunday 7.
            holder.text(R.id.week, getWeek(DateTime.now().plusDays(position).getDayOfWeek()));
            holder.text(R.id.time, item.getFxDate());
            holder.image(R.id.icon, IconUtils.getDayIconDark(item.getIconDay()));
            holder.text(R.id.cond, item.getTextDay());
            holder.text(R.id.tmpMax, item.getTempMax()+"°");
            holder.text(R.id.tmpMin, item.getTempMin()+"°");
            holder.text(R.id.windDir, item.getWindDirDay());
            // The 级 unit is appended to the raw scale string, so a scale of "3" is shown as "3级".
            holder.text(R.id.windScale, item.getWindScaleDay()+"级");
            holder.image(R.id.detail, R.mipmap.go);

            // Set last so that, for the first row, the today label replaces the weekday written
            // above.
            if(position == 0) {
                holder.text(R.id.week, R.string.today);
            }
        }
    }

    /**
     * Same mapping as in Forecast15DAdapter: Joda weekday 1 to 7 becomes a short English or
     * Chinese name chosen by ContentUtil.isEnglish(), and anything else gives a single space.
     */
    private String getWeek(int dayOfWeek) {
        String weekNames = " ";
        if (ContentUtil.isEnglish()) {
            switch (dayOfWeek) {
                case 1:
                    weekNames = "Mon";
                    break;
                case 2:
                    weekNames = "Tues";
                    break;
                case 3:
                    weekNames = "Wed";
                    break;
                case 4:
                    weekNames = "Thur";
                    break;
                case 5:
                    weekNames = "Fri";
                    break;
                case 6:
                    weekNames = "Sat";
                    break;
                case 7:
                    weekNames = "Sun";
                    break;
                default:
                    break;
            }
        } else {
            switch (dayOfWeek) {
                case 1:
                    weekNames = "周一";
                    break;
                case 2:
                    weekNames = "周二";
                    break;
                case 3:
                    weekNames = "周三";
                    break;
                case 4:
                    weekNames = "周四";
                    break;
                case 5:
                    weekNames = "周五";
                    break;
                case 6:
                    weekNames = "周六";
                    break;
                case 7:
                    weekNames = "周日";
                    break;
                default:
                    break;
            }
        }
        return weekNames;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_forecast_list_item;
    }
}
