package com.quanerix.sagastorymaker.h;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Plays the story's music track in a loop, one track at a time, for the whole app.
 */
public class PlaybackController {
    private static PlaybackController instance;
    private Context context;
    private MediaPlayer player;
    private float volume = 1f;

    private PlaybackController() {
    }

    public static synchronized PlaybackController getInstance(Context context) {
        if (instance == null) {
            instance = new PlaybackController();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * Plays a bundled track (an R.raw id) in place of the current one.
     */
    public void play(int rawId) {
        start(MediaPlayer.create(context, rawId));
    }

    /**
     * Plays a picked audio file in place of the current one.
     */
    public void play(Uri uri) {
        start(MediaPlayer.create(context, uri));
    }

    // MediaPlayer.create gives null for a track it cannot open; then nothing plays.
    private void start(MediaPlayer mediaPlayer) {
        stop();
        player = mediaPlayer;
        if (player != null) {
            player.setLooping(true);
            player.setVolume(volume, volume);
            player.start();
        }
    }

    /**
     * Volume from 0 to 1; it also applies to tracks played later.
     */
    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Stops and releases the current track, which is then cleared.
     */
    public void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
