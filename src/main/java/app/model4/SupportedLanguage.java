/*
 * Pairs a language code with its name as one entry of AppConfig's support_languages list, decoded
 * from JSON and read through getters.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class SupportedLanguage implements Parcelable
{
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;

    public SupportedLanguage(){}
    
    public final String getCode()
    {
        return code;
    }
    
    public final String getName()
    {
        return name;
    }

    /**
     * Called once per element when AppConfig writes its list with writeTypedList. The two strings
     * must be read back in the same order by the Parcel constructor, which CREATOR invokes from
     * createTypedArrayList.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        out.writeString(code);
        out.writeString(name);
    }

    public final static Parcelable.Creator<SupportedLanguage> CREATOR = new Parcelable.Creator<SupportedLanguage>()
    {
        public final SupportedLanguage createFromParcel(Parcel in)
        {
            return new SupportedLanguage(in);
        }

        public final SupportedLanguage[] newArray(int size)
        {
            return new SupportedLanguage[size];
        }
    };

    public SupportedLanguage(Parcel in)
    {
        this.code = in.readString();
        this.name = in.readString();
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }
}
