/*
 * Summarises invites with an invite code, a count total and an income kept as a string rather than
 * a number, decoded by Gson from "invite_code", "total" and "income".
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class InviteSummary implements Parcelable {

    public static final Creator<InviteSummary> CREATOR = new Creator<InviteSummary>() {
        @Override
        public InviteSummary createFromParcel(Parcel in) {
            return new InviteSummary(in);
        }

        @Override
        public InviteSummary[] newArray(int size) {
            return new InviteSummary[size];
        }
    };
    @SerializedName("invite_code")
    private String inviteCode;
    @SerializedName("total")
    private int total;
    @SerializedName("income")
    private String income;

    public InviteSummary() {
    }

    /**
     * The parcel order is inviteCode, income, total, which differs from the field declaration
     * order; the Parcel constructor mirrors this sequence, and any change here must be matched
     * there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(inviteCode);
        dest.writeString(income);
        dest.writeInt(total);
    }

    public InviteSummary(Parcel in) {
        inviteCode = in.readString();
        income = in.readString();
        total = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getTotal() {
        return total;
    }

    public String getIncome() {
        return income;
    }

}
