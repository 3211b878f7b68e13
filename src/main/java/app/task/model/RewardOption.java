/*
 * Represents one selectable reward choice: description, amount, coin value, tip title and content,
 * a selected flag and an invite count, decoded by Gson and parcelled in declaration order. After
 * construction, setSelected is the only way to change a field.
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class RewardOption implements Parcelable {

    public static final Creator<RewardOption> CREATOR = new Creator<RewardOption>() {
        @Override
        public RewardOption createFromParcel(Parcel in) {
            return new RewardOption(in);
        }

        @Override
        public RewardOption[] newArray(int size) {
            return new RewardOption[size];
        }
    };
    @SerializedName("desc")
    private String desc;
    @SerializedName("amount")
    private int amount;
    @SerializedName("coin")
    private long coin;
    @SerializedName("tips_title")
    private String tipsTitle;
    @SerializedName("tips_content")
    private String tipsContent;
    @SerializedName("is_select")
    private boolean selected;
    @SerializedName("invite_num")
    private int inviteNum;

    public RewardOption() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeInt(amount);
        // amount is an int and coin a long; each width must match the read on the other side, or
        // every later field shifts.
        dest.writeLong(coin);
        dest.writeString(tipsTitle);
        dest.writeString(tipsContent);
        // The flag travels as one byte: true becomes 1 and false becomes 0.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(inviteNum);
    }

    public RewardOption(Parcel in) {
        desc = in.readString();
        amount = in.readInt();
        coin = in.readLong();
        tipsTitle = in.readString();
        tipsContent = in.readString();
        // Any non-zero byte reads as true, so 1 gives true and 0 gives false, matching the write
        // side.
        selected = in.readByte() != 0;
        inviteNum = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public int getAmount() {
        return amount;
    }

    public long getCoin() {
        return coin;
    }

    public String getDesc() {
        return desc;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public String getTipsContent() {
        return tipsContent;
    }

    public String getTipsTitle() {
        return tipsTitle;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this object's flag; other options held alongside it are not cleared here.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
