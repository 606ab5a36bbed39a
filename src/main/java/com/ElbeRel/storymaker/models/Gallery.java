/*
 * Parcelable description of a media bucket: its id, name, date added and a selection flag.
 */
package com.ElbeRel.storymaker.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Gallery implements Parcelable {
    private long dateAdded;
    private String name;
    public boolean selected;
    private int bucketId;

    /**
     * selected is left false; only the parcel constructor or direct assignment sets it.
     */
    public Gallery(int bucketId, long dateAdded, String name) {
        this.bucketId = bucketId;
        this.name = name;
        this.dateAdded = dateAdded;
    }

    protected Gallery(Parcel in) {
        this.bucketId = in.readInt();
        this.name = in.readString();
        this.dateAdded = in.readLong();
        // The boolean travels as a byte, 1 for true and 0 for false, matching writeToParcel; any
        // nonzero byte reads as true.
        this.selected = in.readByte() != 0;
    }

    public String getName() {
        return this.name;
    }

    public long getDateAdded() {
        return this.dateAdded;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The write order bucketId, name, dateAdded, selected must match the parcel constructor.
        parcel.writeInt(this.bucketId);
        parcel.writeString(this.name);
        parcel.writeLong(this.dateAdded);
        parcel.writeByte(this.selected ? (byte) 1 : 0);
    }

    public static final Creator<Gallery> CREATOR = new Creator<Gallery>() {
        public Gallery createFromParcel(Parcel parcel) {
            return new Gallery(parcel);
        }

        public Gallery[] newArray(int size) {
            return new Gallery[size];
        }
    };
}
