/*
 * Holds the app-wide settings decoded from JSON, with each field bound to a snake_case key through
 * Gson's SerializedName. Callers read the values through getters only, and nothing here changes
 * them after decoding. The same object can also be passed between Android components as a
 * Parcelable. writeToParcel flattens the fields in one fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, with the language list carried as a
 * typed list of SupportedLanguage.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class AppConfig implements Parcelable
{
    /**
     * This field defaults to true and the list below defaults to empty. Because a no-arg
     * constructor exists, Gson keeps these initial values when a key is absent from the JSON.
     */
    @SerializedName("is_shield_cheat")
    private boolean shieldCheat = true;
    @SerializedName("support_languages")
    private List<SupportedLanguage> supportLanguages = new ArrayList<>();
    @SerializedName("privacy_url")
    private String privacyUrl;
    @SerializedName("invite_banner")
    private String inviteBanner;
    @SerializedName("invite_rules")
    private String inviteRules;
    @SerializedName("invite_tips")
    private String inviteTips;
    @SerializedName("invite_income")
    private int inviteIncome;
    @SerializedName("invite_desc")
    private String inviteDesc;
    @SerializedName("service_email")
    private String serviceEmail;
    @SerializedName("settle_account_url")
    private String settleAccountUrl;
    @SerializedName("reason")
    private String reason;
    @SerializedName("use_third_sdk")
    private int useThirdSdk;
    @SerializedName("cycle_time")
    private int cycleTime;
    @SerializedName("bind_invite_coin")
    private int bindInviteCoin;

    public AppConfig(){}
    
    public final boolean isShieldCheat()
    {
        return shieldCheat;
    }
    
    public final String getPrivacyUrl()
    {
        return privacyUrl;
    }
    
    public final String getInviteBanner()
    {
        return inviteBanner;
    }
    
    public final String getInviteRules()
    {
        return inviteRules;
    }
    
    public final String getInviteTips()
    {
        return inviteTips;
    }
    
    public final int getInviteIncome()
    {
        return inviteIncome;
    }
    
    public final String getInviteDesc()
    {
        return inviteDesc;    
    }
    
    public final String getServiceEmail()
    {
        return serviceEmail;    
    }

    public final String getReason()
    {
        return reason;
    }

    /**
     * The flag is stored as an int, and only the exact value 1 counts as true, so 0, 2 or -1 all
     * give false.
     */
    public final boolean isUseThirdSdk()
    {
        return useThirdSdk == 1;
    }

    public final int getCycleTime() {
        return cycleTime;
    }

    /**
     * Returns the field itself rather than a copy, so any change a caller makes to the list is
     * seen by this object.
     */
    public final List<SupportedLanguage> getSupportLanguages()
    {
        return supportLanguages;
    }

    public final int getBindInviteCoin()
    {
        return bindInviteCoin;
    }

    public final String getSettleAccountUrl()
    {
        return settleAccountUrl;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        // The boolean goes out as a single byte, 1 or 0, and the constructor turns any nonzero
        // byte back into true. Every write here must match a read in the Parcel constructor at the
        // same position, or each later field is read from the wrong place.
        out.writeByte((byte)(shieldCheat ? 1 : 0));
        out.writeString(privacyUrl);
        out.writeString(inviteBanner);
        out.writeString(inviteRules);
        out.writeString(inviteTips);
        out.writeInt(inviteIncome);
        out.writeString(inviteDesc);
        out.writeString(serviceEmail);
        out.writeString(settleAccountUrl);
        out.writeString(reason);
        out.writeInt(useThirdSdk);
        out.writeInt(cycleTime);
        // Written as a count followed by each element's own writeToParcel output, and read back
        // with SupportedLanguage.CREATOR.
        out.writeTypedList(supportLanguages);
        out.writeInt(bindInviteCoin);
    }

    public final static Parcelable.Creator<AppConfig> CREATOR = new Parcelable.Creator<AppConfig>()
    {
        public final AppConfig createFromParcel(Parcel in)
        {
            return new AppConfig(in);
        }

        public final AppConfig[] newArray(int size)
        {
            return new AppConfig[size];
        }
    };

    public AppConfig(Parcel in)
    {
        this.shieldCheat = in.readByte() != 0;
        this.privacyUrl = in.readString();
        this.inviteBanner = in.readString();
        this.inviteRules = in.readString();
        this.inviteTips = in.readString();
        this.inviteIncome = in.readInt();
        this.inviteDesc = in.readString();
        this.serviceEmail = in.readString();
        this.settleAccountUrl = in.readString();
        this.reason = in.readString();
        this.useThirdSdk = in.readInt();
        this.cycleTime = in.readInt();
        this.supportLanguages = in.createTypedArrayList(SupportedLanguage.CREATOR);
        this.bindInviteCoin = in.readInt();
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }
}
