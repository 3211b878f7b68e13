package net.jalvovia;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the request down the chain and returns the response. A loop guarded by the instance field
 * retryCount can close a failed response and proceed again with the same request.
 */
public final class RetryInterceptor implements Interceptor {
    public int retryCount = 0;

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        while (!response.isSuccessful() && retryCount < 0) {
            retryCount++;
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}
