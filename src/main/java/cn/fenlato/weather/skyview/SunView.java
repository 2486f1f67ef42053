/*
 * Custom view that draws a dashed half-ellipse between a rise time and a set time, with a baseline
 * under it, the two times as labels at its ends, and a dot at the point matching the current time.
 * setTimes() stores the labels, computes the fraction through the static position() helper and
 * invalidates. onDraw() then maps that fraction to an angle running from 180 to 0 degrees along
 * the arc. position() works without a view, and all geometry follows from the view's size, padding
 * and screen density.
 */
package cn.fenlato.weather.skyview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * A half-ellipse from rise (left) to set (right) with a dot where the current time stands on it.
 * Times are HH:mm; a set earlier than the rise is taken as the next day (a moon setting after
 * midnight).
 */
public class SunView extends View {

    /**
     * Dashed white stroke used for both the arc and the baseline.
     */
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String rise = "";
    private String set = "";
    /**
     * Fraction of the arc already travelled, 0 at the rise end and 1 at the set end; written only
     * by setTimes().
     */
    private float position;

    public SunView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2 * density);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        dotPaint.setColor(Color.rgb(255, 193, 7));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
    }

    public void setTimes(String rise, String set, String current) {
        // Null labels become empty so drawText never receives null; position() gets the raw
        // arguments and handles null or empty itself.
        this.rise = rise == null ? "" : rise;
        this.set = set == null ? "" : set;
        position = position(rise, set, current);
        // Requests a redraw because onDraw reads the fields just changed.
        invalidate();
    }

    /**
     * How far current stands between rise and set, from 0 to 1; 0 when a time is missing.
     */
    public static float position(String rise, String set, String current) {
        if (TextUtils.isEmpty(rise) || TextUtils.isEmpty(set) || TextUtils.isEmpty(current)) {
            return 0;
        }
        int start = minutes(rise);
        int end = minutes(set);
        int now = minutes(current);
        // Example: rise 18:00, set 06:00, now 02:00 gives start 1080 and end 360+1440=1800. Now
        // becomes 120+1440=1560, so the fraction is (1560-1080)/720 = 0.667.
        if (end < start) {
            // sets after midnight: the hours before the set belong to the night that began at the rise
            if (now < end) {
                now += 24 * 60;
            }
            end += 24 * 60;
        }
        // Equal times would divide by zero, so the dot is placed at the rise end instead.
        if (end == start) {
            return 0;
        }
        // Clamped to the arc: rise 06:00, set 18:00, now 20:00 gives 840/720 = 1.17, drawn as 1; a
        // time before the rise is drawn as 0.
        return Math.max(0f, Math.min(1f, (now - start) / (float) (end - start)));
    }

    /**
     * Reads HH:mm as minutes since midnight, so "06:30" gives 390. Text without a colon or with
     * non-digit parts throws instead of returning a default.
     */
    private static int minutes(String time) {
        String[] parts = time.trim().split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        // Room kept below the baseline for the time labels.
        float textHeight = textPaint.getTextSize() + 4 * density;
        // The 24dp side margins leave space for the labels and for the baseline's 12dp overhang
        // beyond the arc.
        float left = getPaddingLeft() + 24 * density;
        float right = getWidth() - getPaddingRight() - 24 * density;
        float bottom = getHeight() - getPaddingBottom() - textHeight;
        float top = getPaddingTop() + 8 * density;
        // The view is too small to hold the arc, so nothing is drawn rather than an inverted oval.
        if (right <= left || bottom <= top) {
            return;
        }
        // The oval's bottom is mirrored below the baseline (2*bottom - top), so its centre lies on
        // the baseline and its upper half spans exactly from top to bottom.
        oval.set(left, top, right, 2 * bottom - top);
        // Starting at 180 degrees and sweeping 180 draws the upper half, left to right through the
        // top.
        canvas.drawArc(oval, 180, 180, false, arcPaint);
        canvas.drawLine(left - 12 * density, bottom, right + 12 * density, bottom, arcPaint);
        // Position 0 gives angle pi (left end), 0.5 gives pi/2 (top), and 1 gives 0 (right end).
        double angle = Math.PI * (1 - position);
        float cx = oval.centerX() + (float) (oval.width() / 2 * Math.cos(angle));
        // Screen y grows downward, so the height above the baseline is subtracted from it.
        float cy = bottom - (float) ((bottom - top) * Math.sin(angle));
        canvas.drawCircle(cx, cy, 6 * density, dotPaint);
        canvas.drawText(rise, left - 12 * density, getHeight() - getPaddingBottom() - 2 * density, textPaint);
        // Right-aligned: the label's measured width is subtracted so it ends 12dp past the arc,
        // mirroring the rise label, which starts 12dp before it.
        canvas.drawText(set, right - textPaint.measureText(set) + 12 * density, getHeight() - getPaddingBottom() - 2 * density, textPaint);
    }
}
