// Stand-in for the unserved library org.wysaid (android-gpuimage-plus), written for this project.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

/** Holds the callback the filter engine would use to load the images a filter config names. */
public class CGENativeLibrary {

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);

        void loadImageOK(Bitmap bmp, Object arg);
    }

    static LoadImageCallback loadImageCallback;
    static Object callbackArg;

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        callbackArg = arg;
    }
}
