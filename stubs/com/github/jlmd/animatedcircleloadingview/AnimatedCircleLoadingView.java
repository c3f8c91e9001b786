// Stand-in for the unserved library com.github.jlmd.animatedcircleloadingview, written for this project.
package com.github.jlmd.animatedcircleloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring whose arc and centre text show the percent given; green with a tick when done, red with a cross on failure. */
public class AnimatedCircleLoadingView extends View {
    private static final int IDLE = 0, RUNNING = 1, OK = 2, FAILED = 3;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int state = IDLE;
    private int percent;

    public AnimatedCircleLoadingView(Context context) {
        this(context, null);
    }

    public AnimatedCircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void startDeterminate() {
        state = RUNNING;
        percent = 0;
        invalidate();
    }

    public void setPercent(int percent) {
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public void stopOk() {
        state = OK;
        percent = 100;
        invalidate();
    }

    public void stopFailure() {
        state = FAILED;
        invalidate();
    }

    public void resetLoading() {
        state = IDLE;
        percent = 0;
        invalidate();
    }

    /**
     * Draws one still frame from the current state and percent, with the ring and its centre text.
     * The library's view animates its stages, including the finish with a tick or cross; each call
     * here only sets the state and redraws at once.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (state == IDLE) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 15f;
        float r = size / 2f - stroke;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(state == OK ? 0xFF4CAF50 : state == FAILED ? 0xFFF44336 : 0xFF2196F3);
        canvas.drawArc(oval, -90, state == RUNNING ? percent * 3.6f : 360, false, ringPaint);
        String text = state == OK ? "\u2713" : state == FAILED ? "\u2717" : percent + "%";
        textPaint.setColor(ringPaint.getColor());
        textPaint.setTextSize(r / 2f);
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
