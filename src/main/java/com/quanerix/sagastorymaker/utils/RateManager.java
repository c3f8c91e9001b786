package com.quanerix.sagastorymaker.utils;

import androidx.fragment.app.FragmentActivity;

import com.development.ratelib.AppRate;

/**
 * Whether the user has rated the app, as the rate library records it.
 */
public class RateManager {
    private static RateManager instance;

    public static synchronized RateManager getInstance() {
        if (instance == null) {
            instance = new RateManager();
        }
        return instance;
    }

    public boolean isRated(FragmentActivity activity) {
        return AppRate.isRated(activity);
    }
}
