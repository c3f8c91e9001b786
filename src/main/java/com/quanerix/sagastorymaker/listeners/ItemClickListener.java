/*
 * Callbacks for image or text view clicks and a layout-ready signal.
 */
package com.quanerix.sagastorymaker.listeners;

import android.view.View;

public interface ItemClickListener {
    void onImageClick(View view);
    void onTextClick(View view);
    void onLayoutReady();
}
