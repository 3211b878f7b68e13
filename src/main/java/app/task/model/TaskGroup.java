/*
 * Groups a titled list of TaskItem objects with a type code and a remaining time, decoded by Gson
 * from "title", "type", "remaining_time" and "tasklist". Parcelling writes the scalar fields first
 * and then the list, and the Parcel constructor rebuilds the list through TaskItem.CREATOR.
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TaskGroup implements Parcelable {

    public static final Creator<TaskGroup> CREATOR = new Creator<TaskGroup>() {
        @Override
        public TaskGroup createFromParcel(Parcel in) {
            return new TaskGroup(in);
        }

        @Override
        public TaskGroup[] newArray(int size) {
            return new TaskGroup[size];
        }
    };
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private int type;
    @SerializedName("remaining_time")
    private int remainingTime;
    @SerializedName("tasklist")
    private List<TaskItem> taskList;

    public TaskGroup() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeInt(remainingTime);
        // writeTypedList stores the size and then each item through its writeToParcel; a null list
        // is written as size -1 and comes back as null, while an empty list comes back as an empty
        // ArrayList.
        dest.writeTypedList(taskList);
    }

    public TaskGroup(Parcel in) {
        title = in.readString();
        type = in.readInt();
        remainingTime = in.readInt();
        taskList = in.createTypedArrayList(TaskItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<TaskItem> getTaskList() {
        return taskList;
    }


    public int getRemainingTime() {
        return remainingTime;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
