/*
 * Pulls campaign-tracking values out of a referrer query string and carries them as a Parcelable
 * with Gson field names. parse splits the string on & and then on =, and stores the value of each
 * recognised key; writeToParcel and the Parcel constructor mirror each other field by field in the
 * same order.
 */
package app.referrer3;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public final class UtmParams implements Parcelable {

    @SerializedName("utmSource")
    private String utmSource;

    @SerializedName("utmMedium")
    private String utmMedium;

    @SerializedName("utmTerm")
    private String utmTerm;

    @SerializedName("utmContent")
    private String utmContent;

    @SerializedName("utmCampaign")
    private String utmCampaign;

    @SerializedName("anid")
    private String anid;

    @SerializedName("gclid")
    private String gclid;

    /**
     * Example: "utm_source=mail&utm_campaign=spring&x=1" sets utmSource to mail and utmCampaign to
     * spring, and ignores x.
     */
    public static UtmParams parse(String referrer) {
        UtmParams utmInfo = new UtmParams();
        // A null referrer throws on split and is caught, so the result has every field null.
        try {
            String[] utmParams = referrer.split("\\&");
            for (int i = 0; i < utmParams.length; i++) {
                String utmParam = utmParams[i];
                if (!TextUtils.isEmpty(utmParam)) {
                    String[] pair = utmParam.split("\\=");
                    // A part with no = or an empty value such as "utm_source=" splits into one
                    // element and is skipped; for "a=b=c" only b is kept.
                    if (pair.length > 1) {
                        // Keys are matched with startsWith, so any key beginning with utm_source
                        // fills utmSource; a key given twice keeps its last value.
                        if (utmParam.startsWith("utm_source")) {
                            utmInfo.utmSource = pair[1];
                        } else if (utmParam.startsWith("utm_medium")) {
                            utmInfo.utmMedium = pair[1];
                        } else if (utmParam.startsWith("utm_term")) {
                            utmInfo.utmTerm = pair[1];
                        } else if (utmParam.startsWith("utm_content")) {
                            utmInfo.utmContent = pair[1];
                        } else if (utmParam.startsWith("utm_campaign")) {
                            utmInfo.utmCampaign = pair[1];
                        } else if (utmParam.startsWith("anid")) {
                            utmInfo.anid = pair[1];
                        } else if (utmParam.startsWith("gclid")) {
                            utmInfo.gclid = pair[1];
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return utmInfo;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside quotes, for example "utmTerm":"null".
        return "{" +
                "\"utmSource\":\"" + utmSource + "\", \"" +
                "utmMedium\":\"" + utmMedium + "\", \"" +
                "utmTerm\":\"" + utmTerm + "\", \"" +
                "utmContent\":\"" + utmContent + "\", \"" +
                "utmCampaign\":\"" + utmCampaign + "\", \"" +
                "anid\":\"" + anid + "\", \"" +
                "gclid\":\"" + gclid + "\"" +
                '}';
    }

    /**
     * Used by parse, and available to Gson when building an instance from JSON.
     */
    public UtmParams() {
    }

    public final String getUtmSource() {
        return utmSource;
    }

    public final String getUtmCampaign() {
        return utmCampaign;
    }

    public final String getGclid() {
        return gclid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here must match the reads in the Parcel constructor exactly, since
        // strings carry no field names in the Parcel.
        dest.writeString(this.utmSource);
        dest.writeString(this.utmMedium);
        dest.writeString(this.utmTerm);
        dest.writeString(this.utmContent);
        dest.writeString(this.utmCampaign);
        dest.writeString(this.anid);
        dest.writeString(this.gclid);
    }

    public UtmParams(Parcel in) {
        this.utmSource = in.readString();
        this.utmMedium = in.readString();
        this.utmTerm = in.readString();
        this.utmContent = in.readString();
        this.utmCampaign = in.readString();
        this.anid = in.readString();
        this.gclid = in.readString();
    }

    /**
     * The platform looks up this static CREATOR field to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<UtmParams> CREATOR = new Creator<UtmParams>() {
        @Override
        public UtmParams createFromParcel(Parcel source) {
            return new UtmParams(source);
        }

        @Override
        public UtmParams[] newArray(int size) {
            return new UtmParams[size];
        }
    };
}
