/*
 * Groups the withdrawal data the server sends: bank names, a description, amount options, an ifsc
 * URL string and tips. Gson parses it and it travels through a Parcel. The write order is desc,
 * amountList, ifscUrl, bankList, withdrawTips, which differs from the order the fields are
 * declared in, and the Parcel constructor follows the write order.
 */
package app.task.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.task.model.RewardOption;

public final class WithdrawInfo implements Parcelable {

    @SerializedName("bank_list")
    private List<String> bankList;
    @SerializedName("desc")
    private String desc;
    @SerializedName("amount_list")
    private List<RewardOption> amountList;
    @SerializedName("ifsc_url")
    private String ifscUrl;
    @SerializedName("withdraw_tips")
    private String withdrawTips;

    public List<RewardOption> getAmountList() {
        return amountList;
    }

    public String getWithdrawTips() {
        return withdrawTips;
    }

    public List<String> getBankList() {
        return bankList;
    }

    public String getDesc() {
        return desc;
    }

    public String getIfscUrl() {
        return ifscUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.desc);
        // amountList goes in as a typed list, so the reader needs RewardOption.CREATOR. bankList
        // holds plain strings and uses the string-list write and read pair instead.
        dest.writeTypedList(this.amountList);
        dest.writeString(this.ifscUrl);
        dest.writeStringList(this.bankList);
        dest.writeString(this.withdrawTips);
    }

    public WithdrawInfo() {
    }

    public WithdrawInfo(Parcel in) {
        this.desc = in.readString();
        this.amountList = in.createTypedArrayList(RewardOption.CREATOR);
        this.ifscUrl = in.readString();
        // createStringArrayList returns null when a null list was written, so getBankList may
        // return null as well as an empty list.
        this.bankList = in.createStringArrayList();
        this.withdrawTips = in.readString();
    }

    public static final Parcelable.Creator<WithdrawInfo> CREATOR = new Parcelable.Creator<WithdrawInfo>() {
        @Override
        public WithdrawInfo createFromParcel(Parcel source) {
            return new WithdrawInfo(source);
        }

        @Override
        public WithdrawInfo[] newArray(int size) {
            return new WithdrawInfo[size];
        }
    };
}
