/*
 * Serves two roles, chosen by what the constructor receives. As a scroll listener it keeps a
 * fragment's scroll view head height in step with its content layout. As a result callback it runs
 * the stage after the environment check: it fetches the offer configuration, grades the response
 * into a request state from 1 to 4, and reports and fails on any state but 1. On state 1 it
 * applies the anti-cheat gate, then logs in by stored token or by referrer campaign. Each outcome
 * reaches the wrapped callback through NetCallbacks, and the static NetCallbacks.errorCode is
 * written on the two fail paths.
 */
package app.task2;

import android.text.TextUtils;

import androidx.appcompat.widget.AppHelpers;
import androidx.core.widget.NestedScrollView;

import com.norsaren.promote.R;
import com.google.gson.Gson;

import app.account.AuthApi;
import app.account.EventSender;
import app.account.OfferDataLiveData;
import app.config.SessionConfig;
import app.context.AppContext;
import app.envcheck.EnvironmentChecker;
import app.info.AppCoreInfo;
import app.model4.AppConfig;
import app.net.api.ApiResponse;
import app.net.api.RequestBuilder;
import app.net.api.ResponseStore;
import app.net.page.GenericPageResult;
import app.referrer2.ReferrerSource;
import app.util.ToastUtils;
import norsaren.ui.NorsaRenFragment;

/**
 * state holds an NorsaRenFragment when this is used as a scroll listener and a
 * NetCallbacks.ResultCallback when it is used as a result callback. Each method casts state to its
 * own type.
 */
