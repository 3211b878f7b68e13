/*
 * Holds a state code, a message and an integer coin value, decoded by Gson from "state", "message"
 * and "coin" and parcelled as int, string, int.
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class StatusResponse implements Parcelable {

    public static final Creator<StatusResponse> CREATOR = new Creator<StatusResponse>() {
        @Override
        public StatusResponse createFromParcel(Parcel in) {
            return new StatusResponse(in);
        }

        @Override
        public StatusResponse[] newArray(int size) {
            return new StatusResponse[size];
        }
    };
    @SerializedName("state")
    private int state;
    @SerializedName("message")
    private String message;
    @SerializedName("coin")
    private int coin;

    public StatusResponse() {
    }

    /**
     * The Parcel constructor reads state, message and coin back in this order; the class has no
     * getters, so the values are reached only through parcelling or reflection such as Gson's.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeString(message);
        dest.writeInt(coin);
    }

    public StatusResponse(Parcel in) {
        state = in.readInt();
        message = in.readString();
        coin = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
