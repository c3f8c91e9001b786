/*
 * Moves a view by the finger's travel on screen and tells a tap from a drag. ACTION_DOWN records
 * the raw touch point and the view's position. ACTION_MOVE turns dragging on once the travel
 * leaves the touch slop, and from then on places the view at its start plus the travel. ACTION_UP
 * reports a tap to the click listener only when dragging never started.
 */
package com.quanerix.sagastorymaker;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.quanerix.sagastorymaker.callbacks.ViewClickListener;

/**
 * Drags the touched view with the finger. A touch that never moves beyond the touch slop is a tap
 * and is handed to the click listener, if one is set.
 */
public class DragTouchListener implements View.OnTouchListener {

    private ViewClickListener clickListener;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public void setClickListener(ViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = v.getX();
                startY = v.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates stay put while the view moves, unlike coordinates
                // relative to the view, so the travel is measured from a fixed point.
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging) {
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    // Squared distances spare a square root: with a slop of 8 px, a move of (6, 6)
                    // gives 72, above 64, so it starts a drag. Once true, dragging stays true
                    // until the next ACTION_DOWN.
                    dragging = dx * dx + dy * dy > slop * slop;
                }
                if (dragging) {
                    v.setX(startX + dx);
                    v.setY(startY + dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && clickListener != null) {
                    clickListener.onViewClick(v);
                }
                return true;
            // A cancelled gesture neither clicks nor moves the view back; it stays where the drag
            // left it.
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        // Actions not handled above, such as a second pointer going down, are not consumed.
        return false;
    }
}
