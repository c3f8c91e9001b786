package com.quanerix.sagastorymaker.model;

/**
 * Pairs an Animation value with a save flag and a duration in milliseconds; all fields are public
 * and mutable.
 */
public class TrackSelection {
    public boolean save;
    public MenuItem2.Animation animation;
    public int duration;

    public TrackSelection(boolean save, MenuItem2.Animation animation, int duration) {
        this.save = save;
        this.animation = animation;
        this.duration = duration;
    }
}
