// Stand-in for the XUI library's RecyclerViewHolder (not served anywhere reachable): only the members this app calls.
package com.xuexiang.xui.adapter.recyclerview;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder that finds the row's child views by id (cached) and sets them with chainable calls.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /** Called when a row is tapped. */
    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, T item, int position);
    }

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /** The child view with this id, looked up once then cached. */
    @SuppressWarnings("unchecked")
    private <V extends View> V findView(@IdRes int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public RecyclerViewHolder text(@IdRes int id, CharSequence value) {
        TextView view = findView(id);
        view.setText(value);
        return this;
    }

    public RecyclerViewHolder text(@IdRes int id, @StringRes int res) {
        TextView view = findView(id);
        view.setText(res);
        return this;
    }

    public RecyclerViewHolder image(@IdRes int id, @DrawableRes int res) {
        ImageView view = findView(id);
        view.setImageResource(res);
        return this;
    }

    public RecyclerViewHolder textColorId(@IdRes int id, @ColorRes int colorRes) {
        TextView view = findView(id);
        view.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    public RecyclerViewHolder backgroundResId(@IdRes int id, @DrawableRes int res) {
        View view = findView(id);
        view.setBackgroundResource(res);
        return this;
    }

    public RecyclerViewHolder click(@IdRes int id, View.OnClickListener listener) {
        View view = findView(id);
        view.setOnClickListener(listener);
        return this;
    }
}
