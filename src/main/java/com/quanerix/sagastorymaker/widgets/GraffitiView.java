/*
 * Keeps each stroke as a list of stamp centres, paired by index with the brush bitmap chosen when
 * the stroke began. onDraw draws that bitmap centred on every point. Touch events add points at a
 * spacing of half the brush width, carrying any leftover distance to the next event. The caller
 * supplies the brush list and active index, and touches are ignored until both are valid and
 * drawing is on.
 */
package com.quanerix.sagastorymaker.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Stamps the active brush bitmap along the finger's path, one stamp every half brush width. Each
 * drag is one stroke, which undo removes as a whole.
 */
public class GraffitiView extends View {

    /**
     * Held by reference to the caller's list. The active index is checked against it on every
     * touch event.
     */
    private ArrayList<Bitmap> brushList = new ArrayList<>();
    private int activeBrush;
    private boolean draw;
    /**
     * strokeBrushes.get(i) is the bitmap for strokes.get(i), so choosing another brush later
     * leaves earlier strokes unchanged.
     */
    private final ArrayList<Bitmap> strokeBrushes = new ArrayList<>();
    private final ArrayList<ArrayList<PointF>> strokes = new ArrayList<>();
    private float lastX, lastY;

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrushList(ArrayList<Bitmap> brushList) {
        this.brushList = brushList;
    }

    public void setActiveBrush(int index) {
        activeBrush = index;
    }

    /**
     * Touches pass through while drawing is off.
     */
    public void setDraw(boolean draw) {
        this.draw = draw;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            strokeBrushes.remove(strokeBrushes.size() - 1);
            invalidate();
        }
    }

    public void clearAll() {
        strokes.clear();
        strokeBrushes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < strokes.size(); i++) {
            Bitmap brush = strokeBrushes.get(i);
            for (PointF p : strokes.get(i)) {
                // Centres the bitmap on the point: a 40x40 brush at (100,50) is drawn with its
                // top-left corner at (80,30).
                canvas.drawBitmap(brush, p.x - brush.getWidth() / 2f, p.y - brush.getHeight() / 2f, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is checked for every event, so touches pass through while the index is outside the
        // list.
        if (!draw || activeBrush < 0 || activeBrush >= brushList.size()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ArrayList<PointF> stroke = new ArrayList<>();
                // The first stamp goes at the touch-down point, so a tap alone leaves one stamp.
                stroke.add(new PointF(x, y));
                strokes.add(stroke);
                strokeBrushes.add(brushList.get(activeBrush));
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
            // UP is handled like MOVE, laying any stamps still due up to the lift point.
            case MotionEvent.ACTION_UP:
                if (strokes.isEmpty()) {
                    return false;
                }
                ArrayList<PointF> current = strokes.get(strokes.size() - 1);
                // Spacing comes from this stroke's own bitmap. The floor of 1 px keeps the loop
                // below finite for bitmaps under 2 px wide.
                float spacing = Math.max(1f, strokeBrushes.get(strokes.size() - 1).getWidth() / 2f);
                float distance = (float) Math.hypot(x - lastX, y - lastY);
                // Stamps are laid at even steps from the last stamp towards the finger.
                while (distance >= spacing) {
                    // Steps one spacing along the line to the finger. With spacing 20, last (0,0)
                    // and finger (50,0), stamps land at x 20 and 40. The remaining 10 px stays
                    // unstamped, and the next event measures from x 40.
                    lastX += (x - lastX) * spacing / distance;
                    lastY += (y - lastY) * spacing / distance;
                    current.add(new PointF(lastX, lastY));
                    distance -= spacing;
                }
                break;
        }
        invalidate();
        return true;
    }
}
