// Stand-in for the XUI library's LoadingDialog (not served anywhere reachable): only the members this app calls.
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * A modal dialog with a spinning icon above a message.
 */
public class LoadingDialog extends Dialog {

    private static final float BASE_ICON_DP = 200f;

    private final ImageView mIcon;
    private final TextView mMessage;
    private int mSpeed = 8;

    public LoadingDialog(Context context, String message) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = dp(16);
        layout.setPadding(pad, pad, pad, pad);

        // No icon is set until setLoadingIcon is called, so before that only the message shows,
        // while XUI's dialog has a default loading icon.
        mIcon = new ImageView(context);
        mIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int size = dp(BASE_ICON_DP * 0.4f);
        layout.addView(mIcon, new LinearLayout.LayoutParams(size, size));

        mMessage = new TextView(context);
        mMessage.setText(message);
        mMessage.setTextColor(Color.DKGRAY);
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mMessage.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(8);
        layout.addView(mMessage, lp);

        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Icon size = scale times the base size. */
    public LoadingDialog setIconScale(float scale) {
        int size = dp(BASE_ICON_DP * scale);
        ViewGroup.LayoutParams lp = mIcon.getLayoutParams();
        lp.width = size;
        lp.height = size;
        mIcon.setLayoutParams(lp);
        return this;
    }

    /** Rotation speed: one turn every (8 / speed) seconds. */
    public LoadingDialog setLoadingSpeed(int speed) {
        mSpeed = speed > 0 ? speed : 1;
        return this;
    }

    public LoadingDialog setLoadingIcon(@DrawableRes int res) {
        mIcon.setImageResource(res);
        return this;
    }

    @Override
    public void show() {
        super.show();
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(8000L / mSpeed);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        mIcon.startAnimation(rotate);
    }

    @Override
    public void dismiss() {
        mIcon.clearAnimation();
        super.dismiss();
    }
}
