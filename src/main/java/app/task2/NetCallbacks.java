/*
 * Static helpers deliver outcomes to a ResultCallback as fixed flag pairs, alongside a shared
 * errorCode string and ResponseData. ResponseData is a parcelable, Gson-serializable record of a
 * config request's state, body and URL. Every notify method does nothing when the callback is
 * null.
 */
package app.task2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.context.AppContext;

public final class NetCallbacks {
    //Get resources based on id
    public static String getStringRes(int resId){
        // Resolves through the application context held in AppContext, so that context has to be
        // set before any call.
        return AppContext.context.getString(resId);
    }
    public static void notifyFail(ResultCallback callback, String replyInfo, String filterInfo){
        if (callback != null) {
            // Fail is the (false, false) pair; callers tell it apart from error by the first flag.
            callback.onResult(false, false, replyInfo, filterInfo);
        }
    }
    public static void notifyError(ResultCallback callback, String replyInfo, String filterInfo){
        if (callback != null) {
            // Error is the (true, true) pair and passes both the message and the body through.
            callback.onResult(true, true, replyInfo, filterInfo);
        }
    }
    public static void notifySuccess(ResultCallback callback){
        if (callback != null) {
            // Success is (true, false) with empty strings rather than null.
            callback.onResult(true, false, "", "");
        }
    }
    /**
     * Shared mutable state: checkNetwork resets it to "" at its start and LoginResultHandler
     * writes it on its fail paths, so a reader sees the code from the most recent run.
     */
    public static String errorCode ;

    public interface ResultCallback {

        void onResult(boolean checked, boolean qChecked, String message, String resultJson);
    }
    public static final class ResponseData implements Parcelable {
        /**
         * Reads the fields in the same order writeToParcel writes them, the int and then the two
         * strings; changing one order without the other mixes up the fields.
         */
        public ResponseData(Parcel parcel) {
            requestState = parcel.readInt();
            resultJson = parcel.readString();
            requestUrl = parcel.readString();
        }

        public final int getRequestState() {
            return requestState;
        }

        public final String getResultJson() {
            return resultJson;
        }


        public final void setRequestState(int state) {
            requestState = state;
        }

        public final void setRequestUrl(String url) {
            requestUrl = url;
        }

        public final void setResultJson(String json) {
            resultJson = json;
        }


        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(requestState);
            parcel.writeString(resultJson);
            parcel.writeString(requestUrl);
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        public ResponseData() {
        }

        /**
         * These names become the keys of the JSON that LoginResultHandler sends with the
         * net_fail_config event.
         */
        @SerializedName("request_state")
        private int requestState;
        @SerializedName("result_json")
        private String resultJson;
        @SerializedName("request_url")
        private String requestUrl;
        public static final Parcelable.Creator<ResponseData> CREATOR = (new Parcelable.Creator<ResponseData>() {
            @Override
            public final NetCallbacks.ResponseData createFromParcel(Parcel parcel) {
                return new NetCallbacks.ResponseData(parcel);
            }

            @Override
            public final NetCallbacks.ResponseData[] newArray(int size) {
                return new NetCallbacks.ResponseData[size];
            }
        });
    }
}
