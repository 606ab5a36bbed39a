/*
 * Parcelable record of a frame's placement: float position and rotation plus int width and height.
 */
package com.ElbeRel.storymaker.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FrameDetails implements Parcelable {
    public float posX;
    public float posY;
    public int width;
    public float rotation;
    public int height;

    /**
     * Reads in writeToParcel's order (posX, posY, width, height, rotation), which puts height
     * before rotation, unlike the field declarations; reordering either side misreads every later
     * value.
     */
    protected FrameDetails(Parcel in) {
        posX = in.readFloat();
        posY = in.readFloat();
        width = in.readInt();
        height = in.readInt();
        rotation = in.readFloat();
    }

    public FrameDetails(float posX, float posY, int width, int height, float rotation) {
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(this.posX);
        parcel.writeFloat(this.posY);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeFloat(this.rotation);
    }

    /**
     * Android uses this static CREATOR to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<FrameDetails> CREATOR = new Creator<FrameDetails>() {
        public FrameDetails createFromParcel(Parcel parcel) {
            return new FrameDetails(parcel);
        }

        public FrameDetails[] newArray(int size) {
            return new FrameDetails[size];
        }
    };
}
