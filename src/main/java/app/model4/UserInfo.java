/*
 * Represents the user's profile as returned in JSON: identity, invite code and counts, coin and
 * money figures, a token, a bank account, a country and a nested ShareInfo. Most fields are
 * read-only, but callers can update the bank account, the parent code, the invite-reward flag and
 * the countdown in place. The object crosses component boundaries as a Parcel whose sixteen fields
 * are written and read in one fixed order.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class UserInfo implements Parcelable
{
    @SerializedName("userid")
    private int userId;
    @SerializedName("gaid")
    private String gaid;
    @SerializedName("invite_code")
    private String inviteCode;
    @SerializedName("coin")
    private long coin;
    /**
     * Money values here are floats, not the doubles used in UserBalance, so the parcel code uses
     * writeFloat and readFloat for them.
     */
    @SerializedName("local_money")
    private float localMoney;
    @SerializedName("draw_money")
    private float drawMoney;
    @SerializedName("local_currency")
    private String localCurrency;
    @SerializedName("invite_num")
    private int inviteNum;
    @SerializedName("invite_income")
    private float inviteIncome;
    @SerializedName("parent_code")
    private String parentCode;
    @SerializedName("countdown")
    private int countdown;
    @SerializedName("token")
    private String token;
    @SerializedName("bank_account")
    private String bankAccount;
    @SerializedName("share")
    private ShareInfo share;
    @SerializedName("country")
    private String country;
    /**
     * The flag is an int rather than a boolean. enableInviteReward sets it to 1, and
     * getShowInviteReward returns the raw value.
     */
    @SerializedName("is_show_invite_reward")
    private int showInviteReward;

    public UserInfo(){}
    
    public final int getUserId()
    {
        return userId;
    }
    
    public final String getInviteCode()
    {
        return inviteCode;
    }
    
    public final float getInviteIncome()
    {
        return inviteIncome;
    }
    
    public final int getInviteNum()
    {
        return inviteNum;
    }

    public final int getShowInviteReward()
    {
        return showInviteReward;
    }

    public final String getLocalCurrency()
    {
        return localCurrency;
    }
    
    public final String getParentCode()
    {
        return parentCode;
    }
    
    public final int getCountdown()
    {
        return countdown;
    }
    
    public final String getCountry()
    {
        return country;
    }
    
    public final String getToken()
    {
        return token;
    }

    public final String getBankAccount() {
        return bankAccount;
    }

    public final void setBankAccount(String bankAccount)
    {
        this.bankAccount = bankAccount;
    }

    public final void setParentCode(String parentCode)
    {
        this.parentCode = parentCode;
    }

    public final ShareInfo getShare() {
        return share;
    }
    
    public final void enableInviteReward()
    {
        this.showInviteReward = 1;
    }
    
    /**
     * Sets the countdown to zero. Nothing here restores the earlier value, so it only comes back
     * by decoding or unparcelling a new object.
     */
    public final void clearCountdown()
    {
        this.countdown = 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        out.writeInt(userId);
        out.writeString(gaid);
        out.writeString(inviteCode);
        out.writeLong(coin);
        out.writeFloat(localMoney);
        out.writeFloat(drawMoney);
        out.writeString(localCurrency);
        out.writeInt(inviteNum);
        out.writeFloat(inviteIncome);
        out.writeString(parentCode);
        out.writeInt(countdown);
        out.writeString(token);
        out.writeString(bankAccount);
        // writeParcelable records the ShareInfo class name before its fields. A null share is
        // written as a null marker, so the reader gets null back rather than an empty object.
        out.writeParcelable(share, flags);
        out.writeString(country);
        out.writeInt(showInviteReward);
    }

    public final static Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>()
    {
        public final UserInfo createFromParcel(Parcel in)
        {
            return new UserInfo(in);
        }

        public final UserInfo[] newArray(int size)
        {
            return new UserInfo[size];
        }
    };

    public UserInfo(Parcel in)
    {
        this.userId = in.readInt();
        this.gaid = in.readString();
        this.inviteCode = in.readString();
        this.coin = in.readLong();
        this.localMoney = in.readFloat();
        this.drawMoney = in.readFloat();
        this.localCurrency = in.readString();
        this.inviteNum = in.readInt();
        this.inviteIncome = in.readFloat();
        this.parentCode = in.readString();
        this.countdown = in.readInt();
        this.token = in.readString();
        this.bankAccount = in.readString();
        // The ShareInfo class loader is passed so the recorded class name can be resolved. This
        // read must stay between bankAccount and country to mirror the write.
        this.share = in.readParcelable(ShareInfo.class.getClassLoader());
        this.country = in.readString();
        this.showInviteReward = in.readInt();
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }
}
