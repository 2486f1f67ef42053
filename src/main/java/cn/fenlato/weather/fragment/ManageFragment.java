/*
 * Defines a page that shows the fragment_manage layout with no transition animation, supplies no
 * title bar and performs no view setup of its own.
 */
package cn.fenlato.weather.fragment;

import cn.fenlato.weather.R;
import cn.fenlato.weather.base.BaseFragment;

import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

@Page(anim = CoreAnim.none)
public class ManageFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manage;
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }

    @Override
    protected void initViews() {
    }
}
