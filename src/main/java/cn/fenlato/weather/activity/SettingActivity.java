/*
 * A bare activity that shows the settings page and forwards the intent's extras to it, with
 * edge-swipe closing turned off.
 */
package cn.fenlato.weather.activity;

import android.os.Bundle;

import cn.fenlato.weather.base.XUIBaseActivity;
import cn.fenlato.weather.fragment.SettingFragment;

public class SettingActivity extends XUIBaseActivity {

    @Override
    protected boolean isSupportSlideBack() {
        // Overrides the base activity's default of true.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-back is disabled; the settings page receives this intent's extras, null when none
        // were passed.
        openPage(SettingFragment.class,getIntent().getExtras());

    }

}
