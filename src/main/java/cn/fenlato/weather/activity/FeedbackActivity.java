/*
 * Screen that turns off slide-back and, when created, opens FeedbackFragment, passing along the
 * launching intent's extras, which are null if it carried none.
 */
package cn.fenlato.weather.activity;

import android.os.Bundle;

import cn.fenlato.weather.base.XUIBaseActivity;
import cn.fenlato.weather.fragment.FeedbackFragment;

public class FeedbackActivity extends XUIBaseActivity {

    @Override
    protected boolean isSupportSlideBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openPage(FeedbackFragment.class,getIntent().getExtras());

    }

}
