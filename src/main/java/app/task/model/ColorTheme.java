/*
 * Holds a theme type plus three colour values, all strings keyed "type", "color_left_one",
 * "color_left_two" and "color_right", and parcels them as four strings in declaration order;
 * getters expose the three colours but not the type.
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ColorTheme implements Parcelable {

    public static final Creator<ColorTheme> CREATOR = new Creator<ColorTheme>() {
        @Override
        public ColorTheme createFromParcel(Parcel in) {
            return new ColorTheme(in);
        }

        @Override
        public ColorTheme[] newArray(int size) {
            return new ColorTheme[size];
        }
    };
    @SerializedName("type")
    private String type;
    @SerializedName("color_left_one")
    private String colorLeftOne;
    @SerializedName("color_left_two")
    private String colorLeftTwo;
    @SerializedName("color_right")
    private String colorRight;

    public ColorTheme() {
    }

    /**
     * All four slots are strings, so a swapped pair on either side would not fail; it would
     * silently hand the wrong colour to each getter.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(colorLeftOne);
        dest.writeString(colorLeftTwo);
        dest.writeString(colorRight);
    }

    public ColorTheme(Parcel in) {
        type = in.readString();
        colorLeftOne = in.readString();
        colorLeftTwo = in.readString();
        colorRight = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public String getColorLeftOne() {
        return colorLeftOne;
    }

    public String getColorLeftTwo() {
        return colorLeftTwo;
    }

    public String getColorRight() {
        return colorRight;
    }

}
