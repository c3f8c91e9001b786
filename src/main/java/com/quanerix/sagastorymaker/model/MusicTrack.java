/*
 * Pairs a cover drawable and title with either a raw resource id or a sticker list, depending on
 * which constructor is used; the other field stays at its default, rawId 0 or stickers null.
 * defaultTracks() supplies the bundled track entries, and MenuItem2.themes() uses the sticker
 * form.
 */
package com.quanerix.sagastorymaker.model;

import com.quanerix.sagastorymaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MusicTrack {
    public int drawableId;
    public int rawId;
    public String title;
    public List<Asset> stickers;

    /**
     * Track form: stickers is never set here, so getStickers() returns null for these entries.
     */
    public MusicTrack(int drawableId, int rawId, String title) {
        this.drawableId = drawableId;
        this.rawId = rawId;
        this.title = title;
    }

    public MusicTrack(int drawableId, List<Asset> stickers, String title) {
        this.drawableId = drawableId;
        this.stickers = stickers;
        this.title = title;
    }

    /**
     * Index 0 is a placeholder with both ids 0; the ten entries after it each pair a drawable and
     * a raw resource of the same name.
     */
    public static List<MusicTrack> defaultTracks() {
        return new ArrayList<>(Arrays.asList(
                new MusicTrack(0, 0, "Select from system"),
                new MusicTrack(R.drawable.cheers, R.raw.cheers, "Cheers"),
                new MusicTrack(R.drawable.dubstep, R.raw.dubstep, "Dubstep"),
                new MusicTrack(R.drawable.happybirthday, R.raw.happybirthday, "Happy birthday"),
                new MusicTrack(R.drawable.creativeminds, R.raw.creativeminds, "Creative minds"),
                new MusicTrack(R.drawable.cute, R.raw.cute, "Cute"),
                new MusicTrack(R.drawable.energy, R.raw.energy, "Energy"),
                new MusicTrack(R.drawable.happyrock, R.raw.happyrock, "Happy rock"),
                new MusicTrack(R.drawable.jazzyfrenchy, R.raw.jazzyfrenchy, "Jazzy frenchy"),
                new MusicTrack(R.drawable.sadday, R.raw.sadday, "Sad day"),
                new MusicTrack(R.drawable.sunny, R.raw.sunny, "Sunny")
        ));
    }

    public List<Asset> getStickers() {
        return stickers;
    }
}
