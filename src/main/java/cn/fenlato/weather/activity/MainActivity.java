/*
 * Hosts the four main pages in a ViewPager and keeps a row of tab labels in step with it. Swiping
 * to a page recolours the tabs through the page-change listener. Tapping a tab moves the pager
 * without animation, and that fires the same listener. All four fragments are created up front and
 * kept attached, so each tab keeps its state while the user moves between them.
 */
package cn.fenlato.weather.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.fenlato.weather.R;
import cn.fenlato.weather.base.XUIBaseActivity;
import cn.fenlato.weather.fragment.AirQualityFragment;
import cn.fenlato.weather.fragment.HomeFragment;
import cn.fenlato.weather.fragment.MineFragment;
import cn.fenlato.weather.fragment.ThirtyDayForecastFragment;

/**
 * The launcher: home, 15-day, air quality and mine tabs in a pager, with a tab bar below.
 */
public class MainActivity extends XUIBaseActivity {

    /**
     * Tab view ids, in the same order as the pages array in onCreate; selectTab and the click
     * handlers use one position for both, so index i must mean the same page in each.
     */
    private static final int[] TABS = {R.id.tab_home, R.id.tab_forecast, R.id.tab_air, R.id.tab_mine};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Fragment[] pages = {new HomeFragment(), new ThirtyDayForecastFragment(), new AirQualityFragment(), new MineFragment()};
        ViewPager pager = findViewById(R.id.main_pager);
        // Keeping pages.length - 1 = 3 pages offscreen keeps all four attached, so going from the
        // first tab to the last never destroys and rebuilds a page.
        pager.setOffscreenPageLimit(pages.length - 1);
        // this adapter sets each page's user visible hint, which the tabs load on
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < TABS.length; i++) {
            // Copied into an effectively final local so each lambda captures this iteration's
            // index.
            int position = i;
            findViewById(TABS[i]).setOnClickListener(v -> pager.setCurrentItem(position, false));
        }
        // The page-change listener does not fire for the initial page, so the first tab is
        // coloured here.
        selectTab(0);
    }

    /**
     * Only the tab at position gets the primary colour and every other tab gets the grey, so
     * exactly one tab looks selected.
     */
    private void selectTab(int position) {
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) findViewById(TABS[i])).setTextColor(ContextCompat.getColor(this,
                    i == position ? R.color.colorPrimary : R.color.color_a4a4a4));
        }
    }
}
