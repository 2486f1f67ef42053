/*
 * Binds the RecyclerView with id recycle_control from the given root view into the fragment's
 * rcControl field, and clears that field again on unbind.
 */
package cn.fenlato.weather.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fenlato.weather.R;

public class CityManageFragment_ViewBinding implements Unbinder {
    private CityManageFragment target;

    public CityManageFragment_ViewBinding(CityManageFragment target, View source) {
        this.target = target;

        target.rcControl = Utils.findRequiredViewAsType(source, R.id.recycle_control, "field 'rcControl'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CityManageFragment target = this.target;
        // A second unbind call fails fast, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcControl = null;
    }
}
