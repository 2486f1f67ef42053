// Stand-in for the XUI library's CircleProgressView (not served anywhere reachable): only the members this app calls.
package com.xuexiang.xui.widget.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top to a percentage (0..100), animated.
 */
public class CircleProgressView extends View {

    /** Told when the fill animation starts, moves and ends. */
    public interface CircleProgressUpdateListener {
        void onCircleProgressStart(View view);

        void onCircleProgressUpdate(View view, float progress);

        void onCircleProgressFinished(View view);
    }

    private static final int TICK_COUNT = 40;
    private static final long DURATION_MS = 1000;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    private boolean mGraduatedEnabled;
    private float mEndProgress;
    private float mProgress;
    private ValueAnimator mAnimator;
    private CircleProgressUpdateListener mListener;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Colors and widths are fixed here, and XML attributes are ignored, while XUI's view reads
        // them from its own styleable attributes.
        super(context, attrs, defStyleAttr);
        float stroke = dp(8);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(Color.parseColor("#E0E0E0"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#4CAF50"));
        mTickPaint.setStyle(Paint.Style.STROKE);
        mTickPaint.setStrokeWidth(dp(1.5f));
        mTickPaint.setColor(Color.parseColor("#BDBDBD"));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** When true, tick marks are drawn round the ring. */
    public void setGraduatedEnabled(boolean enabled) {
        mGraduatedEnabled = enabled;
        invalidate();
    }

    /** The percentage the next animation fills to; clamped to 0..100. */
    public void setEndProgress(float endProgress) {
        mEndProgress = Math.max(0f, Math.min(100f, endProgress));
    }

    /** Animates the fill from 0 to the end progress over about a second. */
    public void startProgressAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final float end = mEndProgress;
        // The fill always starts at 0, while XUI's view animates from a start progress that can be
        // set.
        mAnimator = ValueAnimator.ofFloat(0f, end);
        mAnimator.setDuration(DURATION_MS);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
                if (mListener != null) {
                    mListener.onCircleProgressUpdate(CircleProgressView.this, mProgress);
                }
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                if (mListener != null) {
                    mListener.onCircleProgressStart(CircleProgressView.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCancelled) {
                    return;
                }
                mProgress = end;
                invalidate();
                if (mListener != null) {
                    mListener.onCircleProgressFinished(CircleProgressView.this);
                }
            }
        });
        mAnimator.start();
    }

    /** The progress currently drawn (0..100). */
    public float getProgress() {
        return mProgress;
    }

    public void setProgressViewUpdateListener(CircleProgressUpdateListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mTrackPaint.getStrokeWidth();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= stroke) {
            return;
        }
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        float radius = size / 2f - stroke / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        canvas.drawCircle(cx, cy, radius, mTrackPaint);
        canvas.drawArc(mOval, -90f, mProgress / 100f * 360f, false, mProgressPaint);

        if (mGraduatedEnabled) {
            // Short ticks just inside the ring.
            float outer = radius - stroke;
            float inner = outer - dp(6);
            if (inner > 0) {
                for (int i = 0; i < TICK_COUNT; i++) {
                    double angle = Math.toRadians(i * 360.0 / TICK_COUNT - 90.0);
                    float cos = (float) Math.cos(angle);
                    float sin = (float) Math.sin(angle);
                    canvas.drawLine(cx + inner * cos, cy + inner * sin,
                            cx + outer * cos, cy + outer * sin, mTickPaint);
                }
            }
        }
    }
}
