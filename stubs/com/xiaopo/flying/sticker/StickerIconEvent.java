// Stand-in for the unserved library com.xiaopo.flying.sticker, written for this project.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** What a sticker icon does when it is touched. */
public interface StickerIconEvent {
    void onActionDown(StickerView view, MotionEvent event);

    void onActionMove(StickerView view, MotionEvent event);

    void onActionUp(StickerView view, MotionEvent event);
}
