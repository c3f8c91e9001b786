/*
 * Opens the story editor through Home's openPhotoToVideo and checks what it does with photos,
 * text, stickers, music, background, format and animation time. openEditor grants storage
 * permissions, builds MainActivity, opens a template and keeps the story layout in the story
 * field, whose lists of image, text and frame views most tests read. Photos are JPEG files in a
 * JUnit temporary folder, handed back through receiveResult as picker or camera results. The
 * reorder tests continue in SwapAndEditActivity and feed its result back to MainActivity through
 * the request kept in swap. Timing follows the main looper: idle runs pending work, and advance
 * moves the clock in 100 ms steps.
 */
package com.quanerix.sagastorymaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quanerix.sagastorymaker.activities.MainActivity;
import com.quanerix.sagastorymaker.activities.SwapAndEditActivity;
import com.quanerix.sagastorymaker.adapters.EditItemAdapter;
import com.quanerix.sagastorymaker.fragments.HomeFragment;
import com.quanerix.sagastorymaker.fragments.PhotoToVideoFragment;
import com.quanerix.sagastorymaker.h.PlaybackController;
import com.quanerix.sagastorymaker.model.MenuItem2;
import com.quanerix.sagastorymaker.widgets.AnimFrameLayout;
import com.quanerix.sagastorymaker.widgets.CustomFrameLayout;
import com.xiaopo.flying.sticker.DrawableSticker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The story editor (issues 4 and 5), opened from Home as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryEditorTest {

    /**
     * Holds the photo files; JUnit deletes them after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private MainActivity activity;
    private CustomFrameLayout story;
    /**
     * The reorder screen's start request, kept by openReorderScreen so the test can deliver that
     * screen's result back to MainActivity.
     */
    private ShadowActivity.IntentForResult swap;

    /** Starts the app and opens a template of Home's category in the editor. */
    private void openEditor(int category, int template) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((HomeFragment) activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()))
                .openPhotoToVideo(category, template);
        idle();
        // Looked up once the editor is shown; tests that let the story build over later frames
        // look it up again.
        story = activity.findViewById(R.id.record_layout);
    }

    private static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Advances the clock in steps of 100 ms, so every step draws a frame. */
    private static void advance(int millis) {
        // For 1000 this runs ten 100 ms steps; a value that is not a multiple of 100 rounds up, so
        // 150 gives two steps.
        for (int i = 0; i < millis; i += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps a row of a list; rows with a frame take the tap there. */
    private void clickItem(int listId, int position) {
        View row = ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
        (row.findViewById(R.id.frame) != null ? row.findViewById(R.id.frame) : row).performClick();
        idle();
    }

    /** Opens a category of the bottom bar, then (tool >= 0) one of its tools. */
    private void openTool(int category, int tool) {
        ((TabLayout) activity.findViewById(R.id.tlcatLayout)).getTabAt(category).select();
        idle();
        // A negative tool only switches category, for categories whose contents are reached by
        // their own buttons.
        if (tool >= 0) {
            ((TabLayout) activity.findViewById(R.id.tlBottomLayout)).getTabAt(tool).select();
            idle();
        }
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        // All events of one gesture share downTime, while the event time is now. The event is
        // recycled after dispatch because obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private Uri photo(int color) throws Exception {
        File file = tmp.newFile();
        // A 60 by 80 bitmap of one colour, saved as a JPEG at quality 90. Photos of different
        // colours give files with different bytes, which the copy checks rely on.
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    private PhotoToVideoFragment editor() {
        return (PhotoToVideoFragment) activity.getSupportFragmentManager().findFragmentByTag(PhotoToVideoFragment.class.getName());
    }

    @Test
    public void openingTemplateBuildsItsLayersAndPlaysThePreview() {
        // Frames then come only as the clock advances, so the animation can be watched.
        ShadowChoreographer.setPaused(true);
        openEditor(0, 0);
        // The story is built a few frames after the editor opens.
        advance(1000);
        // Looked up again after the frames have run, so the view checked is the one holding the
        // built story.
        story = activity.findViewById(R.id.record_layout);

        // The presentation action bar stays gone while the editor is open.
        assertEquals(View.GONE, activity.findViewById(R.id.present_action_bar).getVisibility());
        assertEquals(1, story.imageViews.size());
        assertEquals("Explore Dubai", story.textViews.get(0).getText().toString());
        // The template's animation (ANIM_1) slides the photo's cover frame down over 3 seconds.
        View frame = story.frameLayouts.get(0);
        float first = frame.getTranslationY();
        advance(1000);
        float second = frame.getTranslationY();
        // A value above 0, growing from one second to the next and still below the frame height,
        // shows the downward slide in progress.
        assertTrue(first + " then " + second, 0 < first && first < second && second < frame.getHeight());
    }

    @Test
    public void pickedPhotoFillsTheTappedSlot() throws Exception {
        openEditor(0, 2);
        // Tapping slot 1 of template 2 starts an ACTION_GET_CONTENT pick, whose request code must
        // be 23.
        story.imageViews.get(1).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(23, pick.requestCode);

        Uri picked = photo(Color.RED);
        // Delivers the picked file's URI as the result of that request.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        // The slot holds a local copy of the picked file.
        String path = story.imageList.get(1);
        // The slot holds a .jpg under the app's files directory with the same bytes as the picked
        // file, and the view records that path as a tag.
        assertTrue(path, path.startsWith(activity.getFilesDir().getPath()) && path.endsWith(".jpg"));
        assertArrayEquals(Files.readAllBytes(new File(picked.getPath()).toPath()), Files.readAllBytes(new File(path).toPath()));
        assertEquals(path, story.imageViews.get(1).getTag(R.string.imageview_path));
    }

    @Test
    public void photosArrivingAfterTheEditorClosedOpenInThePhotoList() throws Exception {
        // Starts two requests, the camera and then the add-page picker, and leaves the editor
        // before either one answers.
        openEditor(0, 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera request must use code 6969. The resolver is told to return the taken photo's
        // bytes when cameraImageUri is read.
        activity.openCamera(null);
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(6969, shot.requestCode);
        Uri taken = photo(Color.RED);
        shadowOf(activity.getContentResolver()).registerInputStream(activity.cameraImageUri, new FileInputStream(taken.getPath()));
        click(R.id.ivAddPage);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        activity.onBackPressed();
        idle();
        assertEquals(null, editor());

        // The camera result carries no data intent; the photo is read from cameraImageUri instead.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        Uri picked = photo(Color.BLUE);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Started activities are read back newest first.
        for (Uri photo : new Uri[]{picked, taken}) {
            Intent list = shadowOf(activity).getNextStartedActivity();
            assertEquals(SwapAndEditActivity.class.getName(), list.getComponent().getClassName());
            // Each list screen gets a one-item SELECTED_IMAGES list inside the bundle extra,
            // holding a copy with its source photo's bytes.
            List<String> copies = list.getBundleExtra("bundle").getStringArrayList("SELECTED_IMAGES");
            assertEquals(1, copies.size());
            assertArrayEquals(Files.readAllBytes(new File(photo.getPath()).toPath()), Files.readAllBytes(new File(copies.get(0)).toPath()));
            // Opened for no result, done still closes the list.
            SwapAndEditActivity swapper = Robolectric.buildActivity(SwapAndEditActivity.class, list).setup().get();
            swapper.findViewById(R.id.iv_done).performClick();
            idle();
            // Done finishes the list screen even though nothing waits for its result.
            assertTrue(swapper.isFinishing());
        }
    }

    @Test
    public void cameraWithoutACameraAppLeavesNoEmptyGalleryRow() {
        openEditor(0, 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With activity checks on, no camera app resolves the capture intent, so starting it
        // fails.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.openCamera(null);
        // The camera URI is cleared, and the one media store entry made for the shot is deleted;
        // its URI lies under the external images URI.
        assertEquals(null, activity.cameraImageUri);
        List<Uri> deleted = shadowOf(activity.getContentResolver()).getDeletedUris();
        assertEquals(1, deleted.size());
        assertTrue(deleted.get(0).toString(), deleted.get(0).toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    /** Fills the first slots of a template with photos of these colours, then opens the reorder screen on them. */
    private SwapAndEditActivity openReorderScreen(int... colors) throws Exception {
        openEditor(0, 2);
        click(R.id.ivAddPage);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // A raw-URI clip with an empty label. Each colour after the first is added as another
        // item, so one result carries all the photos.
        ClipData clip = ClipData.newRawUri("", photo(colors[0]));
        for (int i = 1; i < colors.length; i++) {
            clip.addItem(new ClipData.Item(photo(colors[i])));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, data);
        idle();

        // Edit mode starts the reorder screen for a result; the request is kept in swap for the
        // result later.
        click(R.id.ivEditMode);
        swap = shadowOf(activity).getNextStartedActivityForResult();
        SwapAndEditActivity swapper = Robolectric.buildActivity(SwapAndEditActivity.class, swap.intent).setup().get();
        idle();
        return swapper;
    }

    /** A long press on a tile of the list, then a drag of it to (x, y). */
    private static void drag(RecyclerView list, View tile, float x, float y) {
        // The drag starts at the tile's centre.
        float x0 = tile.getLeft() + tile.getWidth() / 2f;
        float y0 = tile.getTop() + tile.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x0, y0);
        // Holding 100 ms past the long-press timeout turns the touch into a drag.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        for (int i = 1; i <= 10; i++) {
            // Ten moves each cover a tenth of the way, so i = 5 is half way; the 20 ms between
            // moves lets the list follow.
            touch(list, down, MotionEvent.ACTION_MOVE, x0 + (x - x0) * i / 10, y0 + (y - y0) * i / 10);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        touch(list, down, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    @Test
    public void reorderedPhotosComeBackIntoTheSlots() throws Exception {
        SwapAndEditActivity swapper = openReorderScreen(Color.RED, Color.GREEN, Color.BLUE);
        List<String> picked = new ArrayList<>(story.imageList.subList(0, 3));
        // The request uses SwapAndEditActivity's request code, and the intent marks the screen as
        // started for a result.
        assertEquals(SwapAndEditActivity.selectionRequestCode, swap.requestCode);
        assertTrue(swap.intent.getBooleanExtra("isResultingActivity", false));
        // A long press on the first photo, then a drag onto the second, swaps them.
        RecyclerView list = swapper.findViewById(R.id.rv_image);
        View first = list.getChildAt(0);
        // Dropped at tile 1's right edge, level with the centre of tile 0.
        drag(list, first, list.getChildAt(1).getRight(), first.getTop() + first.getHeight() / 2f);
        // The duplicate button of the (moved) first row copies that row's photo.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_duplicate).performClick();
        idle();
        swapper.findViewById(R.id.iv_done).performClick();
        assertTrue(swapper.isFinishing());

        shadowOf(activity).receiveResult(swap.intent, shadowOf(swapper).getResultCode(), shadowOf(swapper).getResultIntent());
        idle();
        // The picks start as 0, 1, 2. The swap gives 1, 0, 2, and duplicating the first row places
        // a copy next to it, giving 1, 1, 0, 2.
        assertEquals(Arrays.asList(picked.get(1), picked.get(1), picked.get(0), picked.get(2)), story.imageList.subList(0, 4));
        // The first slot's view now shows the photo that moved to the front.
        assertEquals(picked.get(1), story.imageViews.get(0).getTag(R.string.imageview_path));
    }

    @Test
    public void photoDraggedToAnotherRowComesBackInTheOrderShown() throws Exception {
        SwapAndEditActivity swapper = openReorderScreen(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        RecyclerView list = swapper.findViewById(R.id.rv_image);
        // Each tile shows the photo it was bound to; the drag moves tiles without binding them again.
        Map<RecyclerView.ViewHolder, String> shows = new HashMap<>();
        for (int i = 0; i < 4; i++) {
            shows.put(list.findViewHolderForAdapterPosition(i), story.imageList.get(i));
        }
        // Photo 1 goes straight down onto photo 4, the tile below it in the three-column grid.
        View below = list.getChildAt(3);
        drag(list, list.getChildAt(0), below.getLeft() + below.getWidth() / 2f, below.getBottom());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            shown.add(shows.get(list.findViewHolderForAdapterPosition(i)));
        }
        // Photo 0 leaves the front and lands at position 3, while photos 1 to 3 each move up one:
        // 1, 2, 3, 0.
        assertEquals(Arrays.asList(story.imageList.get(1), story.imageList.get(2), story.imageList.get(3), story.imageList.get(0)), shown);

        // A tap on the top-left tile opens the image editor on the photo that the tile shows.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.swapthumbnail).performClick();
        // The image editor receives the path the tile shows, not the photo first bound at that
        // position.
        assertEquals(shown.get(0), shadowOf(swapper).getNextStartedActivityForResult().intent.getStringExtra("SELECTED_IMAGES"));
        swapper.findViewById(R.id.iv_done).performClick();
        shadowOf(activity).receiveResult(swap.intent, shadowOf(swapper).getResultCode(), shadowOf(swapper).getResultIntent());
        idle();
        // The slots take the order shown on the reorder screen.
        assertEquals(shown, story.imageList.subList(0, 4));
    }

    @Test
    public void backClosesTheOpenPanelBeforeLeavingTheEditor() {
        openEditor(0, 0);
        // Category 0, tool 2 opens the background panel.
        openTool(0, 2);
        View background = activity.findViewById(R.id.background);
        assertTrue(background.isShown());

        // The first back hides only the panel; the editor stays.
        activity.onBackPressed();
        idle();
        assertFalse(background.isShown());
        assertTrue(editor().isVisible());

        // The second back leaves the editor for Home, with the presentation bar still gone.
        activity.onBackPressed();
        idle();
        assertEquals(null, editor());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName()).isVisible());
        assertEquals(View.GONE, activity.findViewById(R.id.present_action_bar).getVisibility());
    }

    @Test
    public void editedTextAndColourLandInTheStory() {
        openEditor(0, 0);
        TextView text = story.textViews.get(0);
        long down = SystemClock.uptimeMillis();
        // A tap at (5, 5) inside the text opens the edit field with the text's current value.
        touch(text, down, MotionEvent.ACTION_DOWN, 5, 5);
        touch(text, down, MotionEvent.ACTION_UP, 5, 5);
        idle();
        EditText field = activity.findViewById(R.id.textSelected);
        assertTrue(field.isShown());
        assertEquals("Explore Dubai", field.getText().toString());

        field.setText("Hello Rome");
        click(R.id.tv_text_color);
        // Picks colour row 2. Done then hides the field and applies both the new text and the
        // colour to the story's text.
        clickItem(R.id.rv_color, 2);
        click(R.id.iv_text_done);
        assertFalse(field.isShown());
        assertEquals("Hello Rome", text.getText().toString());
        assertEquals(0xFFF44336, text.getCurrentTextColor());

        // Opening a panel resizes the preview and rebuilds the story; the edit stays, also after
        // the text has animated in again.
        openTool(3, 1);
        // 1.5 s of frames lets the rebuilt text animate in before it is checked.
        advance(1500);
        assertEquals("Hello Rome", story.textViews.get(0).getText().toString());
        assertEquals(0xFFF44336, story.textViews.get(0).getCurrentTextColor());
    }

    @Test
    public void draggedTextKeepsItsPlaceThroughARebuild() {
        openEditor(0, 0);
        TextView text = story.textViews.get(0);
        View frame = activity.findViewById(R.id.animLayout);
        long down = SystemClock.uptimeMillis();
        touch(text, down, MotionEvent.ACTION_DOWN, 5, 5);
        // A drag of 40 pixels right and 60 up from the first touch moves the text.
        touch(text, down, MotionEvent.ACTION_MOVE, 45, -55);
        touch(text, down, MotionEvent.ACTION_UP, 45, -55);
        idle();
        float width = frame.getWidth();
        // The position is kept as a fraction of the frame's size, because the rebuilt preview is
        // smaller.
        float x = text.getX() / width;
        float y = text.getY() / frame.getHeight();

        // Opening a panel shrinks the preview and rebuilds the story.
        openTool(3, 1);
        TextView rebuilt = story.textViews.get(0);
        assertTrue(rebuilt != text && frame.getWidth() < width);
        // After the rebuild, each fraction must match within 0.01.
        assertEquals(x, rebuilt.getX() / frame.getWidth(), 0.01f);
        assertEquals(y, rebuilt.getY() / frame.getHeight(), 0.01f);
    }

    @Test
    public void stickerOfTheChosenThemeIsAdded() {
        openEditor(0, 0);
        openTool(3, 1);
        // Sticker category row 2 fills the list with the travel stickers; the first item is
        // matched by resource id.
        clickItem(R.id.rv_sticker_cat, 2);
        EditItemAdapter stickers = (EditItemAdapter) ((RecyclerView) activity.findViewById(R.id.rv_sticker_list)).getAdapter();
        assertEquals(MenuItem2.travelStickers().get(0).resourceId, stickers.items.get(0).resourceId);

        // Row 1 adds a drawable sticker, which becomes the current sticker.
        clickItem(R.id.rv_sticker_list, 1);
        assertTrue(story.stickerView.getCurrentSticker() instanceof DrawableSticker);
        // The tapped sticker is the highlighted one.
        RecyclerView list = activity.findViewById(R.id.rv_sticker_list);
        for (int i = 0; i < 2; i++) {
            View tile = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.action);
            // The tapped tile has a black background, and the other tile a colour of 0.
            assertEquals(i == 1 ? Color.BLACK : 0, ((ColorDrawable) tile.getBackground()).getColor());
        }
    }

    @Test
    public void chosenTrackPlaysUntilRemoved() {
        // Every track reports 10 000 ms and no preparation delay, so the shadow player can play
        // it.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        openEditor(0, 0);
        // Category 2 with no tool; the music buttons follow.
        openTool(2, -1);
        click(R.id.cv_add_music);
        // Audio row 1 starts playback through the shared PlaybackController, and deleting the
        // music stops it.
        clickItem(R.id.rv_audio_list, 1);
        assertTrue(PlaybackController.getInstance(activity).isPlaying());

        click(R.id.cv_delete_music);
        assertFalse(PlaybackController.getInstance(activity).isPlaying());
    }

    @Test
    public void backgroundColourFillsTheStory() {
        openEditor(0, 0);
        openTool(0, 2);
        click(R.id.cb_bg_color);
        // Colour row 2 fills both the background view and the story's first frame with the same
        // colour.
        clickItem(R.id.rv_bg_color, 2);
        assertEquals(0xFFF44336, ((ColorDrawable) activity.findViewById(R.id.iv_background).getBackground()).getColor());
        assertEquals(0xFFF44336, ((ColorDrawable) story.frameLayouts.get(0).getBackground()).getColor());
    }

    @Test
    public void videoFormatGivesTheStoryItsRatio() {
        openEditor(0, 0);
        openTool(4, 0);
        View card = activity.findViewById(R.id.card_view);
        // Crop row 1 is square, giving equal card sides; row 2 gives a 16:9 card within 0.02.
        clickItem(R.id.rv_crop, 1);
        assertEquals(MenuItem2.AspectRatio.SQUARE, story.getLayoutFormat());
        assertEquals(card.getWidth(), card.getHeight());

        clickItem(R.id.rv_crop, 2);
        assertEquals(16f / 9f, (float) card.getWidth() / card.getHeight(), 0.02f);
    }

    @Test
    public void animationTimeIsShownAndSetForTheLoop() {
        openEditor(0, 0);
        openTool(4, 1);
        // Theme row 3 selects ANIM_3.
        clickItem(R.id.rv_theme, 3);
        assertEquals(MenuItem2.Animation.ANIM_3, story.getAnimationType());
        // ANIM_3 moves five frames; this one-photo story cannot play it and keeps its photo uncovered.
        assertEquals(View.INVISIBLE, story.frameLayouts.get(0).getVisibility());

        View bar = activity.findViewById(R.id.sbAnimSpeed);
        long down = SystemClock.uptimeMillis();
        // A tap at the middle of the bar sets the loop time.
        touch(bar, down, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f);
        touch(bar, down, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() / 2f);
        idle();
        // Half way between 1 and 10 seconds.
        assertEquals("6 s", ((TextView) activity.findViewById(R.id.tvAnimDuartion)).getText().toString());
        assertEquals(6000, ((AnimFrameLayout) activity.findViewById(R.id.animLayout)).getCurrentDuration());

        // The last animation of the list carries its own number.
        RecyclerView animations = activity.findViewById(R.id.rv_theme);
        // Scrolling to position 30 and advancing one 100 ms step lays out that row; its label is
        // its own number.
        animations.scrollToPosition(30);
        advance(100);
        View last = animations.findViewHolderForAdapterPosition(30).itemView;
        assertEquals("30", ((TextView) last.findViewById(R.id.textview)).getText().toString());
    }
}
