package com.quanerix.sagastorymaker.callbacks;

import android.view.View;

/**
 * Told when a view is tapped.
 */
public interface ViewClickListener {
    void onViewClick(View v);
}
