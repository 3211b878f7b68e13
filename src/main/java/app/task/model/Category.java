/*
 * Holds an integer id and a name decoded by Gson from "id" and "name", parcelled as an int
 * followed by a string.
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Category implements Parcelable {

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public Category() {
    }

    /**
     * The order must match the Parcel constructor: the int first, then the string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    public Category(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Overwrites id with -1 while keeping name, so an id of 7, for example, reads back as -1 and
     * no longer matches its earlier value.
     */
    public void resetId() {
        id = -1;
    }
}
