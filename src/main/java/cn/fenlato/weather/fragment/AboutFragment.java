/*
 * Shows an about page. Its title bar carries a fixed title on the primary colour, and its one
 * bound text view shows the installed app's version name with a "v" prefix.
 */
package cn.fenlato.weather.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import cn.fenlato.weather.R;
import cn.fenlato.weather.base.BaseFragment;

import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * @Description: 关于我们
 */
@Page(anim = CoreAnim.none)
public class AboutFragment extends BaseFragment {

    @BindView(R.id.tv_version_num)
    TextView tvVersionNum;

    @Override
    protected TitleBar initTitle() {
        // Starts from the base class's title bar and changes only its centre text and background
        // colour.
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("关于我们");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initViews() {
        // getContext() comes from the fragment, so this relies on initViews running while the
        // fragment is attached.
        tvVersionNum.setText(getVersionName(getContext()));
    }

    /**
     * Looks up this app's own PackageInfo by its package name. If that lookup throws
     * NameNotFoundException, the trace is printed and the result is just "v", because versionName
     * stays empty.
     */
    private static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "v" + versionName;
    }
}
