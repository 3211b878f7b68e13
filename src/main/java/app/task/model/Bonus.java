/*
 * Models one bonus entry (tip, coin amount, title, status code and index) decoded by Gson and
 * parcelled field by field, with markDone as the only method that changes a field.
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class Bonus implements Parcelable {

    public static final Creator<Bonus> CREATOR = new Creator<Bonus>() {
        @Override
        public Bonus createFromParcel(Parcel in) {
            return new Bonus(in);
        }

        @Override
        public Bonus[] newArray(int size) {
            return new Bonus[size];
        }
    };
    @SerializedName("tip")
    private String tip;
    /**
     * coin is a long, parcelled with writeLong and readLong; changing either side to an int would
     * desynchronise every field read after it.
     */
    @SerializedName("coin")
    private long coin;
    @SerializedName("title")
    private String title;
    @SerializedName("status")
    private int status;
    @SerializedName("index")
    private int index;

    public Bonus() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tip);
        dest.writeLong(coin);
        dest.writeString(title);
        dest.writeInt(status);
        dest.writeInt(index);
    }

    public Bonus(Parcel in) {
        tip = in.readString();
        coin = in.readLong();
        title = in.readString();
        status = in.readInt();
        index = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getCoin() {
        return coin;
    }


    public int getStatus() {
        return status;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Sets status to 1 in memory only; nothing here parcels or sends the change, and the other
     * fields are left as they were.
     */
    public void markDone() {
        this.status = 1;
    }
}
