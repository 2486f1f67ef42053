// Stand-in for the XPage library's XPageFragment (not served anywhere reachable): only the members this app calls.
package com.xuexiang.xpage.base;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.xuexiang.xpage.PageConfig;

/**
 * Base for page fragments.
 */
public class XPageFragment extends Fragment {

    /** Opens the page in a new container activity. */
    public void openPage(Class<? extends XPageFragment> clazz) {
        Activity activity = getActivity();
        // This always starts a new container activity, while XPage by default opens the page
        // inside the current activity.
        Intent intent = new Intent(activity, PageConfig.getInstance().getContainActivityClazz());
        intent.putExtra(XPageActivity.KEY_PAGE, clazz.getName());
        activity.startActivity(intent);
    }

    /** Goes back: pops the back stack if it has entries, otherwise closes the activity. */
    public void popToBack() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            activity.finish();
        }
    }
}
