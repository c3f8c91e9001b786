/*
 * A slider that maps values to x positions between one thumb radius from each edge, both for
 * drawing and, in reverse, for touches. Touches set the progress from the finger's x, clamp it and
 * report it to the listener on every move, then once more with a stop call on UP or CANCEL.
 * setRange and setProgress also clamp but never notify the listener.
 */
package com.quanerix.sagastorymaker.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal slider over [min, max]. The bar between the start point and the thumb is drawn in
 * the thumb colour. Dragging moves the thumb and reports the value as a float.
 */
public class StartPointSeekBar extends View {

    /**
     * Values reach listeners as float, narrowed from the double kept inside.
     */
    public interface OnSeekChangeListener {
        void onProgressChanged(StartPointSeekBar seekBar, float progress);

        void onStopTracking(StartPointSeekBar seekBar, float progress);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * start is where the coloured bar begins. progress and start are passed through clamp whenever
     * they are set.
     */
    private double min = 0, max = 100, start = 0;
    private double progress = 0;
    private float thumbRadius;
    private OnSeekChangeListener listener;

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp in pixels: at density 2 the radius is 20 px, and both bar strokes are about 6.7 px
        // wide.
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(thumbRadius / 3);
        thumbPaint.setColor(Color.DKGRAY);
        thumbPaint.setStrokeWidth(thumbRadius / 3);
    }

    /**
     * The start point is clamped into the range, so (5, 150, 0) anchors the bar at 5.
     */
    public void setRange(double min, double max, double start) {
        this.min = min;
        this.max = max;
        this.start = clamp(start);
        // Re-clamps the current progress so a narrower range cannot leave the thumb outside it:
        // progress 80 with range (0, 50, 0) becomes 50.
        this.progress = clamp(progress);
        invalidate();
    }

    /**
     * Does not call the listener; only touches do.
     */
    public void setProgress(double value) {
        progress = clamp(value);
        invalidate();
    }

    public double getProgress() {
        return progress;
    }

    public void setThumbColor(int color) {
        thumbPaint.setColor(color);
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /**
     * With range 0 to 100, 130 becomes 100 and -5 becomes 0.
     */
    private double clamp(double value) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * With width 240 and radius 20 the track is 200 px, so value 25 in 0 to 100 maps to 20 + 0.25
     * * 200 = 70. An empty range maps every value to the left end instead of dividing by zero.
     */
    private float valueToX(double value) {
        float width = getWidth() - 2 * thumbRadius;
        return (float) (thumbRadius + (max == min ? 0 : (value - min) / (max - min)) * width);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for three thumb radii of height, which the parent's spec can override. The width is
        // whatever the parent's spec gives.
        int height = resolveSize(Math.round(thumbRadius * 3), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawLine(thumbRadius, cy, getWidth() - thumbRadius, cy, trackPaint);
        // Runs from start to the thumb, so the bar grows leftwards when progress is below start.
        canvas.drawLine(valueToX(start), cy, valueToX(progress), cy, thumbPaint);
        canvas.drawCircle(valueToX(progress), cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float width = getWidth() - 2 * thumbRadius;
        // Inverse of valueToX: with width 240 and radius 20, a touch at x 70 gives fraction 0.25
        // and progress 25. Touches past either end give fractions outside 0 to 1, which clamp
        // catches. Before layout the width is zero or less, so the fraction is 0 and progress is
        // min.
        double fraction = width <= 0 ? 0 : (event.getX() - thumbRadius) / width;
        progress = clamp(min + fraction * (max - min));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops scrolling parents from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // falls through: the touched position is reported as the first change
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onProgressChanged(this, (float) progress);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    // The lift position is reported once more before the stop call, so listeners
                    // that only handle changes still see the final value.
                    listener.onProgressChanged(this, (float) progress);
                    listener.onStopTracking(this, (float) progress);
                }
                break;
        }
        invalidate();
        return true;
    }
}
