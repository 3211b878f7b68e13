/*
 * Gson-mapped channel id and invite code, read-only through getters and able to travel through a
 * Parcel. The JSON keys are "channelid" and "invitecode", all lower case, unlike the field names.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class InviteInfo implements Parcelable {
    @SerializedName("channelid")
    private String channelId;
    @SerializedName("invitecode")
    private String inviteCode;

    public InviteInfo() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.channelId);
        parcel.writeString(this.inviteCode);
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getInviteCode() {
        return this.inviteCode;
    }

    /**
     * Reads channelId then inviteCode, the order writeToParcel uses; either may come back null.
     */
    public InviteInfo(Parcel parcel) {
        channelId = parcel.readString();
        inviteCode = parcel.readString();
    }

    /**
     * Android finds this public static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Creator<InviteInfo> CREATOR = new Creator<InviteInfo>() {
        @Override
        public final InviteInfo createFromParcel(Parcel parcel) {
            return new InviteInfo(parcel);
        }

        @Override
        public final InviteInfo[] newArray(int i) {
            return new InviteInfo[i];
        }
    };
}
