/*
 * Routes sign-in events to background work and defines SignInData, the sign-in status parsed from
 * JSON and passed between components as a Parcelable. SignInStateTask reads SignInData through the
 * static getters and turns it into an UpdateInfo for this handler's listener.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.account.DataLoadTask;
import app.dialog.WeakListenerHolder;
import app.events.BackgroundExecutor;
import app.model5.DataHolder;
import app.mvp.ValueHolder;
import app.task.model.Bonus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ObjectEventHolder is tested first, so it wins if it is also an ObjectHolder. Both paths run their
 * work on the background executor.
 */
public final class SignInInfoHandler extends WeakListenerHolder {

  @Override
  public final void onResult(ValueHolder<?> object) {
    if(object instanceof DataHolder.ObjectEventHolder) {
      // Mode 0 makes SignInStateTask request command 10203 and notify this handler with the
      // result.
      BackgroundExecutor.execute(new SignInStateTask(this, 0));
    }else if(object instanceof DataHolder.ObjectHolder) {
      BackgroundExecutor.execute(new DataLoadTask(this, 1));
    }
  }

  /**
   * Gson fills these fields from the JSON keys named in the SerializedName annotations.
   */
  public static final class SignInData implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("income")
    private String income;

    /**
     * SignInStateTask treats 1 as the value that sets forceUpdate.
     */
    @SerializedName("todaystate")
    private int todayState;

    @SerializedName("signin_tips")
    private String signinTips;

    @SerializedName("signinlist")
    private List<Bonus> signinList;

    public static final Creator<SignInData> CREATOR = new Creator<SignInData>() {
      @Override
      public final SignInData createFromParcel(Parcel in) {
        return new SignInData(in);
      }

      @Override
      public final SignInData[] newArray(int size) {
        return new SignInData[size];
      }
    };

    @Override
    public final int describeContents() {
      return 0;
    }

    /**
     * The write order must match the read order in SignInData(Parcel): title, income, todayState,
     * tips, then the list.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
      dest.writeString(title);
      dest.writeString(income);
      dest.writeInt(todayState);
      dest.writeString(signinTips);
      dest.writeTypedList(signinList);
    }


    public SignInData(Parcel in) {
      title = in.readString();
      income = in.readString();
      todayState = in.readInt();
      signinTips = in.readString();
      // The list is written with writeTypedList and rebuilt with Bonus.CREATOR, so Bonus must stay
      // Parcelable.
      signinList = in.createTypedArrayList(Bonus.CREATOR);
    }

    public SignInData() {
    }

    /**
     * These static accessors take the instance as an argument, so a null data throws
     * NullPointerException.
     */
    public static List getSigninList(SignInData data) {
      return data.signinList;
    }

    public static int getTodayState(SignInData data) {
      return data.todayState;
    }

    public static String getTitle(SignInData data) {
      return data.title;
    }

    public static String getIncome(SignInData data) {
      return data.income;
    }

    public static String getSigninTips(SignInData data) {
      return data.signinTips;
    }
  }
}
