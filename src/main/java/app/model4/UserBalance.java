/*
 * Holds a user's coin count and money amounts in a local currency, decoded from JSON and
 * parcelable so it can be passed between components. Unlike the other models, this class is not
 * final and its Parcelable methods can be overridden. A subclass that adds fields must therefore
 * extend both writeToParcel and the Parcel constructor in matching order.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserBalance implements Parcelable
{
    /**
     * Coins are a long while the money amounts are doubles, and writeToParcel uses writeLong and
     * writeDouble to match. A type mismatch would misalign every read that follows.
     */
    @SerializedName("coin")
    private long coin;
    @SerializedName("local_money")
    private double localMoney;
    @SerializedName("draw_money")
    private double drawMoney;
    @SerializedName("local_currency")
    private String localCurrency;
    @SerializedName("total_local_money")
    private double totalLocalMoney;

    public UserBalance(){}
    
    public final long getCoin()
    {
        return coin;
    }

    public final String getLocalCurrency()
    {
        return localCurrency;
    }

    public final double getLocalMoney()
    {
        return localMoney;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(coin);
        out.writeDouble(localMoney);
        out.writeDouble(drawMoney);
        out.writeString(localCurrency);
        out.writeDouble(totalLocalMoney);
    }

    public static final Creator<UserBalance> CREATOR = new Creator<UserBalance>() {
        public UserBalance createFromParcel(Parcel in) {
            return new UserBalance(in);
        }

        public UserBalance[] newArray(int size) {
            return new UserBalance[size];
        }
    };

    public UserBalance(Parcel in) {
        coin = in.readLong();
        localMoney = in.readDouble();
        drawMoney = in.readDouble();
        localCurrency = in.readString();
        totalLocalMoney = in.readDouble();
    }

    public int describeContents() {
        return 0;
    }
}
