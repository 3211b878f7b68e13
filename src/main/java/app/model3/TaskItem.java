/*
 * Gson-mapped task reference of three ints (type, task id and sub-task id), set through setters
 * and able to travel through a Parcel. Gson builds it with the no-arg constructor, so any missing
 * JSON key leaves that int at 0.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class TaskItem implements Parcelable {
    @SerializedName("type")
    private int type;
    @SerializedName("taskId")
    private int taskId;
    @SerializedName("subTaskId")
    private int subTaskId;

    public TaskItem() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes type, taskId and subTaskId in that order. The Parcel constructor must read the same
     * sequence, because a Parcel carries no field names.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.type);
        parcel.writeInt(this.taskId);
        parcel.writeInt(this.subTaskId);
    }

    public final int getTaskId() {
        return this.taskId;
    }

    public final void setSubTaskId(int subTaskId) {
        this.subTaskId = subTaskId;
    }

    public final void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Reads back the three ints in write order. Since all three are ints, a mismatch would assign
     * values to the wrong fields without any error.
     */
    public TaskItem(Parcel parcel) {
        type = parcel.readInt();
        taskId = parcel.readInt();
        subTaskId = parcel.readInt();
    }

    /**
     * Android finds this public static CREATOR by name when it unparcels a TaskItem.
     */
    public static final Creator<TaskItem> CREATOR = new Creator<TaskItem>() {
        @Override
        public final TaskItem createFromParcel(Parcel parcel) {
            return new TaskItem(parcel);
        }

        @Override
        public final TaskItem[] newArray(int i) {
            return new TaskItem[i];
        }
    };
}
