package com.quanerix.sagastorymaker.h;

import android.content.Context;

import androidx.preference.Preference;

import com.quanerix.sagastorymaker.activities.MainActivity;

/**
 * Sets up the folder where stories are saved, and follows the gallery-name setting that names it.
 */
public class StorageInitializer {

    public enum StorageMode { None }

    /**
     * Run once storage access is granted: creates the output folder.
     */
    public static void init(MainActivity activity) {
        AspectRatioUtils.getInstance().getOutputDirectory(activity);
    }

    /**
     * Listener of the gallery-name preference: a name that is not blank is stored, shown as the
     * summary and its folder is created; getOutputDirectory reads the stored name from then on.
     * With StorageMode.None stories saved under the old name stay in the old folder.
     */
    public static Preference.OnPreferenceChangeListener create(StorageMode mode, final Context context) {
        return new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String name = newValue.toString().trim();
                if (name.isEmpty()) {
                    return false;
                }
                preference.setSummary(name);
                AspectRatioUtils.getInstance().getOutputDirectory(context, name);
                return true;
            }
        };
    }
}
