package com.quanerix.sagastorymaker.h;

/**
 * App-wide settings holder; BaseActivity keeps the instance.
 */
public class SettingsManager {
    private static SettingsManager instance;

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }
}
