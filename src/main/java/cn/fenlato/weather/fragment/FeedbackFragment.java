/*
 * Shows a feedback form with one text box and a submit button. The loading dialog is built once in
 * initViews, and the click handler depends on it. If the box is empty, the handler shows an error
 * toast. Otherwise it shows the dialog, then closes it, shows a success toast and pops the page.
 * The entered text is not sent anywhere in this code.
 */
package cn.fenlato.weather.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenlato.weather.R;
import cn.fenlato.weather.base.BaseFragment;
import cn.fenlato.weather.utils.ToastUtils;

import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.dialog.LoadingDialog;
import com.xuexiang.xutil.common.StringUtils;

@Page(anim = CoreAnim.none)
public class FeedbackFragment extends BaseFragment {

    @BindView(R.id.feedbackInfo)
    EditText etFeedbackInfo;

    /**
     * Created in initViews, and onViewClicked assumes that has already run, since show() is called
     * on it directly.
     */
    LoadingDialog mLoadingDialog;

    @Override
    protected TitleBar initTitle() {
        TitleBar titleBar = super.initTitle();
        titleBar.getCenterText().setText("意见反馈");
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        return titleBar;
    }

    @Override
    protected void initViews() {
        mLoadingDialog = WidgetUtils.getLoadingDialog(getContext(),"提交中").setIconScale(0.4f).setLoadingSpeed(8).setLoadingIcon(R.mipmap.icon);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    /**
     * SingleClick filters rapid repeat taps, on top of the debouncing listener that the binding
     * class attaches.
     */
    @SingleClick
    @OnClick(R.id.subFeedback)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subFeedback:
                // On empty input, only the error toast appears and the dialog never opens, so the
                // page stays for the user to retry.
                if (StringUtils.isEmpty(etFeedbackInfo.getText().toString())){
                    ToastUtils.error("请填写问题或意见后再进行提交!");
                }else {
                    mLoadingDialog.show();
                    // The dialog is dismissed, the success toast shown and the page popped one
                    // second later, without holding up the main thread.
                    view.postDelayed(() -> {
                        mLoadingDialog.dismiss();
                        ToastUtils.success("提交成功，感谢您的反馈！");
                        popToBack();
                    }, 1000);
                }
                break;
            default:
                break;
        }
    }
}
