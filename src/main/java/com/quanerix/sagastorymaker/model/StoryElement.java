/*
 * Carries a numbered story entry with its text, duration and checked flag, and lets Android pass
 * it between components as a Parcelable. writeToParcel and the protected Parcel constructor must
 * keep the same field order.
 */
package com.quanerix.sagastorymaker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StoryElement implements Parcelable {
    private int number;
    private String text;
    private long duration;

    /**
     * The constructor does not set this, so it starts false, yet it still travels through the
     * parcel as a byte of 1 or 0.
     */
    public boolean checked;

    public StoryElement(int n, long time, String s) {
        number = n;
        text = s;
        duration = time;
    }

    /**
     * Reads in exactly the order writeToParcel writes (int, String, long, byte); reordering either
     * side scrambles the fields.
     */
    protected StoryElement(Parcel in) {
        number = in.readInt();
        text = in.readString();
        duration = in.readLong();
        checked = in.readByte() != 0;
    }

    public String getText() {
        return text;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(number);
        dest.writeString(text);
        dest.writeLong(duration);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    /**
     * Android uses this static field to rebuild instances from a parcel; newArray only allocates
     * an array of null slots.
     */
    public static final Creator<StoryElement> CREATOR = new Creator<StoryElement>() {
        @Override
        public StoryElement createFromParcel(Parcel in)
        {
            return new StoryElement(in);
        }

        @Override
        public StoryElement[] newArray(int size)
        {
            return new StoryElement[size];
        }
    };
}
