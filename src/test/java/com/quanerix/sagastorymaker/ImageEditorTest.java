/*
 * Robolectric tests of the photo editor that MainActivity opens when given a SELECTED_IMAGES path:
 * saving, pen drawing with colour, size, undo, redo, eraser and clear, graffiti stamps, stickers
 * with edited text, and back handling. openEditor writes a photo into a temporary folder and
 * starts the activity on it. Helpers click views, click list rows and send touches to the overlay,
 * each followed by an idle so posted work has run. Results are checked through ShadowCanvas's
 * record of drawn paths or by counting non-transparent pixels the view draws into a bitmap.
 */
package com.quanerix.sagastorymaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.sagastorymaker.activities.MainActivity;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ImageEditorTest {

    /**
     * The rule creates a fresh folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File photo;
    private MainActivity activity;
    private View overlay;

    /** Writes a blue 400x300 jpg and starts MainActivity with its path, as the story editor does. */
    private void openEditor() throws Exception {
        photo = tmp.newFile("photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // A blue photo, so a red stamp saved over it can be told apart.
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // JPEG is lossy, so later colour checks use ranges, not exact values.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("SELECTED_IMAGES", photo.getPath());
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Every tap and drag goes to this overlay, and its size sets the bitmaps the views are
        // drawn into.
        overlay = activity.findViewById(R.id.fl_sub);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void clickItem(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, with no meta keys.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // Dispatched rather than passed to onTouchEvent, so listeners and any child views get the
        // event as they would a real touch.
        view.dispatchTouchEvent(event);
        // Returns the event to the MotionEvent pool once dispatch has finished.
        event.recycle();
    }

    /** A finger drag over the picture's overlay, in ten moves. */
    private void drag(float x0, float y0, float x1, float y1) {
        touch(overlay, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            // Ten evenly spaced moves, the last one at the end point, before lifting there.
            touch(overlay, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        touch(overlay, MotionEvent.ACTION_UP, x1, y1);
        ShadowLooper.idleMainLooper();
    }

    private void tap(float x, float y) {
        touch(overlay, MotionEvent.ACTION_DOWN, x, y);
        touch(overlay, MotionEvent.ACTION_UP, x, y);
        ShadowLooper.idleMainLooper();
    }

    private ShadowCanvas drawnBy(int viewId) {
        // The returned shadow exposes the path and paint pairs the view drew, which the drawing
        // test counts and inspects.
        Canvas canvas = new Canvas(Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888));
        activity.findViewById(viewId).draw(canvas);
        return shadowOf(canvas);
    }

    /** Non-transparent pixels the view draws in the columns [left, right). */
    private int inkedPixels(int viewId, int left, int right) {
        Bitmap bitmap = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
        activity.findViewById(viewId).draw(new Canvas(bitmap));
        int count = 0;
        for (int x = left; x < right; x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Any pixel with non-zero alpha counts as ink, however faint.
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) count++;
            }
        }
        return count;
    }

    @Test
    public void saveDrawsOverlayOverPhotoWritesItAndReturnsIt() throws Exception {
        openEditor();
        click(R.id.graffiti);
        // One stamp of the first brush (red at its centre) in the middle of the picture.
        tap(overlay.getWidth() / 2f, overlay.getHeight() / 2f);

        // Done writes the result back over the same file.
        click(R.id.iv_done);

        Bitmap saved = BitmapFactory.decodeFile(photo.getPath());
        // The saved image keeps the photo's 400x300 size, so its centre (200,150) matches the
        // tapped centre of the overlay.
        assertEquals(400, saved.getWidth());
        assertEquals(300, saved.getHeight());
        int middle = saved.getPixel(200, 150);
        // The centre must read as red over the blue photo. The hex value is the failure message.
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 150 && Color.blue(middle) < 120);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent points back at the photo's path.
        assertEquals(photo.getPath(), shadowOf(activity).getResultIntent().getData().getPath());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawStrokeUsesColourAndSizeAndUndoesAndRedoes() throws Exception {
        openEditor();
        click(R.id.draw);
        click(R.id.cv_draw_color);
        // Picks colour 2, so the stroke must carry R.array.color_list[2].
        clickItem(R.id.rv_draw_color, 2);
        click(R.id.cv_brush_size);
        View slider = activity.findViewById(R.id.sb_brush_size);
        // A press and lift at the slider's right edge, after which the stroke is expected to be
        // 150 wide.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth(), slider.getHeight() / 2f);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth(), slider.getHeight() / 2f);

        drag(10, overlay.getHeight() / 2f, overlay.getWidth() - 10, overlay.getHeight() / 2f);
        ShadowCanvas drawn = drawnBy(R.id.drawing);
        // One drag makes exactly one recorded path.
        assertEquals(1, drawn.getPathPaintHistoryCount());
        Paint paint = drawn.getDrawnPathPaint(0);
        assertEquals(activity.getResources().getIntArray(R.array.color_list)[2], paint.getColor());
        assertEquals(150f, paint.getStrokeWidth(), 0f);

        click(R.id.iv_draw_undo);
        // Undo removes that path and redo brings it back.
        assertEquals(0, drawnBy(R.id.drawing).getPathPaintHistoryCount());
        click(R.id.iv_draw_redo);
        assertEquals(1, drawnBy(R.id.drawing).getPathPaintHistoryCount());

        click(R.id.cv_eraser);
        drag(10, 10, overlay.getWidth() - 10, 10);
        // The second path, index 1, is the eraser stroke and carries an xfermode.
        assertNotNull(drawnBy(R.id.drawing).getDrawnPathPaint(1).getXfermode());
        click(R.id.cv_draw_clear);
        // Clear removes every stroke.
        assertEquals(0, drawnBy(R.id.drawing).getPathPaintHistoryCount());
    }

    @Test
    public void graffitiStrokeStampsBrushAlongDragAndUndoes() throws Exception {
        openEditor();
        int width = overlay.getWidth();
        click(R.id.graffiti);
        // Uses the brush at list position 1.
        clickItem(R.id.rv_list, 1);

        drag(10, overlay.getHeight() / 2f, width - 10, overlay.getHeight() / 2f);
        // Ink in both the left and right quarters shows the stamps cover the drag from end to end.
        assertTrue(inkedPixels(R.id.graffitiview, 0, width / 4) > 0);
        assertTrue(inkedPixels(R.id.graffitiview, width * 3 / 4, width) > 0);

        click(R.id.iv_draw_undo);
        // One undo empties the whole view, so the drag was a single stroke.
        assertEquals(0, inkedPixels(R.id.graffitiview, 0, width));
        drag(10, 10, width - 10, 10);
        // Clear all also removes the second drag.
        click(R.id.iv_clear_all);
        assertEquals(0, inkedPixels(R.id.graffitiview, 0, width));
    }

    @Test
    public void stickerAndEditedTextAreAdded() throws Exception {
        openEditor();
        StickerView stickers = activity.findViewById(R.id.stickerHolderView);
        click(R.id.sticker);
        clickItem(R.id.rv_list, 0);
        // Picking list item 0 adds a DrawableSticker and makes it current.
        assertTrue(stickers.getCurrentSticker() instanceof DrawableSticker);
        click(R.id.list_back);

        click(R.id.texSticker);
        // A new text sticker starts with the demoText string.
        assertEquals(activity.getString(R.string.demoText), ((TextSticker) stickers.getCurrentSticker()).getText());
        // A double tap on the text (added in the centre) opens the text field with its text.
        tap(overlay.getWidth() / 2f, overlay.getHeight() / 2f);
        tap(overlay.getWidth() / 2f, overlay.getHeight() / 2f);
        EditText field = activity.findViewById(R.id.textSelected);
        assertTrue(field.isShown());
        assertEquals(activity.getString(R.string.demoText), field.getText().toString());
        field.setText("Hello");
        click(R.id.iv_text_done);
        assertFalse(field.isShown());
        // Done hides the field and applies the edited text to the current sticker.
        assertEquals("Hello", ((TextSticker) stickers.getCurrentSticker()).getText());

        click(R.id.texSticker);
        click(R.id.tv_alignment);
        // The alignment option shows the right-align button.
        assertTrue(activity.findViewById(R.id.btn_right_align).isShown());
    }

    @Test
    public void backClosesToolThenTwoPressesWithinTwoSecondsLeave() throws Exception {
        openEditor();
        click(R.id.sticker);
        click(R.id.iv_back);
        // The first back closes the tool's options and shows the main tools again.
        assertTrue(activity.findViewById(R.id.containerMainTools).isShown());
        assertFalse(activity.findViewById(R.id.containerOptionsList).isShown());

        click(R.id.iv_back);
        // The next back only shows the toast and does not leave.
        assertEquals(activity.getString(R.string.pressBackAgainToExit), ShadowToast.getTextOfLatestToast());
        // After 2.1 s the earlier press no longer counts, so the following press starts a new
        // window instead of leaving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        click(R.id.iv_back);
        assertFalse(activity.isFinishing());
        // A press 1 s after that one falls inside the window and finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        click(R.id.iv_back);
        assertTrue(activity.isFinishing());
    }
}
