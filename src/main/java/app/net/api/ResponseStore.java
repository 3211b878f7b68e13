/*
 * Keeps the outcome of one request: raw bytes, status flags, an error message and one ApiResponse
 * per cmd. Each accessor first checks loaded, needLogin and failed, so nothing is returned unless
 * parsing finished. The Current variants use the cmd of the builder's first parameter map, or -1
 * when there is none.
 */
package app.net.api;

import android.util.SparseArray;

public final class ResponseStore {

    //请求构建信息
    public final RequestBuilder request;

    //后台返回来的原始数据
    public byte[] rawBytes = null;

    //是否需要重新登录
    public boolean needLogin = false;

    //加载是否成功
    public boolean loaded = false;

    //返回数据是否为空
    public boolean failed = false;

    public String errorMessage = "";

    //用于存储response
    public SparseArray<ApiResponse<?>> responses = new SparseArray<>();

    public ResponseStore(RequestBuilder request) {
        this.request = request;
    }

    @SuppressWarnings("unchecked")
    public final <T> T getCurrentResult() {
        return (T) getResult(this.request.getCmd());
    }

    @SuppressWarnings("unchecked")
    public final <T> T getResult(int cmd) {
        if (!loaded || needLogin || failed) {
            return null;
        }
        if (responses == null || responses.size() == 0) {
            return null;
        }
        final ApiResponse<?> resp = responses.get(cmd);
        if (resp == null) {
            return null;
        }
        try {
            // Because T is erased, this cast checks nothing; a wrong T fails with
            // ClassCastException where the caller uses the value.
            T result = (T) resp.result;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final String getCurrentError() {
        return getError(request.getCmd());
    }

    public final String getError(int cmd) {
        if (!loaded || needLogin || failed) {
            // Before a full load, the message set by ApiRequest is returned; it is empty if none
            // was set.
            return errorMessage;
        }
        if (responses == null || responses.size() == 0) {
            return errorMessage;
        }
        final ApiResponse<?> resp = responses.get(cmd);
        if (resp == null) {
            // A loaded store with no entry for this cmd reports failTip; otherwise it gives the
            // server's message, even for a successful code.
            return ApiResponse.failTip;
        }
        return resp.message;
    }

    @SuppressWarnings("unchecked")
    public final <T> ApiResponse<T> getCurrentResponse() {
        int cmd = request.getCmd();

        if (!loaded || needLogin || failed) {
            return null;
        }

        if (responses == null || responses.size() == 0) {
            return null;
        }
        final ApiResponse<?> resp = responses.get(cmd);
        if (resp == null) {
            return null;
        }

        return (ApiResponse<T>) resp;
    }

    /**
     * True if any stored response has code 1, even when the current cmd failed.
     */
    public final boolean hasAnySuccess() {
        if (!loaded || needLogin || failed) {
            return false;
        }
        if (responses == null || responses.size() == 0) {
            return false;
        }
        final int N = responses.size();
        for (int i = 0; i < N; i++) {
            final ApiResponse<?> resp = responses.valueAt(i);
            if (resp.isSuccess()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isSuccess(int cmd) {
        if (!loaded || needLogin || failed) {
            return false;
        }
        if (responses == null || responses.size() == 0) {
            return false;
        }
        final ApiResponse<?> resp = responses.get(cmd);
        if (resp == null) {
            return false;
        }
        return resp.isSuccess();
    }

}
