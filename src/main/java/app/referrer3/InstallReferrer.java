/*
 * Holds the install-referrer details of one install, with Gson names on each field for JSON, and
 * passes them between components as a Parcelable. The seven-argument constructor stores the raw
 * values and derives referrerCustomInfo by parsing the referrer string into UtmParams, while the
 * Parcel constructor reads that object back as written. writeToParcel and the Parcel constructor
 * must keep the same field order and types or every later value is misread.
 */
package app.referrer3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class InstallReferrer implements Parcelable {

    @SerializedName("installReferrer")
    private String installReferrer;

    @SerializedName("referrerClickTimestampSeconds")
    private long referrerClickTimestampSeconds;

    @SerializedName("installBeginTimestampSeconds")
    private long installBeginTimestampSeconds;

    @SerializedName("googlePlayInstantParam")
    private boolean googlePlayInstantParam;

    @SerializedName("referrerClickTimestampServerSeconds")
    private long referrerClickTimestampServerSeconds;

    @SerializedName("installBeginTimestampServerSeconds")
    private long installBeginTimestampServerSeconds;

    @SerializedName("installVersion")
    private String installVersion;

    @SerializedName("referrerCustomInfo")
    private UtmParams referrerCustomInfo;

    @Override
    public String toString() {
        // The two string values appear in single quotes, null fields print as null, and
        // referrerCustomInfo is embedded through UtmParams.toString, which uses double quotes.
        return "{" +
                "\"installReferrer\":'" + installReferrer + '\'' +
                ", \"referrerClickTimestampSeconds\":" + referrerClickTimestampSeconds +
                ", \"installBeginTimestampSeconds\":" + installBeginTimestampSeconds +
                ", \"googlePlayInstantParam\":" + googlePlayInstantParam +
                ", \"referrerClickTimestampServerSeconds\":" + referrerClickTimestampServerSeconds +
                ", \"installBeginTimestampServerSeconds\":" + installBeginTimestampServerSeconds +
                ", \"installVersion\":'" + installVersion + '\'' +
                ", \"referrerCustomInfo\":" + referrerCustomInfo +
                '}';
    }

    /**
     * Leaves every field at its default; Gson can use it when building an instance from JSON.
     */
    public InstallReferrer() {
    }

    public final String getInstallReferrer() {
        return installReferrer;
    }

    public final UtmParams getReferrerCustomInfo() {
        return referrerCustomInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.installReferrer);
        dest.writeLong(this.referrerClickTimestampSeconds);
        dest.writeLong(this.installBeginTimestampSeconds);
        // The boolean is stored as one byte, 1 for true and 0 for false; reading treats any
        // nonzero byte as true.
        dest.writeByte(this.googlePlayInstantParam ? (byte) 1 : (byte) 0);
        dest.writeLong(this.referrerClickTimestampServerSeconds);
        dest.writeLong(this.installBeginTimestampServerSeconds);
        dest.writeString(this.installVersion);
        // The nested UtmParams is written through its own writeToParcel, so its layout must stay
        // stable as well.
        dest.writeParcelable(this.referrerCustomInfo, flags);
    }

    public InstallReferrer(String installReferrer, long referrerClickTimestampSeconds, long installBeginTimestampSeconds, boolean googlePlayInstantParam, long referrerClickTimestampServerSeconds, long installBeginTimestampServerSeconds, String installVersion) {
        this.installReferrer = installReferrer;
        this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
        this.googlePlayInstantParam = googlePlayInstantParam;
        this.referrerClickTimestampServerSeconds = referrerClickTimestampServerSeconds;
        this.installBeginTimestampServerSeconds = installBeginTimestampServerSeconds;
        this.installVersion = installVersion;
        // Parsing here keeps referrerCustomInfo in step with installReferrer; a null referrer
        // gives a UtmParams with every field null, because parse catches the failed split.
        this.referrerCustomInfo = UtmParams.parse(this.installReferrer);
    }

    public InstallReferrer(Parcel in) {
        this.installReferrer = in.readString();
        this.referrerClickTimestampSeconds = in.readLong();
        this.installBeginTimestampSeconds = in.readLong();
        this.googlePlayInstantParam = in.readByte() != 0;
        this.referrerClickTimestampServerSeconds = in.readLong();
        this.installBeginTimestampServerSeconds = in.readLong();
        this.installVersion = in.readString();
        // UtmParams' class loader is passed so the nested object's class can be found while
        // reading.
        this.referrerCustomInfo = in.readParcelable(UtmParams.class.getClassLoader());
    }

    /**
     * The platform looks up this static CREATOR field to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<InstallReferrer> CREATOR = new Creator<InstallReferrer>() {
        @Override
        public InstallReferrer createFromParcel(Parcel source) {
            return new InstallReferrer(source);
        }

        @Override
        public InstallReferrer[] newArray(int size) {
            return new InstallReferrer[size];
        }
    };
}
