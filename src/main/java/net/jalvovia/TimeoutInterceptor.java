package net.jalvovia;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets a request set its own connect, read and write timeouts through headers, in milliseconds, in
 * place of the client's defaults.
 */
public final class TimeoutInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        int connectTimoutMills = chain.connectTimeoutMillis();
        int readTimoutMills = chain.readTimeoutMillis();
        int writeTimoutMills = chain.writeTimeoutMillis();
        Request request = chain.request();

        String connectNew = request.header("CONNECT_TIMEOUT");
        String readNew = request.header("READ_TIMEOUT");
        String writeNew = request.header("WRITE_TIMEOUT");
        
        // All three headers share one try, so a non-numeric value stops parsing there. That value
        // and any later ones keep their earlier settings: a bad READ_TIMEOUT keeps the parsed
        // connect value but the defaults for read and write.
        try {
            if (!TextUtils.isEmpty(connectNew)) {
                connectTimoutMills = Integer.parseInt(connectNew);
            }
    
            if (!TextUtils.isEmpty(readNew)) {
                readTimoutMills = Integer.parseInt(readNew);
            }
    
            if (!TextUtils.isEmpty(writeNew)) {
                writeTimoutMills = Integer.parseInt(writeNew);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same request is passed on, so the timeout headers are still sent to the server.
        return chain.withConnectTimeout(connectTimoutMills, TimeUnit.MILLISECONDS)
                .withReadTimeout(readTimoutMills, TimeUnit.MILLISECONDS)
                .withWriteTimeout(writeTimoutMills, TimeUnit.MILLISECONDS).proceed(request);
    }
}
