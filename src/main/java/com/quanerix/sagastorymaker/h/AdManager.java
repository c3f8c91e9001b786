package com.quanerix.sagastorymaker.h;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.StrictMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;

/**
 * Network check, soft keyboard, banner loading and sharing of saved stories.
 */
public class AdManager {
    private static AdManager instance;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public boolean isNetworkAvailable(FragmentActivity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void showKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard(FragmentActivity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void loadBannerAd(FragmentActivity activity, AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadBanner(FragmentActivity activity, AdView adView) {
        loadBannerAd(activity, adView);
    }

    /**
     * Offers the file to any app that takes it, through the system chooser.
     */
    public static void shareGeneric(FragmentActivity activity, String path, View anchor) {
        activity.startActivity(Intent.createChooser(shareIntent(path), "Share"));
    }

    public void shareInstagram(FragmentActivity activity, String path, View anchor) {
        shareTo(activity, path, anchor, "com.instagram.android", "Instagram");
    }

    public void shareSnapchat(FragmentActivity activity, String path, View anchor) {
        shareTo(activity, path, anchor, "com.snapchat.android", "Snapchat");
    }

    // Sends the file to that app only; without it, a Snackbar on the anchor says so.
    private void shareTo(FragmentActivity activity, String path, View anchor, String pkg, String appName) {
        if (!isAppInstalled(activity, pkg)) {
            Snackbar.make(anchor, appName + " is not installed", Snackbar.LENGTH_LONG).show();
            return;
        }
        Intent intent = shareIntent(path);
        intent.setPackage(pkg);
        activity.startActivity(intent);
    }

    // A file uri, video/* or image/* by extension. The VM policy is cleared so that handing a
    // file uri to another app is not refused (no FileProvider is declared).
    private static Intent shareIntent(String path) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        String lower = path.toLowerCase();
        boolean image = lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(image ? "image/*" : "video/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        return intent;
    }

    public boolean isAppInstalled(FragmentActivity activity, String pkg) {
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
