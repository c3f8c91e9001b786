package com.quanerix.sagastorymaker.model;

/**
 * Pairs an Animation value with a selection flag and a list position; all fields are public and
 * mutable.
 */
public class TrackSelection {
    public boolean selected;
    public MenuItem2.Animation track;
    public int position;

    public TrackSelection(boolean selected, MenuItem2.Animation track, int position) {
        this.selected = selected;
        this.track = track;
        this.position = position;
    }
}
