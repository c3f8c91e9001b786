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
import androidx.preference.g;
import androidx.preference.j;
import androidx.recyclerview.widget.LinearLayoutManager;

import ayalma.ir.expandablerecyclerview.ExpandableRecyclerView;

import com.quanerix.sagastorymaker.R;
import com.quanerix.sagastorymaker.activities.BaseActivity;
import com.quanerix.sagastorymaker.adapters.DrawerTextAdapter;
import com.quanerix.sagastorymaker.h.AdManager;
import com.quanerix.sagastorymaker.h.PlaybackController;
import com.quanerix.sagastorymaker.h.StorageInitializer;

/**
 * Settings screen in which each preference key is wired to its own action.
 */
public class SettingsFragment extends g {
    private static final String TAG = SettingsFragment.class.getSimpleName();
    PlaybackController adHelper;
    /**
     * A preference value change listener that updates the preference's summary
     * to reflect its new value.
     */
    private static Preference.c_2 summaryUpdater = new Preference.
            c_2() {
        // For list preferences the summary shows the entry label for the stored value, and a value
        // not in the list gives index -1 and a null summary. Edit-text preferences other than the
        // gallery name keep their summary unchanged. Any other type shows the raw string.
        @Override
        public boolean a(Preference preference, Object value) {
            String stringValue = value.toString();
            CharSequence summary = stringValue;
            if (preference instanceof ListPreference) {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list (since they have separate labels/value types).
                ListPreference listPreference = (ListPreference) preference;
                int prefIndex = listPreference.c(stringValue);
                summary = (prefIndex >= 0) ? listPreference.m()[prefIndex] : null;
            } else if (preference instanceof EditTextPreference) {
                // If the gallery-name preference is an EditTextPreference, this literal must equal
                // the key held in R.string.key_gallery_name, or its summary stops following its
                // value.
                if (!preference.C().equals("key_gallery_name")) {
                    return true;
                }
            }
            preference.a(summary);
            return true;
        }
    };

    private void openPlayStore() {
        try {
            o().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + o().getPackageName())));
        } catch (ActivityNotFoundException ex) {

            o().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + o().getPackageName())));
        }
    }

    private void onHomePressed() {
    }

    /***
     * Email Client Intent
     */
    public static void sendFeedbackEmail(Context context) {

        // If the package lookup fails, body stays null and the email starts without device
        // details.
        String body = null;
        try {
            body = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            body = "\n\n-----------------------------\nPlease don't remove this information\n Device OS: Android \n Device OS version: " +
                    Build.VERSION.RELEASE + "\n App Version: " + body + "\n Device Brand: " + Build.BRAND +
                    "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER;
        } catch (PackageManager.NameNotFoundException e) {
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // message/rfc822 narrows the chooser to apps that handle email.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL
                , new String[]{context.getResources().getString(R.string.emailSupport)});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Query from android app: " + context.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, body);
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
        preference.a(summaryUpdater);

        // Trigger the listener immediately with the preference's
        // current value.
        summaryUpdater.a(preference,
                j.a(preference.H())
                        .getString(preference.C(), ""));

    }

    @Override
    public void E() {
        super.E();

    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        e(R.xml.setting_pref_main);

        if (o() instanceof BaseActivity) {
            ((BaseActivity) o()).showActionBar();
            ((BaseActivity) o()).hideDoneIcon();
            ((BaseActivity) o()).setTitleText("Settings");
            ((BaseActivity) o()).setTitleColor(R.color.black);
            ((BaseActivity) o()).setActionBarColor(R.color.white);
        }


        adHelper = PlaybackController.getInstance(o());
        bindSummary(a(a(R.string.key_gallery_name)));
        a(a(R.string.key_send_feedback)).a(new Preference.d() {
            @Override
            public boolean a(Preference preference) {
                sendFeedbackEmail(o());
                return true;
            }
        });
        // The tutorial opens with isShow set to true, so WebviewFrag shows the tutorial title.
        a(a(R.string.key_tut)).a(new Preference.d() {
            @Override
            public boolean a(Preference preference) {
                ((BaseActivity) o()).openSubActivity(WebviewFrag.class.getName(), WebviewFrag.createArguments(SettingsFragment.this.a(R.string.tutoriallink), true));
                adHelper.stop();
                return true;
            }
        });

        a(a(R.string.key_rateus)).a(new Preference.d() {
            @Override
            public boolean a(Preference preference) {
                openPlayStore();
                return true;
            }
        });

        a(a(R.string.key_gallery_name)).a(StorageInitializer.create(StorageInitializer.StorageMode.None, m()));

        a(a(R.string.key_faq)).a(new Preference.d() {
            @Override
            public boolean a(Preference preference) {
                showFaqDialog();
                return true;
            }
        });
    }

    @Override
    public void a(Bundle bundle, String s) {

    }

    @Override
    public boolean a(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onHomePressed();
        }
        return super.a(item);
    }

    public void showFaqDialog() {

        // A null parent is acceptable here because the dialog supplies the container for the view.
        View rowList = A().inflate(R.layout.faq_dialog, null);

        ExpandableRecyclerView recyclerView = (ExpandableRecyclerView) rowList.findViewById(R.id.recyclerView);
        assert recyclerView != null;
        recyclerView.setLayoutManager(new LinearLayoutManager(o(), LinearLayoutManager.VERTICAL, false));
        DrawerTextAdapter adapter = new DrawerTextAdapter(o());

        recyclerView.setAdapter(adapter);
        adapter.setChildClickListener(new ExpandableRecyclerView.c_2() {
            @Override
            public void a(int groupPosition, int childPosition) {
                // Only the first child of each group opens a link. pref_faq_values must follow the
                // adapter's group order, and any lookup or launch failure is ignored.
                if (childPosition == 0)
                {
                    try {
                        String link = o().getResources().getStringArray(R.array.pref_faq_values)[groupPosition];
                        openVideoUrl(link);
                    } catch (Exception e) {

                    }
                }

            }
        });


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(o())
                .setTitle(o().getResources().getString(R.string.title_faq))
                .setView(rowList)
                .setCancelable(true);

        // The dialog is cancelable, so back or a tap outside dismisses it.
        dialogBuilder.show();

    }

    /**
     * Prefers YouTube's WatchActivity when that app is installed. If it can't be started, the
     * generic view intent built from the same URL is used instead.
     */
    public void openVideoUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            Intent youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (AdManager.getInstance().isAppInstalled(o(), "com.google.android.youtube")) {
                youtubeIntent.setClassName("com.google.android.youtube", "com.google.android.youtube.WatchActivity");
                o().startActivity(youtubeIntent);
            } else {
                o().startActivity(intent);
            }
        } catch (ActivityNotFoundException ex) {
            o().startActivity(intent);
        }
    }
}
