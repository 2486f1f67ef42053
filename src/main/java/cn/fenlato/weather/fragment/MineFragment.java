/*
 * Builds a page that sets its title bar to the app name on the primary colour and inflates
 * fragment_mine. Only when Constant.checkAdState() returns true does it load a native ad into the
 * ad container. Taps on six entries arrive through onViewClicked, which opens one of four
 * activities or hands a web address from Constant to Utils.goWeb. adView is filled by
 * MineFragment_ViewBinding, and nativeAd is created only on the ad path.
 */
package cn.fenlato.weather.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenlato.weather.R;
import cn.fenlato.weather.activity.AboutActivity;
import cn.fenlato.weather.activity.CityManageActivity;
import cn.fenlato.weather.activity.FeedbackActivity;
import cn.fenlato.weather.activity.SettingActivity;
import cn.fenlato.weather.base.BaseFragment;
import cn.fenlato.weather.base.PangleNativeAd;
import cn.fenlato.weather.core.Constant;
import cn.fenlato.weather.utils.Utils;

import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;

@Page(anim = CoreAnim.none)
public class MineFragment extends BaseFragment {

    @BindView(R.id.ad_container)
    FrameLayout adView;

    /**
     * Stays null when ads are turned off, since initViews is the only place that assigns it.
     */
    PangleNativeAd nativeAd;

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText(getResources().getString(R.string.app_name));
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        if (Constant.checkAdState()) {
            nativeAd = new PangleNativeAd();
            nativeAd.loadAd(adView, getActivity());
        }
    }

    /**
     * Each of the six ids listed here is wired by MineFragment_ViewBinding to this one method, so
     * an id added here needs a matching case below, or the tap falls into the empty default
     * branch.
     */
    @OnClick({R.id.cityManage, R.id.setting, R.id.feedback, R.id.aboutUs, R.id.privacy, R.id.user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cityManage:
                ActivityUtils.startActivity(CityManageActivity.class);
                break;
            case R.id.setting:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
            case R.id.feedback:
                ActivityUtils.startActivity(FeedbackActivity.class);
                break;
            case R.id.aboutUs:
                ActivityUtils.startActivity(AboutActivity.class);
                break;
            // The last two entries open web pages rather than activities, with their addresses
            // kept in Constant.
            case R.id.privacy:
                Utils.goWeb(getContext(), Constant.privacy_policy_url);
                break;
            case R.id.user:
                Utils.goWeb(getContext(), Constant.user_agreement_url);
                break;
            default:

                break;
        }
    }
}
