/*
 * Describes one picked image and carries it across a Parcel so it can travel in an Intent;
 * writeToParcel and the private Parcel constructor must keep the same field order.
 */
package com.evvalio.pdfeditor.helpers.imagepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * One image of the device's media store, as the image picker lists it and hands it back
 * (Parcelable, in the "ImagePickerImages" result extra). Two images are the same when their content
 * Uri is.
 */
public final class Image implements Parcelable {
    public final long id;
    @NonNull
    public final String name;
    @NonNull
    public final Uri uri;
    public final long bucketId;
    @NonNull
    public final String bucketName;

    public Image(long id, @NonNull String name, @NonNull Uri uri, long bucketId, @NonNull String bucketName) {
        this.id = id;
        this.name = name;
        this.uri = uri;
        this.bucketId = bucketId;
        this.bucketName = bucketName;
    }

    private Image(Parcel in) {
        // Reads id, name, uri, bucketId, bucketName in exactly the order writeToParcel writes
        // them; swapping two reads of the same type would silently mix fields.
        this(in.readLong(), in.readString(), in.readParcelable(Uri.class.getClassLoader()), in.readLong(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeParcelable(uri, flags);
        dest.writeLong(bucketId);
        dest.writeString(bucketName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public boolean equals(Object other) {
        // Only uri counts: two Images with one uri but different names or ids are equal, which
        // lets a list's contains or remove find an image by its uri.
        return other instanceof Image && uri.equals(((Image) other).uri);
    }

    @Override
    public int hashCode() {
        // Hashes uri alone so equal images hash alike, as equals requires.
        return uri.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "Image(" + name + ", " + uri + ", bucket " + bucketName + ")";
    }
}
