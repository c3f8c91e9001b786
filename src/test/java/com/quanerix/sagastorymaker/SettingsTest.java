/*
 * Opens the Settings tab of MainActivity and checks what its preferences do. The gallery name
 * renames the output folder, the FAQ shows an expandable list whose rows start a video view, and
 * feedback, tutorial and rate start their intents. openSettings builds a new activity and stores
 * it in the activity field, which click then uses to resolve preference keys, so openSettings must
 * run first in each test. Every action is followed by a main-looper idle, so posted work has run
 * before the asserts.
 */
package com.quanerix.sagastorymaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quanerix.sagastorymaker.activities.MainActivity;
import com.quanerix.sagastorymaker.activities.SubActivity;
import com.quanerix.sagastorymaker.fragments.SettingsFragment;
import com.quanerix.sagastorymaker.fragments.WebviewFrag;
import com.quanerix.sagastorymaker.h.AspectRatioUtils;
import com.quanerix.sagastorymaker.h.PlaybackController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private MainActivity activity;

    /** Starts the app and opens Settings from Home's bottom tab, as a user does. */
    private SettingsFragment openSettings() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout bottom = activity.findViewById(R.id.tlBottomLayout);
        // Tab 2 of the bottom bar is Settings; the fragment is then found by its class-name tag.
        bottom.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getName());
    }

    private void click(SettingsFragment settings, int key) {
        // Preferences are found by the same key string resources the app registers them under.
        settings.findPreference(activity.getString(key)).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void newGalleryNameBecomesTheOutputFolder() {
        SettingsFragment settings = openSettings();
        Preference gallery = settings.findPreference(activity.getString(R.string.key_gallery_name));
        // Before any change, the summary shows the default folder name.
        assertEquals("Saga Story Maker", gallery.getSummary().toString());

        click(settings, R.string.key_gallery_name);
        // The androidx preference library shows its text editor as a DialogFragment under this tag
        // in the parent fragment manager.
        DialogFragment editor = (DialogFragment) settings.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ((EditText) editor.getDialog().findViewById(android.R.id.edit)).setText("My Stories");
        ((androidx.appcompat.app.AlertDialog) editor.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the positive click lets the new value be stored and the summary refresh.
        ShadowLooper.idleMainLooper();

        assertEquals("My Stories", gallery.getSummary().toString());
        // The output directory takes the new name and exists as a directory after the change.
        File dir = AspectRatioUtils.getInstance().getOutputDirectory(activity);
        assertEquals("My Stories", dir.getName());
        assertTrue(dir.isDirectory());
    }

    @Test
    public void faqGroupsExpandAndFirstRowOpensVideo() {
        SettingsFragment settings = openSettings();
        click(settings, R.string.key_faq);
        // The FAQ opens as a platform AlertDialog holding a RecyclerView.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        String[] groups = activity.getResources().getStringArray(R.array.pref_faq_entries);
        // With nothing expanded, the list holds four rows, and row 1 shows groups[1].
        assertEquals(4, list.getChildCount());
        assertEquals(groups[1], ((TextView) list.getChildAt(1)).getText().toString());

        // Tapping group 1 expands it. The list must be measured and laid out again before the new
        // rows become children.
        list.getChildAt(1).performClick();
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        String[] rows = activity.getResources().getStringArray(R.array.move_text);
        // Expansion adds one row per move_text entry, and all of them fit in the 2000-pixel-high
        // layout.
        assertEquals(4 + rows.length, list.getChildCount());
        // Child 3 shows rows[1], so child 2 holds the group's first row, directly below header 1.
        assertEquals(rows[1], ((TextView) list.getChildAt(3).findViewById(R.id.text)).getText().toString());

        // The first row under group 1 starts ACTION_VIEW on pref_faq_values[1], the value paired
        // with that group.
        list.getChildAt(2).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(activity.getResources().getStringArray(R.array.pref_faq_values)[1], video.getDataString());
    }

    @Test
    public void feedbackTutorialAndRateStartTheirIntents() {
        SettingsFragment settings = openSettings();

        click(settings, R.string.key_send_feedback);
        // Feedback wraps an email intent in a chooser. Its body carries the app version and the
        // device model.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@quanerix.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("App Version: 1.0") && body.contains("Device Model: " + Build.MODEL));

        // Every data source reports a 60 000 ms duration and no preparation delay, so the shadow
        // player can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // PlaybackController is a shared instance; starting the tutorial must stop its playback.
        PlaybackController player = PlaybackController.getInstance(activity);
        player.play(Uri.parse("file:///music/song.mp3"));
        assertTrue(player.isPlaying());
        click(settings, R.string.key_tut);
        assertFalse(player.isPlaying());
        Intent tutorial = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), tutorial.getComponent().getClassName());
        // Builds the started SubActivity to check that it shows the web fragment with the tutorial
        // title and link.
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, tutorial).setup().get();
        ShadowLooper.idleMainLooper();
        WebviewFrag web = (WebviewFrag) sub.getSupportFragmentManager().findFragmentByTag(WebviewFrag.class.getName());
        assertEquals("Tutorial", ((TextView) sub.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = web.getView().findViewById(R.id.webView);
        assertEquals(activity.getString(R.string.tutoriallink), shadowOf(webView).getLastLoadedUrl());

        String page = "details?id=" + activity.getPackageName();
        // Rate first tries the store scheme. Activity checks are still off, so that intent is
        // started as it is.
        click(settings, R.string.key_rateus);
        assertEquals("market://" + page, shadowOf(activity).getNextStartedActivity().getDataString());
        // Where nothing takes market://, the https store page opens in a browser.
        Intent https = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + page));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(https, browser);
        // With checkActivities(true), starting an intent no activity resolves throws, so the
        // store-scheme intent fails. The https intent, resolved by the browser added above, is
        // started instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        click(settings, R.string.key_rateus);
        assertEquals(https.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
