/*
 * Holds two float income figures, the current and the added amount, which Gson reads from
 * "cur_income_money" and "add_income_money" or a caller passes directly, and parcels them as two
 * floats.
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class IncomeMoney implements Parcelable {

    public static final Creator<IncomeMoney> CREATOR = new Creator<IncomeMoney>() {
        @Override
        public IncomeMoney createFromParcel(Parcel in) {
            return new IncomeMoney(in);
        }

        @Override
        public IncomeMoney[] newArray(int size) {
            return new IncomeMoney[size];
        }
    };
    @SerializedName("cur_income_money")
    private float curIncomeMoney;
    @SerializedName("add_income_money")
    private float addIncomeMoney;

    public IncomeMoney() {
    }

    /**
     * Floats are written raw, so values round-trip bit for bit, including NaN and infinity.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(curIncomeMoney);
        dest.writeFloat(addIncomeMoney);
    }

    /**
     * Builds a value without JSON; for example, new IncomeMoney(12.5f, 0.5f) gives
     * getCurIncomeMoney 12.5 and getAddIncomeMoney 0.5.
     */
    public IncomeMoney(float curIncomeMoney, float addIncomeMoney) {
        this.curIncomeMoney = curIncomeMoney;
        this.addIncomeMoney = addIncomeMoney;
    }

    public IncomeMoney(Parcel in) {
        curIncomeMoney = in.readFloat();
        addIncomeMoney = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getAddIncomeMoney() {
        return addIncomeMoney;
    }

    public float getCurIncomeMoney() {
        return curIncomeMoney;
    }
}