public final class LoginResultHandler implements NetCallbacks.ResultCallback, NestedScrollView.OnScrollChangeListener {
    /**
     * Untyped so one class can carry either role; a cast that does not match the role throws
     * ClassCastException at the first event.
     */
    public final Object state;
    public LoginResultHandler(Object value) {
        state = value;
    }
    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Read on every scroll event, so the head view follows any later change in the content
        // layout height, not just the first layout pass.
        int height = ((NorsaRenFragment) state).binding.contentLayout.getHeight();
        ((NorsaRenFragment) state).binding.scrollView.setHeadViewHeight(height);
    }

    @Override
    public final void onResult(boolean checked, boolean qChecked, String message, String resultJson) {
        // The wrapped callback that receives the final outcome; checked comes from whoever invokes
        // this method, while qChecked is not read anywhere here.
        NetCallbacks.ResultCallback resultCallback = (NetCallbacks.ResultCallback) state;
        //开始获取配置，数据模型(包含code msg data)
        OfferDataLiveData accountInfoViewModel = new OfferDataLiveData();

        NetCallbacks.ResponseData responseData = new NetCallbacks.ResponseData();
        // The returned ResponseStore supplies the raw body, the request and the success test used
        // below.
        ResponseStore responseStore = accountInfoViewModel.fetchOfferData();

        //设置返回的json内容
        byte[] result_json = responseStore.rawBytes;
        // Null bytes become an empty string, so the Gson report and the callbacks carry "" rather
        // than null for the body.
        responseData.setResultJson(result_json != null ? new String(result_json) : "");

        //拼接请求Url
        RequestBuilder request_url = responseStore.request;
        responseData.setRequestUrl(request_url != null ? request_url.toUrl() : "");

        // Maps the success test onto 0 or 1 so the two branches assign states 1 to 4: 1 config
        // saved, 2 success without data, 3 failure with code 200005, 4 any other failure.
        switch (responseStore.hasAnySuccess() ? 0: 1){
            case 0:
                //responseStore有不为空的正确响应
                AppConfig accountInfo = (AppConfig) responseStore.getCurrentResult();
                if (accountInfo != null) {
                    //data内内容不为空，设置成功标志为1，并保存账户信息
                    SessionConfig.setAccountInfo(accountInfo);
                    responseData.setRequestState(1);
                } else {
                    //data为null,设置失败标志位2
                    responseData.setRequestState(2);
                }
                break;
            case 1:
                //responseStore没有正确的响应时，code==200005设置为3
                ApiResponse response = responseStore.getCurrentResponse();
                if (response != null && response.code == 200005) {
                    responseData.setRequestState(3);
                } else {
                    //其余情况设置为4失败
                    responseData.setRequestState(4);
                }
                break;
        }


        int request_state = responseData.getRequestState();
        String result_info = responseData.getResultJson();

        // Any state other than 1 is reported once as net_fail_config, with responseData serialized
        // under the request_state, result_json and request_url keys.
        if (request_state != 1) {
            //配置请求未成功，上报请求结果
            EventSender.send("net_fail_config", new Gson().toJson(responseData));
            switch (request_state) {
                case 2:
                    //data为null，打印错误提示信息
                    NetCallbacks.notifyError(resultCallback,
                            NetCallbacks.getStringRes(R.string.earn_daily_base_net_tips_fail) + "#e0x005",
                            result_info);
                    break;
                case 3:
                    // With checked true this yields "e0x001#c1q3"; the q part is always 3 here
                    // because only state 3 reaches this case.
                    NetCallbacks.errorCode =
                            "e0x001" + "#c" + (checked ? 1 : 0)
                                    + "q" + request_state;

                    // Hands the caller's own message back unchanged, as a fail (false, false)
                    // rather than an error.
                    NetCallbacks.notifyFail(resultCallback, message, result_info);
                    break;
                case 4:
                    NetCallbacks.notifyError(resultCallback,
                            NetCallbacks.getStringRes(R.string.earn_daily_base_net_tips_fail) + "#e0x007",
                            result_info);
                    break;
            }
        } else {
            //配置请求成功
            boolean IS_DEV = AppHelpers.isDebuggable(AppContext.context);

            // Only debuggable builds show the environment code as a toast; it does not change the
            // outcome.
            if(IS_DEV){
                String detectInfo = androidx.activity.result.StringBuilders
                        .of("dev:detect type=")
                        .append(EnvironmentChecker.getEnvironmentCode())
                        .toString();
                ToastUtils.show(detectInfo);
            }
            AppConfig accountInfo = SessionConfig.accountInfo;
            // True only when account info exists and its isShieldCheat flag is off; a null account
            // gives false.
            boolean isExecuteShield = accountInfo != null && !accountInfo.isShieldCheat();
            // Fails only when all three hold: checked is false, the build is not debuggable, and
            // isExecuteShield is false; any one of them being true lets the login run.
            if (!checked && !IS_DEV && !isExecuteShield) {
                // With checked false, a release build, shield off and account info present this
                // gives "e0x002#r0d0s0c1q1"; r, d and s are always 0 on this path.
                NetCallbacks.errorCode =
                        "e0x002" + "#r" + (checked ? 1 : 0)
                                + "d" + (IS_DEV ? 1 : 0)
                                + "s" + (isExecuteShield ? 1 : 0)
                                + "c" + (accountInfo != null ? 1 : 0)
                                + "q" + request_state;

                EventSender.send("shield_cheat", NetCallbacks.errorCode);
                //环境检测未通过且非开发模式，上报并返回失败
                NetCallbacks.notifyFail(resultCallback, message, result_info);

            } else {
                //使用Token或邀请码登录
                AuthApi authApi = new AuthApi();
                // An empty stored token selects the invite-code login with the referrer campaign;
                // any non-empty value is sent as a token.
                String spRead = AppCoreInfo.getInstance().getString("LOGIN_TOKEN", "");
                GenericPageResult.WrappedResult loginResult;
                if (TextUtils.isEmpty(spRead)) {
                    //如果spRead为空，使用InviteCode登录
                    loginResult = authApi.loginWithInviteCode(ReferrerSource.getInstance().getCampaign());
                } else {
                    //如果spRead不为空，就是Token登录
                    loginResult = authApi.loginWithToken(spRead);
                }
                // Success needs both the hasValue flag and a non-null value; if either is missing
                // the code reports net_fail_login and returns the e0x006 error.
                boolean flag = loginResult.hasValue && loginResult.value != null;
                if (flag) {
                    NetCallbacks.notifySuccess(resultCallback);
                } else {
                    EventSender.send("net_fail_login", "");
                    NetCallbacks.notifyError(resultCallback,
                            NetCallbacks.getStringRes(R.string.earn_daily_base_net_tips_fail) + "#e0x006",
                            result_info);
                }
            }
        }

    }
}
