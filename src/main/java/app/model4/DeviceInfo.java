/*
 * Carries the device's country, language, time zone and SIM operator values, which callers set one
 * by one. The object is sent out either as JSON under the snake_case keys or as a Parcel. It
 * exposes setters only, so its contents are read back through serialization, with writeToParcel
 * and the Parcel constructor using the same five-field order.
 */
package app.model4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class DeviceInfo implements Parcelable
{
    @SerializedName("sys_country")
    private String sysCountry;
    @SerializedName("sys_language")
    private String sysLanguage;
    @SerializedName("sys_time_zone")
    private double sysTimeZone;
    @SerializedName("sim_net_opt")
    private String simNetOpt;
    @SerializedName("sim_opt")
    private String simOpt;

    public DeviceInfo(){}
    
    public final void setSysCountry(String value)
    {
        sysCountry = value;
    }
    
    public final void setSysLanguage(String value)
    {
        sysLanguage = value;
    }
    
    public final void setSimNetOpt(String value)
    {
        simNetOpt = value;
    }
    
    public final void setSimOpt(String value)
    {
        simOpt = value;
    }
    
    public final void setSysTimeZone(double value)
    {
        sysTimeZone = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        out.writeString(sysCountry);
        out.writeString(sysLanguage);
        // The time zone is a double, so it must be written and read with writeDouble and
        // readDouble. Using an int or float call here would shift every later field.
        out.writeDouble(sysTimeZone);
        out.writeString(simNetOpt);
        out.writeString(simOpt);
    }

    public final static Parcelable.Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>()
    {
        public final DeviceInfo createFromParcel(Parcel in)
        {
            return new DeviceInfo(in);
        }

        public final DeviceInfo[] newArray(int size)
        {
            return new DeviceInfo[size];
        }
    };

    public DeviceInfo(Parcel in)
    {
        this.sysCountry = in.readString();
        this.sysLanguage = in.readString();
        this.sysTimeZone = in.readDouble();
        this.simNetOpt = in.readString();
        this.simOpt = in.readString();
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }
}
