/*
 * Extends PageResult with a module icon, a module title and a countdown, which Gson fills from the
 * keys mod_icon, mod_title and countdown. Its Parcel form carries the three fields declared here,
 * icon then title then countdown, and the Parcel constructor reads them back in that order.
 */
package app.task.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.net.api.PageResult;
import app.task.model.TaskInfo;

public final class TaskModule extends PageResult<TaskInfo> implements Parcelable  {

    @SerializedName("countdown")
    private int countdown;
    @SerializedName("mod_icon")
    private String modIcon;
    @SerializedName("mod_title")
    private String modTitle;

    public int getCountdown() {
        return countdown;
    }

    public String getModIcon() {
        return modIcon;
    }

    public String getModTitle() {
        return modTitle;
    }

    /**
     * Empty constructor for Gson; the fields keep 0 and null until parsing sets them.
     */
    public TaskModule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.modIcon);
        dest.writeString(this.modTitle);
        dest.writeInt(this.countdown);
    }

    public TaskModule(Parcel in) {
        this.modIcon = in.readString();
        this.modTitle = in.readString();
        this.countdown = in.readInt();
    }

    /**
     * Android looks up this Creator by the name CREATOR to rebuild a TaskModule from a Parcel.
     */
    public static final Creator<TaskModule> CREATOR = new Creator<TaskModule>() {
        @Override
        public TaskModule createFromParcel(Parcel source) {
            return new TaskModule(source);
        }

        @Override
        public TaskModule[] newArray(int size) {
            return new TaskModule[size];
        }
    };
}
