/*
 * Playback callbacks for start, integer progress, stop, reset and completion.
 */
package com.quanerix.sagastorymaker.listeners;

public interface PlaybackListener {
    void onStart();
    void onProgress(int progress);
    void onStop();
    void onReset();
    void onDone();
}
