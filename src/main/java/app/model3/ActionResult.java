/*
 * Gson-mapped pair of reason and result strings that can travel through a Parcel, for example
 * inside an Intent or Bundle.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ActionResult implements Parcelable {
    @SerializedName("reason")
    private String reason;
    @SerializedName("result")
    private String result;

    public ActionResult() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.reason);
        parcel.writeString(this.result);
    }

    public final void setReason(String reason) {
        this.reason = reason;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    /**
     * Reads in the order writeToParcel writes, reason then result; changing one order without the
     * other swaps the two fields.
     */
    public ActionResult(Parcel parcel) {
        reason = parcel.readString();
        result = parcel.readString();
    }

    /**
     * Android rebuilds instances from a Parcel through a public static field named exactly
     * CREATOR.
     */
    public static final Creator<ActionResult> CREATOR = new Creator<ActionResult>() {
        @Override
        public final ActionResult createFromParcel(Parcel parcel) {
            return new ActionResult(parcel);
        }

        @Override
        public final ActionResult[] newArray(int i) {
            return new ActionResult[i];
        }
    };
}
