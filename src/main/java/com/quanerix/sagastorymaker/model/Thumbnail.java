/*
 * Holds a Bitmap and a label, set once in the constructor and exposed only through getters.
 */
package com.quanerix.sagastorymaker.model;

import android.graphics.Bitmap;

public class Thumbnail {

    private Bitmap bitmap;
    private String label;

    public Thumbnail(Bitmap bitmap, String label) {
        this.bitmap = bitmap;
        this.label = label;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getLabel() {
        return label;
    }
}
