/*
 * Logs a user in with one request that pairs a login command with command 10608, then wraps the
 * response in a WrappedResult. On success, the returned UserInfo's token goes to AppCoreInfo under
 * LOGIN_TOKEN, the UserInfo becomes SessionConfig's base info, and any returned AppConfig becomes
 * its account info. The two methods differ only in the command id and parameter they send.
 */
package app.account;

import android.util.SparseArray;

import app.ads.core.StringEncoder;
import app.config.SessionConfig;
import app.dialog.WeakListenerHolder;
import app.info.AppCoreInfo;
import app.model4.AppConfig;
import app.model4.UserInfo;
import app.mvp.ValueHolder;
import app.net.api.ApiRequest;
import app.net.api.RequestBuilder;
import app.net.api.ResponseStore;
import app.net.page.GenericPageResult;
import app.request.ListRequest;

public final class AuthApi extends WeakListenerHolder {
    /**
     * Left empty because both login methods hand back their result directly instead of through
     * this callback.
     */
    @Override
    public final void onResult(ValueHolder<?> valueHolder) {

    }

    /**
     * Sends the invite code as plain text under command 10001. The UserInfo read for 10001 becomes
     * the value of the returned result; otherwise the result carries the request's current error.
     */
    public final GenericPageResult.WrappedResult loginWithInviteCode(String inviteCode) {
        ListRequest.ListRequestBuilder builder = ListRequest.create();
        builder.builder.mode = 1;
        builder.putParam(10001, "invite_code", inviteCode);
        // Adds command 10608 with no parameters so the same round trip also fetches the AppConfig.
        builder.findOrCreateCmd(10608);
        RequestBuilder params = builder.builder;
        ApiRequest request = new ApiRequest();
        request.builder = params;
        if (request.resultTypes == null) {
            request.resultTypes = new SparseArray<>();
        }
        request.resultTypes.put(10001, UserInfo.class);
        if (request.resultTypes == null) {
            request.resultTypes = new SparseArray<>();
        }
        request.resultTypes.put(10608, AppConfig.class);
        if (request.builder == null) {
            request.builder = new RequestBuilder();
        }
        if (request.resultTypes == null) {
            request.resultTypes = new SparseArray<>();
        }
        ResponseStore resp = request.executeSync();
        GenericPageResult.WrappedResult result = new GenericPageResult.WrappedResult();
        // A login fails when no command succeeded or there is no current result; either way only
        // the error is copied and no session state is touched.
        if (!resp.hasAnySuccess() || resp.getCurrentResult() == null) {
            result.setError(resp.getCurrentError());
            return result;
        }
        UserInfo info = (UserInfo) resp.getResult(10001);
        final String token = info.getToken();
        AppCoreInfo.getInstance().putString("LOGIN_TOKEN", token);
        SessionConfig.setBaseInfo(info);
        result.setValue(info);
        AppConfig appConfig = (AppConfig) resp.getResult(10608);
        // AppConfig is optional, so a missing 10608 result still leaves the login successful.
        if (appConfig != null) {
            SessionConfig.setAccountInfo(appConfig);
        }
        return result;
    }

    /**
     * Same flow as the invite login, but sends the token under command 10002 and reads the
     * UserInfo from 10002.
     */
    public final GenericPageResult.WrappedResult loginWithToken(String token) {
        ListRequest.ListRequestBuilder builder = ListRequest.create();
        builder.builder.mode = 1;
        // The token is passed through StringEncoder before sending, while the one saved afterwards
        // is the token taken from the response.
        builder.putParam(10002, "token", StringEncoder.encode(token));
        builder.findOrCreateCmd(10608);
        RequestBuilder params = builder.builder;
        ApiRequest request = new ApiRequest();
        request.builder = params;
        if (request.resultTypes == null) {
            request.resultTypes = new SparseArray<>();
        }
        request.resultTypes.put(10002, UserInfo.class);
        if (request.resultTypes == null) {
            request.resultTypes = new SparseArray<>();
        }
        request.resultTypes.put(10608, AppConfig.class);
        if (request.builder == null) {
            request.builder = new RequestBuilder();
        }
        if (request.resultTypes == null) {
            request.resultTypes = new SparseArray<>();
        }
        ResponseStore resp = request.executeSync();
        GenericPageResult.WrappedResult result = new GenericPageResult.WrappedResult();
        if (!resp.hasAnySuccess() || resp.getCurrentResult() == null) {
            result.setError(resp.getCurrentError());
            return result;
        }
        UserInfo info = (UserInfo) resp.getResult(10002);
        final String u = info.getToken();
        AppCoreInfo.getInstance().putString("LOGIN_TOKEN", u);
        SessionConfig.setBaseInfo(info);
        result.setValue(info);
        AppConfig appConfig = (AppConfig) resp.getResult(10608);
        if (appConfig != null) {
            SessionConfig.setAccountInfo(appConfig);
        }
        return result;
    }

}
