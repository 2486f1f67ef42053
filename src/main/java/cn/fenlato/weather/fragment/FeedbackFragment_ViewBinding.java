/*
 * Wires the feedback fragment's views from its root view. It fills etFeedbackInfo and attaches a
 * debouncing click listener to the submit button that forwards to onViewClicked. unbind may run
 * only once; it clears the field and detaches the listener.
 */
package cn.fenlato.weather.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenlato.weather.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same button it was set on.
     */
    private View subFeedbackView;

    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
        this.target = target;

        target.etFeedbackInfo = Utils.findRequiredViewAsType(source, R.id.feedbackInfo, "field 'etFeedbackInfo'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.subFeedback, "method 'onViewClicked'");
        subFeedbackView = view;
        // DebouncingOnClickListener ignores extra clicks that arrive before the first one's
        // handling pass has finished on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etFeedbackInfo = null;

        subFeedbackView.setOnClickListener(null);
        subFeedbackView = null;
    }
}
