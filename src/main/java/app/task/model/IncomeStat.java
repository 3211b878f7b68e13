/*
 * Integer counterpart of an income pair: current and added income, read by Gson from "cur_income"
 * and "add_income" and parcelled as two ints, with addIncome the only field a caller can change.
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class IncomeStat implements Parcelable {

    public static final Creator<IncomeStat> CREATOR = new Creator<IncomeStat>() {
        @Override
        public IncomeStat createFromParcel(Parcel in) {
            return new IncomeStat(in);
        }

        @Override
        public IncomeStat[] newArray(int size) {
            return new IncomeStat[size];
        }
    };
    @SerializedName("cur_income")
    private int curIncome;
    @SerializedName("add_income")
    private int addIncome;

    public IncomeStat() {
    }

    /**
     * curIncome goes first; the Parcel constructor relies on that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(curIncome);
        dest.writeInt(addIncome);
    }

    public IncomeStat(Parcel in) {
        curIncome = in.readInt();
        addIncome = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getAddIncome() {
        return addIncome;
    }

    public int getCurIncome() {
        return curIncome;
    }

    /**
     * Replaces addIncome only; curIncome is not recomputed, so the two values stay independent
     * after this call.
     */
    public void setAddIncome(int addIncome) {
        this.addIncome = addIncome;
    }
}
