/*
 * Wraps one item of a batched reply: its code, message and raw data string, plus data parsed into
 * M when code is 1. The constructor reads these fields with org.json. For any target type other
 * than String, it decodes data with Gson.
 */
package app.net.api;

import android.content.Context;
import android.text.TextUtils;

import com.norsaren.promote.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONObject;

import app.context.AppContext;

public final class ApiResponse<M> {

    //提示信息
    public static final String failTip = getString(R.string.earn_daily_base_net_tips_fail);
    /**
     * These tips are read once, when the class loads; if AppContext.context is still null then,
     * they stay empty strings.
     */
    public static final String noNetTip = getString(R.string.earn_daily_base_net_tips_not_net);
    public static final String dataErrTip = getString(R.string.earn_daily_base_net_tips_data_err);

    //错误码: 1成功
    public int code;

    //提示信息
    public String message;

    //保存的数据
    public String data;

    //保存的泛型数据
    public M result;

    public static String getString(int resId) {
        Context context = AppContext.context;
        if (context == null) {
            return "";
        }
        return context.getString(resId);
    }

    public ApiResponse() {
    }

    public ApiResponse(JSONObject jsonObj, Type resultType) {
        try {
            final int cmd = jsonObj.optInt("cmd");
            this.code = jsonObj.optInt("code");
            this.message = jsonObj.optString("message");
            // optString turns a nested object or array into its JSON text, and gives an empty
            // string when data is missing.
            this.data = jsonObj.optString("data");

            if (isSuccess()) {
                if (resultType != null) {
                    if (resultType == String.class) {
                        this.result = (M) this.data;
                    } else {
                        //解析数据
                        final Gson gson = new Gson();
                        M model = gson.fromJson(this.data, resultType);
                        this.result = model;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed parse marks the response with code -1, so isSuccess is false.
            this.code = -1;
            if (TextUtils.isEmpty("")) {
                this.message = failTip;
            } else {
                this.message = "";
            }
        }
    }

    public final boolean isSuccess() {
        return this.code == 1;
    }
}
