package com.quanerix.sagastorymaker.helpers;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Loads banners; the ad unit id must be set on the AdView before loadAd.
 */
public class BannerAdHelper {
    private static BannerAdHelper instance;

    public static synchronized BannerAdHelper getInstance() {
        if (instance == null) {
            instance = new BannerAdHelper();
        }
        return instance;
    }

    public void loadAd(FragmentActivity activity, AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
