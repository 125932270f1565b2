/*
 * Bundles the picker's colours, titles and mode switches into one immutable object that crosses to
 * the picker activity inside an Intent. writeToParcel flattens the fields into a Parcel, and the
 * private constructor rebuilds them by reading in the same sequence, so both must change together.
 * Booleans travel as ints and strings may be null.
 */
package com.evvalio.pdfeditor.helpers.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Look and behaviour of the image picker, passed to ImagePickerActivity in the "ImagePickerConfig"
 * extra. Colours are "#RRGGBB" strings. flags is kept as the caller gave it; nothing reads it.
 */
public final class ImagePickerConfig implements Parcelable {
    public final String toolbarColor;
    public final String statusBarColor;
    public final String toolbarTextColor;
    public final String toolbarIconColor;
    public final String backgroundColor;
    public final String progressIndicatorColor;
    public final String selectedIndicatorColor;
    public final boolean isMultipleMode;
    public final boolean isFolderMode;
    public final boolean isShowNumberIndicator;
    public final String doneTitle;
    public final String folderTitle;
    public final String imageTitle;
    public final String subDirectory;
    public final boolean isAlwaysShowDoneButton;
    public final int flags;

    public ImagePickerConfig(String toolbarColor, String statusBarColor, String toolbarTextColor,
            String toolbarIconColor, String backgroundColor, String progressIndicatorColor,
            String selectedIndicatorColor, boolean isMultipleMode, boolean isFolderMode,
            boolean isShowNumberIndicator, String doneTitle, String folderTitle, String imageTitle,
            String subDirectory, boolean isAlwaysShowDoneButton, int flags) {
        this.toolbarColor = toolbarColor;
        this.statusBarColor = statusBarColor;
        this.toolbarTextColor = toolbarTextColor;
        this.toolbarIconColor = toolbarIconColor;
        this.backgroundColor = backgroundColor;
        this.progressIndicatorColor = progressIndicatorColor;
        this.selectedIndicatorColor = selectedIndicatorColor;
        this.isMultipleMode = isMultipleMode;
        this.isFolderMode = isFolderMode;
        this.isShowNumberIndicator = isShowNumberIndicator;
        this.doneTitle = doneTitle;
        this.folderTitle = folderTitle;
        this.imageTitle = imageTitle;
        this.subDirectory = subDirectory;
        this.isAlwaysShowDoneButton = isAlwaysShowDoneButton;
        this.flags = flags;
    }

    private ImagePickerConfig(Parcel in) {
        // The reads follow writeToParcel's order and feed the public constructor by position:
        // seven colour strings, three booleans, four strings, one boolean and flags. Each boolean
        // comes back as readInt() != 0. For example, isFolderMode true is written as 1 and read
        // back as 1 != 0, which is true; any non-zero int would also read as true.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0,
                in.readInt() != 0, in.readString(), in.readString(), in.readString(), in.readString(),
                in.readInt() != 0, in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelFlags) {
        // Parcel.writeString accepts null, so unset colours and titles round-trip as null.
        dest.writeString(toolbarColor);
        dest.writeString(statusBarColor);
        dest.writeString(toolbarTextColor);
        dest.writeString(toolbarIconColor);
        dest.writeString(backgroundColor);
        dest.writeString(progressIndicatorColor);
        dest.writeString(selectedIndicatorColor);
        dest.writeInt(isMultipleMode ? 1 : 0);
        dest.writeInt(isFolderMode ? 1 : 0);
        dest.writeInt(isShowNumberIndicator ? 1 : 0);
        dest.writeString(doneTitle);
        dest.writeString(folderTitle);
        dest.writeString(imageTitle);
        dest.writeString(subDirectory);
        dest.writeInt(isAlwaysShowDoneButton ? 1 : 0);
        dest.writeInt(flags);
    }

    @Override
    public int describeContents() {
        // 0: the object holds no file descriptors.
        return 0;
    }

    public static final Creator<ImagePickerConfig> CREATOR = new Creator<ImagePickerConfig>() {
        @Override
        public ImagePickerConfig createFromParcel(Parcel in) {
            // Rebuilds through the private Parcel constructor, which expects the exact layout
            // writeToParcel produced.
            return new ImagePickerConfig(in);
        }

        @Override
        public ImagePickerConfig[] newArray(int size) {
            return new ImagePickerConfig[size];
        }
    };
}
