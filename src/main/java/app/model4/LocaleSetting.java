/*
 * Describes one selectable locale: its language code, a language-country tag, a display name and
 * whether it is the chosen one. All fields are mutable through setters. The object travels as JSON
 * under the listed keys or as a Parcel that writes and reads the four fields in the same order.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public final class LocaleSetting implements Parcelable
{
    /**
     * Defaults come from Locale.US, so a fresh instance gives language "en" and languageCountry
     * "en-US", joined with a hyphen. The display name is rendered in the JVM's default locale, for
     * example "English (United States)" when that locale is English.
     */
    @SerializedName("language")
    private String language = Locale.US.getLanguage();

    @SerializedName("languageCountry")
    private String languageCountry = Locale.US.getLanguage() + "-" + Locale.US.getCountry();

    @SerializedName("languageName")
    private String languageName = Locale.US.getDisplayName();

    @SerializedName("isSelect")
    private boolean selected = false;

    public LocaleSetting(){}
    
    public final String getLanguage()
    {
        return language;
    }
    
    public final void setLanguage(String value)
    {
        language = value;
    }
    
    public final String getLanguageCountry()
    {
        return languageCountry;
    }
    
    public final void setLanguageCountry(String value)
    {
        languageCountry = value;
    }
    
    public final String getLanguageName()
    {
        return languageName;
    }
    
    public final void setLanguageName(String value)
    {
        languageName = value;
    }
    
    public final boolean isSelected()
    {
        return selected;
    }
    
    public final void setSelected(boolean value)
    {
        selected = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        out.writeString(language);
        out.writeString(languageCountry);
        out.writeString(languageName);
        // The selection flag is written as one byte, 1 or 0, and read back as true for any nonzero
        // byte.
        out.writeByte((byte)(selected ? 1 : 0));
    }

    public final static Parcelable.Creator<LocaleSetting> CREATOR = new Parcelable.Creator<LocaleSetting>()
    {
        public final LocaleSetting createFromParcel(Parcel in)
        {
            return new LocaleSetting(in);
        }

        public final LocaleSetting[] newArray(int size)
        {
            return new LocaleSetting[size];
        }
    };

    public LocaleSetting(Parcel in)
    {
        this.language = in.readString();
        this.languageCountry = in.readString();
        this.languageName = in.readString();
        this.selected = in.readByte() != 0;
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }
}
