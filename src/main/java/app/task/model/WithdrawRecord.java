/*
 * Holds one withdrawal record, with date and amount kept as strings and a numeric status with its
 * descriptive text, decoded by Gson and parcelled in declaration order.
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class WithdrawRecord implements Parcelable {

    public static final Creator<WithdrawRecord> CREATOR = new Creator<WithdrawRecord>() {
        @Override
        public WithdrawRecord createFromParcel(Parcel in) {
            return new WithdrawRecord(in);
        }

        @Override
        public WithdrawRecord[] newArray(int size) {
            return new WithdrawRecord[size];
        }
    };
    @SerializedName("date")
    private String date;
    /**
     * amount is a string, not a number, so any arithmetic on it needs the caller to parse it
     * first.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("status")
    private int status;
    @SerializedName("status_desc")
    private String statusDesc;

    /**
     * Used by Gson; all fields stay null or 0 until set by reflection.
     */
    public WithdrawRecord() {
    }

    /**
     * The sequence is string, string, int, string, and the Parcel constructor must read it back in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(amount);
        dest.writeInt(status);
        dest.writeString(statusDesc);
    }

    public WithdrawRecord(Parcel in) {
        date = in.readString();
        amount = in.readString();
        status = in.readInt();
        statusDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

}
