/*
 * Carries one activity entry (integer id, icon and title strings, and a nested ActionInfo) that
 * Gson fills through the @SerializedName keys and that Android can pass between components as a
 * Parcel.
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model4.ActionInfo;

import com.google.gson.annotations.SerializedName;

/**
 * An entry holding an id, icon, title and an ActionInfo, parcelled in that order.
 */
public final class ActivityEntry implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an entry through the Parcel constructor, and
     * newArray to size typed arrays when unparcelling lists.
     */
    public static final Creator<ActivityEntry> CREATOR = new Creator<ActivityEntry>() {
        @Override
        public ActivityEntry createFromParcel(Parcel in) {
            return new ActivityEntry(in);
        }

        @Override
        public ActivityEntry[] newArray(int size) {
            return new ActivityEntry[size];
        }
    };
    @SerializedName("id")
    private int id;
    @SerializedName("icon")
    private String icon;
    @SerializedName("title")
    private String title;
    @SerializedName("actobj")
    private ActionInfo actObj;

    /**
     * Leaves every field at its default (0 or null); Gson uses this constructor and then sets the
     * fields by reflection.
     */
    public ActivityEntry() {
    }

    /**
     * Any reordering here must be mirrored in the Parcel constructor, or id, icon and title are
     * read from the wrong slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeParcelable(actObj, flags);
    }

    public ActivityEntry(Parcel in) {
        id = in.readInt();
        icon = in.readString();
        title = in.readString();
        // The ActionInfo class loader lets the nested Parcelable be resolved. A null actObj
        // comes back as null.
        actObj = in.readParcelable(ActionInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public ActionInfo getActObj() {
        return actObj;
    }

    public String getTitle() {
        return title;
    }
}
