/*
 * Pairs a banner image string with an ActionInfo, decoded by Gson from "img" and "actobj" and
 * parcelled as a string followed by a nested Parcelable.
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.ActionInfo;

import com.google.gson.annotations.SerializedName;

/**
 * A banner image string plus an ActionInfo object.
 */
public final class BannerItem implements Parcelable {

    public static final Creator<BannerItem> CREATOR = new Creator<BannerItem>() {
        @Override
        public BannerItem createFromParcel(Parcel in) {
            return new BannerItem(in);
        }

        @Override
        public BannerItem[] newArray(int size) {
            return new BannerItem[size];
        }
    };
    @SerializedName("img")
    private String img;
    @SerializedName("actobj")
    private ActionInfo actObj;

    public BannerItem() {
    }

    /**
     * The string must come first because the Parcel constructor reads img first; a null actObj is
     * written as a null marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(img);
        dest.writeParcelable(actObj, flags);
    }

    public BannerItem(Parcel in) {
        img = in.readString();
        actObj = in.readParcelable(ActionInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImg() {
        return img;
    }

    public ActionInfo getActObj() {
        return actObj;
    }
}
