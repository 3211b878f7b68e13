package app.reflect;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import app.offerwall.EnqueueCallback;
import app.offerwall.HttpManager;
import app.offerwall.HttpResponseHandler;
import app.offerwall.RequestCall;
import app.offerwall.ResultCallback;
import app.offerwall.StringBodyRequest;

import app.context.AppContext;

import app.common.RemoteRegistry;

import kotlin.UninitializedPropertyAccessException;

import app.provider.FetchCallback;
import app.provider.Messages;
import app.provider.Sender;

import kotlin.jvm.internal.Intrinsics;

public final class AppUtils implements FetchCallback {

    public static void checkNotNull(Object object) {
        if (object == null) {
            NullPointerException nullPointerException = new NullPointerException();
            sanitizeStackTrace(nullPointerException, AppUtils.class.getName());
            throw nullPointerException;
        }
    }

    public static void checkNotNullWithMessage(Object object, String message) {
        if (object == null) {
            NullPointerException nullPointerException = new NullPointerException(Intrinsics.stringPlus(message, " must not be null"));
            sanitizeStackTrace(nullPointerException, AppUtils.class.getName());
            throw nullPointerException;
        }
    }

    public static void checkParameterNotNull(Object object, String param) {
        if (object == null) {
            StackTraceElement trace = Thread.currentThread().getStackTrace()[4];
            String methodName = trace.getClassName() + '.' + trace.getMethodName();

            NullPointerException nullPointerException = new NullPointerException("Parameter specified as non-null is null: method " + methodName + ", parameter " + param);
            sanitizeStackTrace(nullPointerException, AppUtils.class.getName());
            throw nullPointerException;
        }
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int compareInts(int x, int y) {
        return x < y ? -1 : (x == y ? 0 : 1);
    }

    // Drops every frame up to and including the last one from the given class.
    public static Throwable sanitizeStackTrace(Throwable throwable, String classNameToDrop) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();

        int size = stackTrace.length;
        int lastIntrinsic = -1;

        for (int i = 0; i < size; i++) {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }

        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, size));

        return throwable;
    }

    public static int remapOrdinal(int value) {
        switch (value) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 3;
            case 3: return 4;
            case 4: return 5;
        }
        return 0;
    }

    public static void throwUninitializedProperty(String name) {
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
        sanitizeStackTrace(exception, AppUtils.class.getName());
        throw exception;
    }

    public static void checkInitialized(Object object, Class clazz) {
        if (object == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    public static int multiplyAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
    }

    public static int applyAlphaFactor(int baseColor, int overlayColor, float alphaFactor) {
        int alpha = Math.round(Color.alpha(overlayColor) * alphaFactor);
        int adjustedOverlay = ColorUtils.setAlphaComponent(overlayColor, alpha);
        return ColorUtils.compositeColors(adjustedOverlay, baseColor);
    }

    public static boolean copyToClipboard(Context context, String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void logAnalyticsEvent(String eventName) {
        ArrayMap<String, Object> params = new ArrayMap();
        Bundle bundle = new Bundle();

        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            }
        }

        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(AppContext.context);
        }

        analytics.logEvent(eventName, bundle);
    }

    public static int resolveViewThemeColor(View view, int attrRes) {
        return MaterialAttributes.resolveOrThrow(view.getContext(), attrRes, view.getClass().getCanonicalName());
    }

    public static RequestCall signedPost(String url, String text, ResultCallback callback) throws DigestException {
        String secretKey = "SIGN_SALT_PLACEHOLDER";

        String signaturePayload = text + secretKey;
        String signatureHex;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(signaturePayload.getBytes());
            byte[] digestBytes = digest.digest();
            StringBuffer md5Buffer = new StringBuffer();

            for (int i = 0; i < digestBytes.length; ++i) {
                String hex = Integer.toHexString(255 & digestBytes[i]);
                if (hex.length() < 2) {
                    md5Buffer.append(0);
                }

                md5Buffer.append(hex);
            }

            signatureHex = md5Buffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            throw new DigestException("签名错误！");
        }

        Map<String, String> headers = new LinkedHashMap();
        headers.put("SIGN", signatureHex);

        StringBodyRequest bodyRequest = new StringBodyRequest(url, headers, text);
        RequestCall requestCall = new RequestCall(bodyRequest);
        HttpResponseHandler handler = new HttpResponseHandler(callback);
        RequestBody body = RequestBody.create(bodyRequest.mediaType, bodyRequest.content);
        requestCall.request = bodyRequest.builder.post(body).build();

        if (requestCall.connectTimeout <= 0L && requestCall.readTimeout <= 0L && requestCall.writeTimeout <= 0L) {
            OkHttpClient okClient = HttpManager.getInstance().client;
            Request request = requestCall.request;
            requestCall.call = okClient.newCall(request);
        } else {
            long timeout = requestCall.connectTimeout;
            if (timeout <= 0L) {
                timeout = 10000L;
            }

            requestCall.connectTimeout = timeout;
            timeout = requestCall.readTimeout;
            if (timeout <= 0L) {
                timeout = 10000L;
            }

            requestCall.readTimeout = timeout;
            timeout = requestCall.writeTimeout;
            if (timeout <= 0L) {
                timeout = 10000L;
            }

            requestCall.writeTimeout = timeout;
            OkHttpClient.Builder clientBuilder = HttpManager.getInstance().client.newBuilder();
            long connectTimeout = requestCall.connectTimeout;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            OkHttpClient.Builder builder = clientBuilder.readTimeout(connectTimeout, unit);
            requestCall.call = builder.writeTimeout(requestCall.readTimeout, unit).connectTimeout(requestCall.writeTimeout, unit).build().newCall(requestCall.request);
        }

        final int flags = requestCall.builder.flags;
        HttpManager manager = HttpManager.getInstance();
        Objects.requireNonNull(manager);
        requestCall.call.enqueue(new EnqueueCallback(manager, handler, flags));

        Log.d("request", "post: " + url + "\n" + requestCall.request.headers() + "\n" + text);

        return requestCall;
    }

    public static int resolveThemeColor(Context context, int attr, int defaultColor) {
        TypedValue value = MaterialAttributes.resolve(context, attr);
        return value != null ? value.data : defaultColor;
    }

    public static FirebaseAnalytics analytics;

    @Override
    public Object fetch() {
        Sender sender = Messages.defaultSender;
        return RemoteRegistry.instance.get().get();
    }

    public static final AppUtils instance = new AppUtils();
}
