/*
 * Carries a title and an icon string for one task condition, read from JSON by Gson and passed
 * through a Parcel as two strings, title first and icon second on both sides.
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class TaskCondition implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private String icon;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.icon);
    }

    /**
     * Reads the strings back in write order. Either one comes back null if it was null when
     * written.
     */
    public TaskCondition(Parcel in) {
        this.title = in.readString();
        this.icon = in.readString();
    }

    public static final Parcelable.Creator<TaskCondition> CREATOR = new Parcelable.Creator<TaskCondition>() {
        @Override
        public TaskCondition createFromParcel(Parcel source) {
            return new TaskCondition(source);
        }

        @Override
        public TaskCondition[] newArray(int size) {
            return new TaskCondition[size];
        }
    };
}
