/*
 * Holds an announcement's content and time, both kept as strings exactly as Gson reads them from
 * the "content" and "time" keys, and parcels them as two strings.
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Announcement implements Parcelable {

    @SerializedName("content")
    private String content;

    @SerializedName("time")
    private String time;

    public static final Creator<Announcement> CREATOR = new Creator<Announcement>() {
        @Override
        public Announcement createFromParcel(Parcel in) {
            return new Announcement(in);
        }

        @Override
        public Announcement[] newArray(int size) {
            return new Announcement[size];
        }
    };

    /**
     * Used by Gson; both fields stay null until set by reflection.
     */
    public Announcement() {
    }


    /**
     * Writes content then time; the Parcel constructor reads them back in that same order, so both
     * sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(time);
    }

    public Announcement(Parcel in) {
        content = in.readString();
        time = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
