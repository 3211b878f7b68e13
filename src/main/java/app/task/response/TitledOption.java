/*
 * Adds a title string, read from the JSON key title, to a PageResult of WithdrawRecord items.
 * Writing to a Parcel stores the title as one string, which the Parcel constructor reads back.
 */
package app.task.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.net.api.PageResult;
import app.task.model.WithdrawRecord;

public final class TitledOption extends PageResult<WithdrawRecord> implements Parcelable {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    /**
     * Empty constructor for Gson; title stays null until parsing sets it.
     */
    public TitledOption() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
    }

    public TitledOption(Parcel in) {
        this.title = in.readString();
    }

    public static final Creator<TitledOption> CREATOR = new Creator<TitledOption>() {
        @Override
        public TitledOption createFromParcel(Parcel source) {
            return new TitledOption(source);
        }

        @Override
        public TitledOption[] newArray(int size) {
            return new TitledOption[size];
        }
    };
}
