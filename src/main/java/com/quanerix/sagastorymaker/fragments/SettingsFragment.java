/*
 * Builds the settings screen from a preference XML resource and wires its entries: the gallery
 * name, a feedback email, a tutorial page, a store rating link and an FAQ dialog. onCreate
 * inflates the preferences first, styles the host action bar when the host is a BaseActivity, and
 * then attaches each listener. The static summaryUpdater and bindSummary work as a pair:
 * bindSummary installs the listener and runs it once with the stored value so the summary is
 * filled in at start. The FAQ dialog maps the first child of a group to a link in a string array,
 * and openVideoUrl opens that link in the YouTube app when it is installed or in any viewer
 * otherwise.
 */
package com.quanerix.sagastorymaker.fragments;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import ayalma.ir.expandablerecyclerview.ExpandableRecyclerView;

import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.activities.BaseActivity;
import com.quanerix.sagastorymaker.adapters.DrawerTextAdapter;
import com.quanerix.sagastorymaker.h.AdManager;
import com.quanerix.sagastorymaker.h.PlaybackController;
import com.quanerix.sagastorymaker.h.StorageInitializer;

public class SettingsFragment extends PreferenceFragmentCompat {
    private static final String TAG = SettingsFragment.class.getSimpleName();
    /**
     * Fetched in onCreate and stopped when the tutorial page is opened.
     */
    PlaybackController playbackController;
    /**
     * A preference value change listener that updates the preference's summary
     * to reflect its new value.
     */
    private static Preference.OnPreferenceChangeListener summaryUpdater = new Preference.
            OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            String stringValue = value.toString();
            CharSequence summary = stringValue;
            if (preference instanceof ListPreference) {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list (since they have separate labels/value types).
                ListPreference listPreference = (ListPreference) preference;
                int prefIndex = listPreference.findIndexOfValue(stringValue);
                // A value that is not among the entry values yields a null summary. For example,
                // with entry values {"a","b"} and value "b", findIndexOfValue gives 1, so the
                // summary becomes entries[1].
                summary = (prefIndex >= 0) ? listPreference.getEntries()[prefIndex] : null;
            } else if (preference instanceof EditTextPreference) {
                // Only the text preference keyed "key_gallery_name" gets its summary rewritten;
                // any other text preference keeps its summary, but returning true still lets the
                // change be stored.
                if (!preference.getKey().equals("key_gallery_name")) {
                    return true;
                }
            }
            preference.setSummary(summary);
            // Returning true accepts the new value so the preference persists it.
            return true;
        }
    };

    /**
     * Tries the store app's market: URI first; if no activity handles it, the
     * ActivityNotFoundException leads to the web store page for the same package name.
     */
    private void openPlayStore() {
        try {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
        } catch (ActivityNotFoundException ex) {

            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
        }
    }

    private void onHomePressed() {
    }

    /***
     * Email Client Intent
     */
    public static void sendFeedbackEmail(Context context) {

        // If the package lookup throws, body stays null and the email goes out with no prefilled
        // text.
        String body = null;
        try {
            // body briefly holds the version name, which the next line wraps into the device
            // information block.
            body = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            body = "\n\n-----------------------------\nPlease don't remove this information\n Device OS: Android \n Device OS version: " +
                    Build.VERSION.RELEASE + "\n App Version: " + body + "\n Device Brand: " + Build.BRAND +
                    "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER;
        } catch (PackageManager.NameNotFoundException e) {
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The rfc822 type narrows the chooser to apps that handle email-style messages.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL
                , new String[]{context.getResources().getString(R.string.emailSupport)});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Query from android app: " + context.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // createChooser shows the picker every time instead of using a remembered default app.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_email_client)));
    }

    /**
     * Binds a preference's summary to its value. More specifically, when the
     * preference's value is changed, its summary (line of text below the
     * preference title) is updated to reflect the value. The summary is also
     * immediately updated upon calling this method. The exact display format is
     * dependent on the type of preference.
     *
     * @see #summaryUpdater
     */
    private static void bindSummary(Preference preference) {
        // Set the listener to watch for value changes.
        preference.setOnPreferenceChangeListener(summaryUpdater);

        // Trigger the listener immediately with the preference's
        // current value.
        summaryUpdater.onPreferenceChange(preference,
                PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), ""));

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference tree must be inflated here, before any findPreference call below, or
        // those lookups return null.
        addPreferencesFromResource(R.xml.setting_pref_main);

        // Hosts that are not a BaseActivity skip action bar styling.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showActionBar();
            ((BaseActivity) getActivity()).hideDoneIcon();
            ((BaseActivity) getActivity()).setTitleText("Settings");
            ((BaseActivity) getActivity()).setTitleColor(R.color.black);
            ((BaseActivity) getActivity()).setActionBarColor(R.color.white);
        }


        playbackController = PlaybackController.getInstance(getActivity());
        // Sets the initial summary from the stored value. For an EditTextPreference this only
        // happens when the resource string equals the literal key checked in summaryUpdater.
        bindSummary(findPreference(getString(R.string.key_gallery_name)));
        findPreference(getString(R.string.key_send_feedback)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The feedback email uses the host activity as its Context.
                sendFeedbackEmail(getActivity());
                return true;
            }
        });
        // Unlike the check in the styling block, the click handler casts the host to BaseActivity
        // unconditionally, so it must be one.
        findPreference(getString(R.string.key_tut)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                ((BaseActivity) getActivity()).openSubActivity(WebviewFrag.class.getName(), WebviewFrag.createArguments(SettingsFragment.this.getString(R.string.tutoriallink), true));
                // Stops playback when the tutorial page is opened.
                playbackController.stop();
                return true;
            }
        });

        findPreference(getString(R.string.key_rateus)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                openPlayStore();
                return true;
            }
        });

        // This replaces summaryUpdater on the gallery name: StorageInitializer's listener shows the
        // new name as the summary itself and makes it the output folder.
        findPreference(getString(R.string.key_gallery_name)).setOnPreferenceChangeListener(StorageInitializer.create(StorageInitializer.StorageMode.None, getContext()));

        // Each FAQ click builds a new dialog and adapter.
        findPreference(getString(R.string.key_faq)).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showFaqDialog();
                return true;
            }
        });
    }

    /**
     * Left empty because the preferences are added in onCreate instead.
     */
    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // onHomePressed does nothing, so the result always comes from super.
            onHomePressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void showFaqDialog() {

        // Inflated with no parent because the AlertDialog supplies the container.
        View dialogView = getLayoutInflater().inflate(R.layout.faq_dialog, null);

        ExpandableRecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        assert recyclerView != null;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        DrawerTextAdapter adapter = new DrawerTextAdapter(getActivity());

        recyclerView.setAdapter(adapter);
        adapter.setChildClickListener(new ExpandableRecyclerView.OnChildItemClickListener() {
            @Override
            public void onChildItemClicked(int groupPosition, int childPosition) {
                // Only the first child of each group opens a link. Links are indexed by group, so
                // pref_faq_values needs one entry per group in adapter order; for example, a click
                // on group 2, child 0 opens the third string.
                if (childPosition == 0)
                {
                    // Any exception, such as an index past the end of the array, is swallowed, so
                    // the click then does nothing.
                    try {
                        String link = getActivity().getResources().getStringArray(R.array.pref_faq_values)[groupPosition];
                        openVideoUrl(link);
                    } catch (Exception e) {

                    }
                }

            }
        });


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getResources().getString(R.string.title_faq))
                .setView(dialogView)
                .setCancelable(true);

        dialogBuilder.show();

    }

    public void openVideoUrl(String url) {
        // A generic view intent used whenever the explicit YouTube route is not taken or fails.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // When the package is installed, the intent targets the named activity explicitly; if
            // that activity does not exist, ActivityNotFoundException falls through to the generic
            // intent.
            if (AdManager.getInstance().isAppInstalled(getActivity(), "com.google.android.youtube")) {
                youtubeIntent.setClassName("com.google.android.youtube", "com.google.android.youtube.WatchActivity");
                getActivity().startActivity(youtubeIntent);
            } else {
                getActivity().startActivity(intent);
            }
        } catch (ActivityNotFoundException ex) {
            getActivity().startActivity(intent);
        }
    }
}
