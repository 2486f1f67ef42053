/*
 * Binds life-index entries into RecyclerView rows showing the index name, an icon, its category
 * and its advice text. setInfos hands each list to the base adapter's refresh, and bindData picks
 * each row's icon by passing the entry's type code through getIndicesIcon.
 */
package cn.fenlato.weather.adapter;

import cn.fenlato.weather.R;

import com.qweather.sdk.bean.IndicesBean;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.List;

/**
 * 生活指数适配器
 */
public class IndicesAdapter extends BaseRecyclerAdapter<IndicesBean.DailyBean> {
    /**
     * Holds the last list given; bindData uses the item argument instead.
     */
    public List<IndicesBean.DailyBean> infos;

    public IndicesAdapter(List<IndicesBean.DailyBean> infos){
        this.infos = infos;
    }

    public void setInfos(List<IndicesBean.DailyBean> infos) {
        this.infos = infos;
        this.refresh(infos);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, IndicesBean.DailyBean item) {
        if(item != null){
            holder.text(R.id.name, item.getName());
            holder.image(R.id.icon, getIndicesIcon(item.getType()));
            holder.text(R.id.category, item.getCategory());
            holder.text(R.id.text, item.getText());
        }
    }

    /**
     * Maps a type code string to a drawable. Codes 1 to 7 and 11 each get their own icon, and any
     * other code, such as "8", keeps the motion icon set as the starting value.
     */
    private int getIndicesIcon(String type) {
        int iconId = R.mipmap.motion;
        // A switch on a String throws NullPointerException when type is null, so a null type would
        // fail here rather than fall through to the default.
        switch (type) {
            case "1":   //运动指数
                iconId = R.mipmap.motion;
                break;
            case "2":
                iconId = R.mipmap.car_wash;
                break;
            case "3":
                iconId = R.mipmap.dressing;
                break;
            case "4":
                iconId = R.mipmap.fishing;
                break;
            case "5":   //紫外线指数
                iconId = R.mipmap.ultraviolet;
                break;
            case "6":
                iconId = R.mipmap.travel;
                break;
            case "7":
                iconId = R.mipmap.allergy;
                break;
            case "11":  //空调开启指数
                iconId = R.mipmap.conditioner;
                break;
            default:
                break;
        }
        return iconId;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.adapter_indices_list_item;
    }
}
