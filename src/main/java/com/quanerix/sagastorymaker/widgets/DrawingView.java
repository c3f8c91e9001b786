/*
 * Records strokes as Path and Paint pairs and replays them in order on each draw, with the stroke
 * in progress drawn last. Touch handling builds that stroke from DOWN to UP and only then commits
 * it. Undo and redo move the newest pair between the drawn lists and the undone lists. The colour,
 * size and mode setters only change fields that createPaint reads when the next stroke begins.
 */
package com.quanerix.sagastorymaker.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Finger drawing. Each stroke keeps its own Paint, so colour, size and eraser mode apply to the
 * strokes drawn after the change. Eraser strokes clear the pixels of the strokes below them on
 * the view's own layer. Touches pass through while drawing is disabled.
 */
public class DrawingView extends View {

    /**
     * paths and paints are parallel lists: index i of one pairs with index i of the other. Every
     * add, remove and clear touches both, so their sizes stay equal, which onDraw relies on when
     * it reads paints.get(i).
     */
    private final ArrayList<Path> paths = new ArrayList<>();
    private final ArrayList<Paint> paints = new ArrayList<>();
    /**
     * These act as a stack: undo pushes the newest drawn pair and redo pops the most recent one,
     * so redo brings strokes back in the reverse of the order they were undone.
     */
    private final ArrayList<Path> undonePaths = new ArrayList<>();
    private final ArrayList<Paint> undonePaints = new ArrayList<>();
    /**
     * Non-null only between ACTION_DOWN and ACTION_UP or ACTION_CANCEL. It is drawn on every frame
     * but joins paths only on UP.
     */
    private Path currentPath;
    private Paint currentPaint;
    private int paintColor = Color.BLACK;
    private int brushSize = 5;
    private boolean brushMode = true;
    private boolean drawingEnabled = true;
    /**
     * The previous touch point, used as the control point of the next smoothing curve.
     */
    private float lastX, lastY;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Has no effect on a stroke already under way, because that stroke's Paint was built at its
     * ACTION_DOWN.
     */
    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setBrushSize(int size) {
        brushSize = size;
    }

    /**
     * true draws with the brush, false erases.
     */
    public void setBrushMode(boolean brush) {
        brushMode = brush;
    }

    public void enableDrawing() {
        drawingEnabled = true;
    }

    public void disableDrawing() {
        drawingEnabled = false;
    }

    /**
     * Does nothing on an empty history. Otherwise the removed pair can be brought back by redo.
     */
    public void undo() {
        if (!paths.isEmpty()) {
            undonePaths.add(paths.remove(paths.size() - 1));
            undonePaints.add(paints.remove(paints.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undonePaths.isEmpty()) {
            paths.add(undonePaths.remove(undonePaths.size() - 1));
            paints.add(undonePaints.remove(undonePaints.size() - 1));
            invalidate();
        }
    }

    /**
     * Redo history is cleared as well, so cleared strokes cannot be restored.
     */
    public void clearCanvas() {
        paths.clear();
        paints.clear();
        undonePaths.clear();
        undonePaints.clear();
        invalidate();
    }

    /**
     * Builds a new Paint from the current settings. In eraser mode the CLEAR xfermode turns
     * covered pixels transparent, so the colour set on it has no visible effect.
     */
    private Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(brushSize);
        paint.setColor(paintColor);
        if (!brushMode) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The layer keeps eraser strokes from clearing what lies under this view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        // Order matters: an eraser stroke clears only strokes that come earlier in the list, and
        // later strokes paint over the erased area.
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath, currentPaint);
        }
        // Restoring the layer composites everything drawn into it onto the view's canvas.
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets views under this one receive the touch.
        if (!drawingEnabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new Path();
                // The Paint is captured now, so it is fixed for the whole stroke.
                currentPaint = createPaint();
                currentPath.moveTo(x, y);
                // A tap without a move still leaves a dot.
                currentPath.lineTo(x + 0.1f, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no stroke under way, for example after a cancel, is refused.
                if (currentPath == null) {
                    return false;
                }
                // The previous point is the control point and the curve ends at the midpoint. From
                // last (0,0) to finger (10,4), the curve bends towards (0,0) and ends at (5,2),
                // which smooths the corners between touch samples.
                currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (currentPath == null) {
                    return false;
                }
                // Curves end only at midpoints, so this final segment carries the stroke to where
                // the finger lifted.
                currentPath.lineTo(x, y);
                paths.add(currentPath);
                paints.add(currentPaint);
                // A new stroke ends the redo history.
                undonePaths.clear();
                undonePaints.clear();
                currentPath = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                // The unfinished stroke is dropped without being added to paths.
                currentPath = null;
                break;
        }
        // Redraws after every event so the live stroke follows the finger.
        invalidate();
        return true;
    }
}
