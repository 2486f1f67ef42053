/*
 * Binds a list of daily forecasts into compact RecyclerView rows, one per day, each showing
 * weekday, month-day, daytime icon, daytime condition and a max~min temperature range. New data
 * enters through setInfos, which hands the list to the base adapter's refresh, and bindData then
 * fills each row from the item it is given. The row whose position equals selectedPos is drawn
 * with black text on the fragment_bg drawable, while every other row uses slate gray text on
 * white.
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
 * 15天天气预报适配器
 */
public class Forecast15DAdapter extends BaseRecyclerAdapter<WeatherDailyBean.DailyBean> {
    /**
     * Compared against each bound position to pick the highlighted row; it starts at 0, so the
     * first row starts highlighted.
     */
    public int selectedPos = 0;
    /**
     * Public reference to the latest list; bindData reads the item argument rather than this
     * field.
     */
    public List<WeatherDailyBean.DailyBean> infos;

    public Forecast15DAdapter(List<WeatherDailyBean.DailyBean> infos){
        this.infos = infos;
    }

    /**
     * Only stores the index and does not rebind anything, so existing rows keep their old colours
     * until they are bound again, for example after refresh or a notify call by the caller.
     */
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public void setInfos(List<WeatherDailyBean.DailyBean> infos) {
        this.infos = infos;
        this.refresh(infos);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, WeatherDailyBean.DailyBean item) {
        if(item != null){
            // The weekday comes from today's date plus the row position, not from the item's
            // fxDate, so row n is treated as n days after today. Joda's getDayOfWeek returns 1 for
            // Monday through 7 for Sunday, which is the range getWeek handles.
            holder.text(R.id.week, getWeek(DateTime.now().plusDays(position).getDayOfWeek()));
            // Keeps characters 5 to 9 of the date, so a yyyy-MM-dd string becomes MM-dd; a string
            // shorter than ten characters would throw.
            holder.text(R.id.time, item.getFxDate().substring(5, 10));
            holder.image(R.id.icon, IconUtils.getDayIconDark(item.getIconDay()));
            holder.text(R.id.cond, item.getTextDay());
            holder.text(R.id.tmp, item.getTempMax()+"°~"+item.getTempMin()+"°");
            holder.textColorId(R.id.week, selectedPos == position ? R.color.black: R.color.slategray);
            holder.textColorId(R.id.time, selectedPos == position ? R.color.black: R.color.slategray);
            holder.textColorId(R.id.cond, selectedPos == position ? R.color.black: R.color.slategray);
            holder.textColorId(R.id.tmp, selectedPos == position ? R.color.black: R.color.slategray);
            holder.backgroundResId(R.id.layout, selectedPos == position ? R.drawable.fragment_bg: R.color.white);

            // This runs after the weekday text was set, so the first row shows the today string
            // instead of its weekday name.
            if(position == 0) {
                holder.text(R.id.week, R.string.today);
            }
        }
    }

    /**
     * Maps Joda's ISO weekday number to a short name, in English when ContentUtil.isEnglish() is
     * true and in Chinese otherwise; any number outside 1 to 7 returns the single-space default.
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
        return R.layout.adapter_forecast15d_list_item;
    }
}
