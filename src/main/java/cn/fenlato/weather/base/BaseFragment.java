/*
 * Gives pages a shared view lifecycle and a few screen helpers. Views are bound in onCreateView
 * and unbound in onDestroyView, and initViews runs from onViewCreated, so subclasses can use bound
 * fields there. resize converts text between the small, mid and large settings by the ratio of
 * their scale factors. That lets a page follow a size change from the current size without knowing
 * the original.
 */
package cn.fenlato.weather.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.List;

/**
 * Base of the app's pages: inflates getLayoutId(), puts the title bar of initTitle() above it
 * (none when that returns null), binds the views with Butter Knife and then calls initViews().
 */
public abstract class BaseFragment extends XPageFragment {

    /** Text scale of the small, mid and large settings. */
    private static final float SMALL = 0.85f;
    private static final float MID = 1f;
    private static final float LARGE = 1.2f;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * A title bar whose back control closes the page; pages set its text and colour.
     */
    protected TitleBar initTitle() {
        // Subclasses return null for no bar; onCreateView then returns the content view alone.
        TitleBar titleBar = new TitleBar(getContext());
        titleBar.setLeftClickListener(v -> popToBack());
        return titleBar;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = inflater.inflate(getLayoutId(), container, false);
        // Binding runs before initTitle, so an override of initTitle can already use bound views.
        mUnbinder = ButterKnife.bind(this, content);
        TitleBar titleBar = initTitle();
        if (titleBar == null) {
            return content;
        }
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 lets the content fill the space the title bar leaves.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists and bindings are set, so initViews can use the bound fields.
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * Lets the page draw under a transparent status bar.
     */
    protected void setStatusBarFullTransparent() {
        if (getActivity() == null) {
            return;
        }
        Window window = getActivity().getWindow();
        // Clearing translucent status and letting the window draw the bar background is what lets
        // setStatusBarColor take effect; the layout flags let content sit under the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status bar icons (for a light page) when dark is true, light ones otherwise.
     */
    protected void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Keeps the fullscreen layout flags, so switching the icon colour does not push the
        // content back below the status bar.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags);
    }

    /**
     * Rescales the text from one size setting to another through the converters below.
     */
    protected void resize(List<TextView> texts, String from, String to) {
        // Joins the two setting names into one key, so "large" and "small" give "large>small";
        // equal settings or unknown names fall to default and leave the text unchanged.
        switch (from + ">" + to) {
            case "mid>small":
                midSmall(texts);
                break;
            case "large>small":
                largeSmall(texts);
                break;
            case "small>mid":
                smallMid(texts);
                break;
            case "large>mid":
                largeMid(texts);
                break;
            case "small>large":
                smallLarge(texts);
                break;
            case "mid>large":
                midLarge(texts);
                break;
            default:
                break;
        }
    }

    private void scale(List<TextView> textViews, float from, float to) {
        for (TextView textView : textViews) {
            // Scales relative to the current size. Mid to large turns 20px into 20 × 1.2 / 1 =
            // 24px, and large to small turns 24px into 24 × 0.85 / 1.2 = 17px, the same as going
            // from mid straight to small. Repeating a step compounds, so callers must track which
            // setting is currently applied.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * to / from);
        }
    }

    protected void midSmall(List<TextView> textViews) {
        scale(textViews, MID, SMALL);
    }

    protected void largeSmall(List<TextView> textViews) {
        scale(textViews, LARGE, SMALL);
    }

    protected void smallMid(List<TextView> textViews) {
        scale(textViews, SMALL, MID);
    }

    protected void largeMid(List<TextView> textViews) {
        scale(textViews, LARGE, MID);
    }

    protected void smallLarge(List<TextView> textViews) {
        scale(textViews, SMALL, LARGE);
    }

    protected void midLarge(List<TextView> textViews) {
        scale(textViews, MID, LARGE);
    }
}
