/*
 * Carries one media file's metadata (dates, size, name, MIME type, paths and pixel size) across
 * Android components as a Parcelable.
 */
package com.ElbeRel.storymaker.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FileImage implements Parcelable {
    public long dateTaken;
    public long dateAdded;
    public long size;
    public String displayName;
    public String mimeType;
    public String path;
    public String thumbnailPath;
    public int width;
    public int height;

    /**
     * Private, so within this class only CREATOR builds from a parcel. Reads must follow
     * writeToParcel's order exactly (dateTaken, path, size, displayName, mimeType, dateAdded,
     * thumbnailPath, width, height), which differs from the field declaration order; a mismatch
     * would misread every later value.
     */
    private FileImage(Parcel in) {
        dateTaken = in.readLong();
        path = in.readString();
        size = in.readLong();
        displayName = in.readString();
        mimeType = in.readString();
        dateAdded = in.readLong();
        thumbnailPath = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Any field added must be written here and read at the same point in the constructor.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.dateTaken);
        parcel.writeString(this.path);
        parcel.writeLong(this.size);
        parcel.writeString(this.displayName);
        parcel.writeString(this.mimeType);
        parcel.writeLong(this.dateAdded);
        parcel.writeString(this.thumbnailPath);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }

    public static final Creator<FileImage> CREATOR = new Creator<FileImage>() {
        public FileImage createFromParcel(Parcel parcel) {
            return new FileImage(parcel);
        }

        public FileImage[] newArray(int size) {
            return new FileImage[size];
        }
    };
}
