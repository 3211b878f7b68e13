/*
 * Describes one invite record: the invite code, a total income as an int and a date kept as a
 * string, decoded by Gson and parcelled in declaration order.
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class InviteRecord implements Parcelable {

    public static final Creator<InviteRecord> CREATOR = new Creator<InviteRecord>() {
        @Override
        public InviteRecord createFromParcel(Parcel in) {
            return new InviteRecord(in);
        }

        @Override
        public InviteRecord[] newArray(int size) {
            return new InviteRecord[size];
        }
    };
    @SerializedName("invite_code")
    private String inviteCode;
    @SerializedName("total_income")
    private int totalIncome;
    @SerializedName("date")
    private String date;

    public InviteRecord() {
    }

    /**
     * Two strings surround an int here; the Parcel constructor must read string, int, string in
     * this exact order, or the code and date slots get mixed with the income bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(inviteCode);
        dest.writeInt(totalIncome);
        dest.writeString(date);
    }

    public InviteRecord(Parcel in) {
        inviteCode = in.readString();
        totalIncome = in.readInt();
        date = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public String getDate() {
        return date;
    }

    public int getTotalIncome() {
        return totalIncome;
    }

    public String getInviteCode() {
        return inviteCode;
    }

}
