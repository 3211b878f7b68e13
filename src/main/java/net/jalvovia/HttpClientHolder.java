package net.jalvovia;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds one shared OkHttpClient, created lazily under a class lock, with a 30-second default for
 * connect, read and write.
 */
public final class HttpClientHolder {

    public static HttpClientHolder instance;
    public final OkHttpClient client;

    public static synchronized HttpClientHolder getInstance() {
        if (instance == null) {
            instance = new HttpClientHolder();
        }
        return instance;
    }

    public HttpClientHolder() {
        // Application interceptors run in the order added. TimeoutInterceptor therefore sets the
        // per-call timeouts before RetryInterceptor proceeds.
        client = new OkHttpClient.Builder()
                .addInterceptor(new TimeoutInterceptor())
                .addInterceptor(new RetryInterceptor()).connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).build();
    }
}
