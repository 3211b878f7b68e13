/*
 * Holds one reward offer entry that Gson fills from JSON through the SerializedName keys, and lets
 * it pass between Android components as a Parcelable. A Parcel stores no field names, so the
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them. That
 * order is two ints, a string, a long, two strings and then two more ints.
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class RewardOfferItem implements Parcelable {

    @SerializedName("task_id")
    private int taskId;
    @SerializedName("task_itemid")
    private int taskItemId;
    @SerializedName("title")
    private String title;
    @SerializedName("coin")
    private long coin;
    @SerializedName("icon")
    private String icon;

    @SerializedName("desc")
    private String desc;
    /**
     * Stays the raw int from the JSON, and no getter here turns it into a boolean, unlike
     * SubTask.isFinished.
     */
    @SerializedName("ad_finished")
    private int adFinished;
    @SerializedName("type")
    private int type;

    public int getAdFinished() {
        return adFinished;
    }

    public long getCoin() {
        return coin;
    }

    public String getIcon() {
        return icon;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getTaskItemId() {
        return taskItemId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eight values in a fixed order. A new field must go at the same position here and
        // in the Parcel constructor, or every later read shifts onto the wrong bytes.
        dest.writeInt(this.taskId);
        dest.writeInt(this.taskItemId);
        dest.writeString(this.title);
        dest.writeLong(this.coin);
        dest.writeString(this.icon);
        dest.writeString(this.desc);
        dest.writeInt(this.adFinished);
        dest.writeInt(this.type);
    }

    /**
     * No-argument constructor for Gson and for direct creation. All fields start at 0 or null
     * until parsing sets them.
     */
    public RewardOfferItem() {
    }

    public RewardOfferItem(Parcel in) {
        this.taskId = in.readInt();
        this.taskItemId = in.readInt();
        this.title = in.readString();
        this.coin = in.readLong();
        this.icon = in.readString();
        this.desc = in.readString();
        this.adFinished = in.readInt();
        this.type = in.readInt();
    }

    /**
     * Android looks up this Creator by the name CREATOR when it rebuilds an instance; newArray
     * only allocates and leaves every slot null.
     */
    public static final Parcelable.Creator<RewardOfferItem> CREATOR = new Parcelable.Creator<RewardOfferItem>() {
        @Override
        public RewardOfferItem createFromParcel(Parcel source) {
            return new RewardOfferItem(source);
        }

        @Override
        public RewardOfferItem[] newArray(int size) {
            return new RewardOfferItem[size];
        }
    };
}
