/*
 * Passes every activity's base context through ContentUtil.applyLang before the activity builds
 * its resources, so the language chosen in settings holds from the first screen drawn.
 */
package cn.fenlato.weather.base;

import android.content.Context;

import cn.fenlato.weather.utils.ContentUtil;

import com.xuexiang.xpage.base.XPageActivity;

/**
 * Base of the app's activities: each starts in the language of the settings.
 */
public class XUIBaseActivity extends XPageActivity {

    /**
     * Whether a swipe from the edge closes the page; the activities that turn it off say so.
     */
    protected boolean isSupportSlideBack() {
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContentUtil.applyLang(newBase));
    }
}
