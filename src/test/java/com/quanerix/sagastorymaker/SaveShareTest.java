/*
 * Drives MainActivity under Robolectric through saving, listing and sharing. It checks that saving
 * a story writes an MP4 into the output folder and starts SubActivity on the share screen. It
 * checks that the My Folder tab lists saved videos newest first, opens them and deletes a
 * selection. It checks that the share screen hands the file to other apps or reports a missing
 * one. startApp runs before every test: it grants storage permissions, builds the activity and
 * resolves the folder the app writes to. idleUntil waits on background work by alternating looper
 * steps with real sleeps, and MediaStoreEntries, registered under the media store authority,
 * records inserted paths so deletions can be checked.
 */
package com.quanerix.sagastorymaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quanerix.sagastorymaker.activities.MainActivity;
import com.quanerix.sagastorymaker.activities.SubActivity;
import com.quanerix.sagastorymaker.fragments.HomeFragment;
import com.quanerix.sagastorymaker.fragments.MyFolderFragment;
import com.quanerix.sagastorymaker.fragments.ShareFragment;
import com.quanerix.sagastorymaker.h.AspectRatioUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * JUnit creates a new instance for each test method, so activity and folder are always the ones
 * startApp set for the running test.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

    private MainActivity activity;
    /**
     * The directory AspectRatioUtils reports for this activity; the tests write their sample
     * videos into it and compare save results against it.
     */
    private File folder;

    @Before
    public void startApp() {
        // Granted before the activity is built, so both storage permissions are already held
        // during its setup and whenever a test later saves or lists files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what setup posted to the main thread, so the screens are in place before any test
        // looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        folder = AspectRatioUtils.getInstance().getOutputDirectory(activity);
    }

    /** ButterKnife re-enables clicks (a static flag) from a posted task: run it for later tests. */
    @After
    public void runPostedTasks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (at most a minute); background threads get real time in between. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time 60 000 ms ahead. The loop ends as soon as done holds,
        // and the assert below fails the test if the deadline came first.
        long deadline = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Advancing the paused looper by 100 ms runs delayed main-thread work such as posted
            // results. The real 20 ms sleep gives worker threads time, since the looper does not
            // drive them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Clicks save and waits for the share screen to be started; returns the saved file. */
    private File save() throws InterruptedException {
        activity.findViewById(R.id.save).performClick();
        // Checked right after the click, before any idling, so the click handler itself must show
        // the indicator.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_indicator).getVisibility());
        // peek leaves the intent queued, so getNextStartedActivity on the next line still returns
        // it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        // SubActivity learns which fragment to show from the intent action, here the share
        // fragment's class name; is_video marks the result as a video.
        assertEquals(ShareFragment.class.getName(), share.getAction());
        assertEquals(SubActivity.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getBooleanExtra("is_video", false));
        // By the time the share screen is started, the indicator is hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.loading_indicator).getVisibility());
        return new File(share.getStringExtra("result_path"));
    }

    @Test
    public void saveWritesMp4OfTheLoopAndOpensShare() throws Exception {
        // Home is found by its class-name tag; openPhotoToVideo(0, 1) opens template 1 of category
        // 0 in the editor.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        home.openPhotoToVideo(0, 1);
        // 500 ms of looper time lets the editor build its story before save is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Saved at the loop time the editor starts with, before the slider is touched.
        File threeSeconds = save();
        assertEquals(folder, threeSeconds.getParentFile());
        byte[] bytes = Files.readAllBytes(threeSeconds.toPath());
        // An MP4 file starts with a box whose four type bytes, at offsets 4 to 7 after the four
        // size bytes, read ftyp.
        assertEquals("ftyp", new String(bytes, 4, 4, "US-ASCII"));

        // The loop time slider's left end is one second.
        View slider = activity.findViewById(R.id.sbAnimSpeed);
        // A down and up at x = 0 with event times 0 put the slider at its left end; both events
        // carry no meta state.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        File oneSecond = save();
        assertEquals("ftyp", new String(Files.readAllBytes(oneSecond.toPath()), 4, 4, "US-ASCII"));
        // The shorter loop must give a smaller file than the first save; when it does not, the
        // message shows both sizes.
        assertTrue(oneSecond.length() + " < " + threeSeconds.length(), oneSecond.length() < threeSeconds.length());
    }

    /**
     * Selects the second bottom tab and waits for the listing to finish. It is finished either
     * when the list has an adapter or when the empty text becomes visible.
     */
    private RecyclerView openMyFolder() throws InterruptedException {
        TabLayout tabs = activity.findViewById(R.id.tlBottomLayout);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getAdapter() != null || activity.findViewById(R.id.txtEmpty).getVisibility() == View.VISIBLE);
        return list;
    }

    /** The laid-out row at position i of the list. */
    private static View row(RecyclerView list, int i) {
        // A RecyclerView only creates view holders during layout. Measuring and laying it out at
        // 720 by 1280 pixels makes the rows exist, so findViewHolderForAdapterPosition can return
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void myFolderListsNewestFirstOpensAndDeletes() throws Exception {
        File old = new File(folder, "old.mp4"), mid = new File(folder, "mid.mp4"), recent = new File(folder, "new.mp4");
        // Written in the order mid, recent, old, so creation order differs from the newest-first
        // order the list must show.
        File[] videos = {mid, recent, old};
        for (int i = 0; i < videos.length; i++) {
            Files.write(videos[i].toPath(), new byte[]{1});
        }
        // Modification times in milliseconds: old 1 000 000, mid 2 000 000, recent 3 000 000, so
        // newest first is recent, mid, old.
        old.setLastModified(1_000_000L);
        mid.setLastModified(2_000_000L);
        recent.setLastModified(3_000_000L);
        // A PNG in the same folder; the count of three below shows the list leaves it out.
        Files.write(new File(folder, "cover.png").toPath(), new byte[]{1});
        // Registers MediaStoreEntries under MediaStore.AUTHORITY, so the app's resolver calls for
        // media entries reach it.
        MediaStoreEntries media = Robolectric.setupContentProvider(MediaStoreEntries.class, MediaStore.AUTHORITY);
        for (File video : videos) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, video.getAbsolutePath());
            // Inserting mid, recent, old in that order gives them entry ids 1, 2 and 3.
            activity.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
        }

        RecyclerView list = openMyFolder();
        assertEquals(3, list.getAdapter().getItemCount());
        File[] newestFirst = {recent, mid, old};
        for (int i = 0; i < newestFirst.length; i++) {
            // Each tap starts the share screen for that row's file. Matching the paths in order
            // proves the sort by modification time, newest first.
            row(list, i).performClick();
            Intent share = shadowOf(activity).getNextStartedActivity();
            assertEquals(ShareFragment.class.getName(), share.getAction());
            assertEquals(newestFirst[i].getPath(), share.getStringExtra("result_path"));
        }

        // A long press selects, a tap then adds to the selection; back clears it first.
        View doneIcon = activity.findViewById(R.id.iv_done);
        // A long press enters selection mode, which the done icon shows.
        row(list, 0).performLongClick();
        assertEquals(View.VISIBLE, doneIcon.getVisibility());
        // Back first leaves selection mode and hides the icon; the folder screen stays visible
        // instead of being left.
        activity.onBackPressed();
        assertEquals(View.INVISIBLE, doneIcon.getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(MyFolderFragment.class.getName()).isVisible());

        // Row 0 (recent) is selected by the long press. Because selection mode is on, the tap on
        // row 1 adds mid instead of opening it, so no activity is started.
        row(list, 0).performLongClick();
        row(list, 1).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Done asks for confirmation in an alert dialog, and its positive button deletes the
        // selected files.
        doneIcon.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(recent.exists());
        assertFalse(mid.exists());
        assertTrue(old.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        // Ids 1 and 2 held mid and recent; delete set both to null, while old keeps id 3.
        assertEquals(Arrays.asList(null, null, old.getAbsolutePath()), media.paths);

        // The user leaves while the folder is still being listed: the listing ends quietly.
        MyFolderFragment screen = (MyFolderFragment) activity.getSupportFragmentManager().findFragmentByTag(MyFolderFragment.class.getName());
        // Back from My Folder detaches its fragment, so getActivity returns null afterwards.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.getActivity());
        // Runs the private loadRunnable on the detached fragment by reflection. The test passes
        // only if this run and the idle after it throw nothing.
        Field listing = MyFolderFragment.class.getDeclaredField("loadRunnable");
        listing.setAccessible(true);
        ((Runnable) listing.get(screen)).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system's media store as far as the app uses it: entry id i + 1 holds paths[i]. */
    public static class MediaStoreEntries extends ContentProvider {
        /**
         * Index i holds the path of entry id i + 1. Deleted entries become null rather than being
         * removed, so the other ids do not shift.
         */
        final List<String> paths = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.MediaColumns.DATA));
            // Ids start at 1: the first insert returns a URI ending in 1.
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Only lookups by DATA path are expected; any other selection fails the test.
            assertEquals(MediaStore.MediaColumns.DATA + " = ?", where);
            // Each row holds one value, so the caller's projection must have exactly one column,
            // because MatrixCursor.addRow rejects arrays of any other length.
            MatrixCursor cursor = new MatrixCursor(columns);
            for (int i = 0; i < paths.size(); i++) {
                // Every entry whose path equals args[0] yields its id, so a path inserted twice
                // gives two rows.
                if (args[0].equals(paths.get(i))) {
                    cursor.addRow(new Object[]{i + 1});
                }
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            // The id becomes an index, so id 2 clears paths[1]. It returns 1 when the entry still
            // held a path and 0 when it was already deleted; an id outside 1 to size throws.
            return paths.set((int) ContentUris.parseId(uri) - 1, null) != null ? 1 : 0;
        }
    }

    @Test
    public void shareScreenSendsTheFile() throws Exception {
        // One byte is enough, since the share screen only passes the file's path and URI on.
        File video = new File(folder, "story.mp4");
        Files.write(video.toPath(), new byte[]{1});
        // The same kind of intent saving starts: the action names the fragment, and the extras
        // come from createArguments, with true marking a video.
        Intent start = new Intent(activity, SubActivity.class).setAction(ShareFragment.class.getName())
                .putExtras(ShareFragment.createArguments(video.getPath(), true));
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        sub.findViewById(R.id.more).performClick();
        // The generic share button wraps an ACTION_SEND in a chooser and streams the video as a
        // file URI.
        Intent chooser = shadowOf(sub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(video), send.getParcelableExtra(Intent.EXTRA_STREAM));
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap within half a second shares nothing more.
        sub.findViewById(R.id.more).performClick();
        assertNull(shadowOf(sub).getNextStartedActivity());
        // Waiting 500 ms lets the double-tap guard run out before the next button is tried.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Instagram is not installed: a Snackbar says so and nothing is started.
        sub.findViewById(R.id.insta).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(shadowOf(sub).getNextStartedActivity());
        // The message is found by searching the decor view for a TextView with exactly that text.
        assertNotNull(findText(sub.getWindow().getDecorView(), "Instagram is not installed"));

        PackageInfo snapchat = new PackageInfo();
        snapchat.packageName = "com.snapchat.android";
        // Once a package of this name is installed, the targeted share starts an ACTION_SEND
        // addressed to it, carrying the same file URI.
        shadowOf(sub.getPackageManager()).installPackage(snapchat);
        sub.findViewById(R.id.snapchat).performClick();
        Intent toSnapchat = shadowOf(sub).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, toSnapchat.getAction());
        assertEquals("com.snapchat.android", toSnapchat.getPackage());
        assertEquals(Uri.fromFile(video), toSnapchat.getParcelableExtra(Intent.EXTRA_STREAM));

        // Back asks for a rating once while the app is not rated, then leaves.
        sub.onBackPressed();
        // The rating dialog keeps the activity open. Only the second back, with the dialog
        // dismissed, finishes it.
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        assertFalse(sub.isFinishing());
        ShadowAlertDialog.getLatestDialog().dismiss();
        sub.onBackPressed();
        assertTrue(sub.isFinishing());

        // Done (the home icon) returns to MainActivity.
        SubActivity again = Robolectric.buildActivity(SubActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.iv_done).performClick();
        Intent main = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(again.isFinishing());

        // An image result shows the image card alone.
        File image = new File(folder, "story.png");
        Files.write(image.toPath(), new byte[]{1});
        // new Intent(start) copies the original, and putExtras overwrites the path and sets the
        // video flag to false.
        SubActivity forImage = Robolectric.buildActivity(SubActivity.class, new Intent(start)
                .putExtras(ShareFragment.createArguments(image.getPath(), false))).setup().get();
        assertEquals(View.VISIBLE, forImage.findViewById(R.id.cv_image_case).getVisibility());
        // isShown is false when the view or any ancestor is not visible, so this holds however the
        // video card is hidden.
        assertFalse(forImage.findViewById(R.id.cv_video_case).isShown());
    }

    /**
     * Searches the view tree depth first, in child order, for a TextView whose text equals text
     * exactly. It returns the first match, or null if none.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
