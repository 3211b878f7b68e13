/*
 * One action sent by the server. Gson fills its fields from the snake_case JSON keys, and the
 * Parcelable half writes it to a Parcel and reads it back. The writes and the reads follow the
 * same order field by field. extraInfo has no serialized name, so Gson maps it under its own field
 * name.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class ActionInfo implements Parcelable
{
    @SerializedName("actid")
    private int actId;
    @SerializedName("dataid")
    private String dataId;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;
    @SerializedName("actdata")
    private String actData;
    @SerializedName("ext")
    private String ext;
    /**
     * This field is public and not annotated, unlike the others, but it is still written to the
     * parcel in sixth string place.
     */
    public String extraInfo;
    @SerializedName("open_box")
    private int openBox;

    /**
     * Gson and the Parcel constructor fill the fields directly; an instance built here starts with
     * zeros and nulls.
     */
    public ActionInfo(){}
    
    public final int getActId()
    {
        return actId;
    }
    
    public final String getTitle()
    {
        return title;
    }
    
    public final String getUrl()
    {
        return url;
    }

    public final String getActData() {
        return actData;
    }

    public final String getExt() {
        return ext;
    }

    /**
     * Two ints bracket six strings. Reordering anything here breaks the Parcel constructor, which
     * reads the same sequence.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        out.writeInt(actId);
        out.writeString(dataId);
        out.writeString(title);
        out.writeString(url);
        out.writeString(actData);
        out.writeString(ext);
        out.writeString(extraInfo);
        out.writeInt(openBox);
    }

    /**
     * Android looks up this creator by the field name CREATOR when unparcelling, so renaming it
     * stops ActionInfo from being read back.
     */
    public final static Parcelable.Creator<ActionInfo> CREATOR = new Parcelable.Creator<ActionInfo>()
    {
        public final ActionInfo createFromParcel(Parcel in)
        {
            return new ActionInfo(in);
        }

        public final ActionInfo[] newArray(int size)
        {
            return new ActionInfo[size];
        }
    };

    /**
     * Mirrors writeToParcel exactly; strings written as null come back as null.
     */
    public ActionInfo(Parcel in)
    {
        this.actId = in.readInt();
        this.dataId = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.actData = in.readString();
        this.ext = in.readString();
        this.extraInfo = in.readString();
        this.openBox = in.readInt();
    }

    @Override
    public final int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
