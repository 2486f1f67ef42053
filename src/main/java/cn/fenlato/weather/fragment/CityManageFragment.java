/*
 * Shows the saved list of cities in a vertical RecyclerView under a titled header. When the view
 * is set up, it reads a CityBeanList from SpUtils under one of two keys, chosen by
 * ContentUtil.isEnglish(), and passes that bean's city list to a ControlCityAdapter. If nothing is
 * stored, the list stays empty.
 */
package cn.fenlato.weather.fragment;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.fenlato.weather.R;
import cn.fenlato.weather.adapter.ControlCityAdapter;
import cn.fenlato.weather.base.BaseFragment;
import cn.fenlato.weather.bean.CityBean;
import cn.fenlato.weather.bean.CityBeanList;
import cn.fenlato.weather.utils.ContentUtil;
import cn.fenlato.weather.utils.SpUtils;

import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 城市管理
 */

@Page(anim = CoreAnim.none)
public class CityManageFragment extends BaseFragment {

    @BindView(R.id.recycle_control)
    RecyclerView rcControl;

    /**
     * Starts as an empty list, which is what the adapter receives when no saved bean is found.
     */
    private List<CityBean> datas = new ArrayList<>();

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("城市管理");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected void initViews() {
        CityBeanList cityBeanList = SpUtils.getBean(getContext(), "cityBean", CityBeanList.class);
        // The English key's result replaces the first read rather than merging with it, so only
        // one saved list is ever shown.
        if (ContentUtil.isEnglish())
        {
            cityBeanList = SpUtils.getBean(getContext(), "cityBeanEn", CityBeanList.class);
        }
        if (cityBeanList != null) {
            // With a stored bean, datas is replaced by that bean's list, not filled from it.
            datas = cityBeanList.getCityBeans();
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ControlCityAdapter adapter = new ControlCityAdapter(getActivity(), datas);
        rcControl.setAdapter(adapter);
        rcControl.setLayoutManager(manager);
        rcControl.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_control_city;
    }
}
