// Stand-in for the XUI library's TitleBar (not served anywhere reachable): only the members this app calls.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A 48dp bar: a "<" back control on the left and a centred title.
 */
public class TitleBar extends LinearLayout {

    private TextView mLeftText;
    private TextView mCenterText;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The XML attributes go only to LinearLayout, and none are read here, while XUI's TitleBar
        // reads its title and side texts from them.
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));

        int pad = dp(16);
        mLeftText = new TextView(context);
        mLeftText.setText("<");
        mLeftText.setTextColor(Color.WHITE);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mLeftText.setGravity(Gravity.CENTER);
        mLeftText.setPadding(pad, 0, pad, 0);
        addView(mLeftText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(48)));

        mCenterText = new TextView(context);
        mCenterText.setTextColor(Color.WHITE);
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mCenterText.setGravity(Gravity.CENTER);
        mCenterText.setSingleLine(true);
        // Pad the title on the right by the back control's width so the text sits in the middle.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mLeftText.measure(unspecified, unspecified);
        mCenterText.setPadding(0, 0, mLeftText.getMeasuredWidth(), 0);
        addView(mCenterText, new LayoutParams(0, dp(48), 1f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed 48dp height whatever the layout asks.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public TextView getCenterText() {
        return mCenterText;
    }

    public TitleBar setLeftClickListener(View.OnClickListener l) {
        mLeftText.setOnClickListener(l);
        return this;
    }
}
