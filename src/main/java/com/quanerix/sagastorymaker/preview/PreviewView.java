package com.quanerix.sagastorymaker.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the bitmap in data inset by a padding and clipped to rounded corners, both set through
 * configure. Nothing is drawn while data is null.
 */
public class PreviewView extends View {

    public Bitmap data;
    private int inset;
    private int cornerRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF bounds = new RectF();
    private final Path clip = new Path();

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both values are in pixels.
     */
    public void configure(int inset, int cornerRadius) {
        this.inset = inset;
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    /**
     * Drops the inset and corners; data is left to the caller.
     */
    public void reset() {
        inset = 0;
        cornerRadius = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.isRecycled()) return;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        clip.reset();
        clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        canvas.drawBitmap(data, null, bounds, paint);
        canvas.restore();
    }
}
