/*
 * Extends UserBalance with one recommended TaskInfo, decoded by Gson from "recommend_task", and
 * appends it after whatever the superclass parcels.
 */
package app.task.model;

import android.os.Parcel;

import app.model4.UserBalance;

import com.google.gson.annotations.SerializedName;

public final class TaskGroupWithRecommend extends UserBalance {

    public static final Creator<TaskGroupWithRecommend> CREATOR = new Creator<TaskGroupWithRecommend>() {
        @Override
        public TaskGroupWithRecommend createFromParcel(Parcel in) {
            return new TaskGroupWithRecommend(in);
        }

        @Override
        public TaskGroupWithRecommend[] newArray(int size) {
            return new TaskGroupWithRecommend[size];
        }
    };
    @SerializedName("recommend_task")
    private TaskInfo recommendTask;

    public TaskGroupWithRecommend() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields must be written first, because the Parcel constructor calls
        // super(in) before reading recommendTask; reversing either side would misread both parts.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(recommendTask, flags);
    }

    public TaskGroupWithRecommend(Parcel in) {
        super(in);
        // A null recommendTask is written as a null marker and comes back as null.
        recommendTask = in.readParcelable(TaskInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TaskInfo getRecommendTask() {
        return recommendTask;
    }

}
