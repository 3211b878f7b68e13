/*
 * Holds the title, intro text, link and image address used for sharing, filled from JSON or from a
 * Parcel and read through getters only. UserInfo embeds it and writes it with writeParcelable, so
 * the four-string order in writeToParcel and the Parcel constructor must stay in step.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ShareInfo implements Parcelable
{
    @SerializedName("title")
    private String title;
    @SerializedName("intro")
    private String intro;
    @SerializedName("url")
    private String url;
    @SerializedName("img")
    private String img;

    public ShareInfo(){}
    
    public final String getImg()
    {
        return img;
    }
    
    public final String getIntro()
    {
        return intro;
    }
    
    public final String getTitle()
    {
        return title;
    }
    
    public final String getUrl()
    {
        return url;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        out.writeString(title);
        out.writeString(intro);
        out.writeString(url);
        out.writeString(img);
    }

    /**
     * The platform finds this field by the name CREATOR when rebuilding the object. newArray
     * returns an array of nulls of the requested size.
     */
    public final static Parcelable.Creator<ShareInfo> CREATOR = new Parcelable.Creator<ShareInfo>()
    {
        public final ShareInfo createFromParcel(Parcel in)
        {
            return new ShareInfo(in);
        }

        public final ShareInfo[] newArray(int size)
        {
            return new ShareInfo[size];
        }
    };

    public ShareInfo(Parcel in)
    {
        this.title = in.readString();
        this.intro = in.readString();
        this.url = in.readString();
        this.img = in.readString();
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }
}
