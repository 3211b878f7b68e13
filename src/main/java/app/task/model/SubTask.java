/*
 * Describes one sub-step of a task as Gson parses it, including a nested ActionInfo, and parcels
 * it so it can be passed between components. The order in writeToParcel and in the Parcel
 * constructor must match: id, title, coin, finished flag, target, check time, then the nested
 * object.
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.model4.ActionInfo;

public final class SubTask implements Parcelable {

    @SerializedName("sub_task_id")
    private int subTaskId;
    @SerializedName("title")
    private String title;
    @SerializedName("coin")
    private long coin;
    @SerializedName("is_finished")
    private int finished;

    /**
     * Only the exact value 1 counts as finished, so 0, 2 or any other value from the server reads
     * as false.
     */
    public boolean isFinished() {
        return finished == 1;
    }

    public long getCoin() {
        return coin;
    }

    public int getSubTaskId() {
        return subTaskId;
    }

    public String getTitle() {
        return title;
    }

    @SerializedName("target")
    private int target;
    @SerializedName("check_time")
    private int checkTime;
    @SerializedName("actobj")
    private ActionInfo actObj;

    public int getCheckTime() {
        return checkTime;
    }

    public int getTarget() {
        return target;
    }

    ///////////////////////////////////////////////////////////////////////////
    // parcelable
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.subTaskId);
        dest.writeString(this.title);
        dest.writeLong(this.coin);
        dest.writeInt(this.finished);
        dest.writeInt(this.target);
        dest.writeInt(this.checkTime);
        // writeParcelable stores the concrete class name before the object and also accepts a null
        // actObj, so readParcelable can rebuild either case.
        dest.writeParcelable(this.actObj, flags);
    }

    public SubTask(Parcel in) {
        this.subTaskId = in.readInt();
        this.title = in.readString();
        this.coin = in.readLong();
        this.finished = in.readInt();
        this.target = in.readInt();
        this.checkTime = in.readInt();
        // Passing ActionInfo's class loader lets the Parcel find that class when it rebuilds the
        // nested object by name.
        this.actObj = in.readParcelable(ActionInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<SubTask> CREATOR = new Parcelable.Creator<SubTask>() {
        @Override
        public SubTask createFromParcel(Parcel source) {
            return new SubTask(source);
        }

        @Override
        public SubTask[] newArray(int size) {
            return new SubTask[size];
        }
    };
}
