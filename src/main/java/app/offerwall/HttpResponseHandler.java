/*
 * Adapts an HTTP callback to ResultCallback. The body is read as a string and logged, and
 * Set-Cookie headers are logged by count only. The string is then handed to onSuccess, while
 * errors call onFailure with no data.
 */
package app.offerwall;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.List;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Response;

public final class HttpResponseHandler extends androidx.activity.result.HttpCallback {

	public ResultCallback<Object> callback;

	public HttpResponseHandler(ResultCallback callback){
		this.callback = callback;
	}

	@Override
	public Object parseNetworkResponse(Response response) throws IOException {
		// An OkHttp body can be consumed only once, so the string is kept and used for both the
		// log and the return value.
		String content = response.body().string();
		Log.d("request", "response: "+response.request().url().url()+" "+response.code()+"\n"
				+response.headers().names() +"\n"+content);
		Headers headers = response.headers();
		for (String name : headers.names()) {
			if(name != null && TextUtils.equals(name.toLowerCase(), "set-cookie")) {
				HttpUrl httpUrl = response.request().url();

				List<String> cookies = headers.values(name);
				// 只记录 Cookie 数量，不输出其值
				Log.d("Cookie", "set: " + httpUrl.url().toString() + ", " + cookies.size() + " cookie(s)");
			}
		}
		return content;
	}

	@Override
	public boolean validateResponse(Response response) {
		Log.d("request", "validateReponse: "+response.request().url().url()+" "+response.code()+"\n"
				+response.headers().names());
		// Any code outside 200 to 299 fails validation.
		return response.isSuccessful();
	}

	@Override
	public void onAfter() {

	}

	@Override
	public void onError(Exception e) {
		e.printStackTrace();
		callback.onFailure();
		Log.e("request", e.getMessage(), e.getCause());
	}

	@Override
	public void onResponse(Object t) {
		// Expects the string produced by parseNetworkResponse.
		String response = (String)t;
		callback.onSuccess(response);
	}
}
