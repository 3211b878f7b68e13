/*
 * Describes one task entry: item and task ids, title, image URL, description, a state code with
 * its text, a bonus text and an ActionInfo, decoded by Gson from lowercase JSON keys and parcelled
 * field by field. TaskGroup embeds lists of these and rebuilds them through CREATOR.
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.ActionInfo;

import com.google.gson.annotations.SerializedName;

public final class TaskItem implements Parcelable {

    /**
     * TaskGroup passes this CREATOR to createTypedArrayList, so it must keep building instances
     * through the Parcel constructor.
     */
    public static final Creator<TaskItem> CREATOR = new Creator<TaskItem>() {
        @Override
        public TaskItem createFromParcel(Parcel in) {
            return new TaskItem(in);
        }

        @Override
        public TaskItem[] newArray(int size) {
            return new TaskItem[size];
        }
    };
    @SerializedName("taskitemid")
    private int taskItemId;
    @SerializedName("taskid")
    private int taskId;
    @SerializedName("tasktitle")
    private String taskTitle;
    @SerializedName("imgurl")
    private String imgUrl;
    @SerializedName("taskdesc")
    private String taskDesc;
    @SerializedName("taskstate")
    private int taskState;
    @SerializedName("taskstatedesc")
    private String taskStateDesc;
    @SerializedName("bonusdesc")
    private String bonusDesc;
    @SerializedName("actobj")
    private ActionInfo actObj;

    public TaskItem() {
    }

    /**
     * Three ints and five strings come before the nested ActionInfo, and the Parcel constructor
     * reads them in this exact order; because several neighbouring fields share a type, a swap
     * would not fail but would put values in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(taskItemId);
        dest.writeInt(taskId);
        dest.writeString(taskTitle);
        dest.writeString(imgUrl);
        dest.writeString(taskDesc);
        dest.writeInt(taskState);
        dest.writeString(taskStateDesc);
        dest.writeString(bonusDesc);
        // A null actObj is written as a null marker, so the reader gets null back.
        dest.writeParcelable(actObj, flags);
    }

    public TaskItem(Parcel in) {
        taskItemId = in.readInt();
        taskId = in.readInt();
        taskTitle = in.readString();
        imgUrl = in.readString();
        taskDesc = in.readString();
        taskState = in.readInt();
        taskStateDesc = in.readString();
        bonusDesc = in.readString();
        // The ActionInfo class loader lets the nested object's Creator be resolved when the
        // Parcel is unpacked in another process.
        actObj = in.readParcelable(ActionInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBonusDesc() {
        return bonusDesc;
    }


    public String getImgUrl() {
        return imgUrl;
    }

    public ActionInfo getActObj() {
        return actObj;
    }

    public int getTaskItemId() {
        return taskItemId;
    }

    public int getTaskState() {
        return taskState;
    }

    public String getTaskTitle() {
        return taskTitle;
    }
}
