/*
 * Shows a centered dialog that cannot be cancelled and holds a WebView, which loads the
 * bank-account form at url and talks back through a JavaScript bridge. createContentView binds the
 * layout. initViews wires the close button, the bridge and both clients, configures caching and
 * only then loads url. BankWebViewClient sends the IFSC page, and any link whose scheme, host or
 * port differs from url, to an outside opener. The page reports its submission as JSON parsed into
 * InputResult; on success the bank account is saved on the session user info and the dialog
 * closes. onStop destroys the WebView, so the content cannot be reused after that.
 */
package app.gain;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norsaren.promote.R;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

import app.ad.ToastHelper;
import app.codec.LanguageCodec;
import app.config.SessionConfig;
import app.context.AppContext;
import app.databinding.NorsaRenDialogInputBankinfoWebBinding;
import app.dialog.style.BaseDialog;
import app.earn.ui.SignInOrBankInfoClickListener;
import app.events.DeviceUtils;
import app.info.DeviceInfo;
import app.model4.UserInfo;
import app.net.api.RequestSigner;
import app.network.NetworkUtils;
import app.offerwall.HtmlWrapper;

/**
 * Implements OnKeyListener so the back key can walk the WebView history before it closes the
 * dialog, since createConfig makes the dialog non-cancelable.
 */
public final class BankInfoWebDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    /**
     * Page loaded first, and the reference that isSameOrigin compares every navigated link
     * against.
     */
    public final String url;
    /**
     * May be null; the bridge then hands the page an empty string, and no link matches it in
     * shouldOverrideUrlLoading.
     */
    public final String ifscUrl;
    /**
     * Stays null until createContentView finds both required views, which is why onStop checks it.
     */
    public NorsaRenDialogInputBankinfoWebBinding binding;

    public BankInfoWebDialog(Activity activity, String url, String ifscUrl) {
        super(activity);
        this.url = url;
        this.ifscUrl = ifscUrl;
    }

    @Override
    public final View createContentView() {
        // The layout is inflated without a parent and returned rather than attached here.
        View view = getLayoutInflater().inflate(R.layout.earn_daily_dialog_input_bankinfo_web, null, false);
        // id of the first required view that is missing, for the error message
        int missingId = R.id.earn_daily_dialog_webview;
        // missingId moves forward with each successful lookup, so a found WebView with a missing
        // close icon reports the close icon's id.
        WebView webView = (WebView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_dialog_webview);
        if (webView != null) {
            missingId = R.id.earn_daily_iv_close;
            ImageView closeView = (ImageView) androidx.appcompat.widget.AppHelpers.findChildViewById(view, R.id.earn_daily_iv_close);
            if (closeView != null) {
                binding = new NorsaRenDialogInputBankinfoWebBinding((LinearLayout) view, webView, closeView, 1);
                return binding.getRoot();
            }
        }
        // Turns the failing id into its resource name so the exception says which view the layout
        // lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        binding.closeView.setOnClickListener(new SignInOrBankInfoClickListener(this, 1));
        // Registered before loadUrl so the first page's script already sees the AndroidJS object.
        binding.webView.addJavascriptInterface(new WebJsBridge(), "AndroidJS");
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new BankWebViewClient());
        binding.webView.setHorizontalScrollBarEnabled(false); //水平不显示小方块

        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // This path stays in effect if the try block throws before it reaches the private "cache"
        // directory set below.
        webSettings.setAppCachePath(AppContext.context.getCacheDir().getAbsolutePath());
        try {
            webSettings.setAppCacheEnabled(true);
            webSettings.setAppCachePath(AppContext.context.getDir("cache", Context.MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        webSettings.setDomStorageEnabled(true);
        // Online, pages load normally; offline, cached copies are served even when stale, and the
        // network is used only if nothing is cached.
        if (NetworkUtils.isNetworkAvailable()) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // setSafeBrowsingEnabled exists only from Android O, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                webSettings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Loaded last so the first request already runs with the settings and clients above.
        binding.webView.loadUrl(url);
        setOnKeyListener(this::onKey);
    }

    @Override
    public final DialogConfig createConfig() {
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.fullScreen = false;
        dialogConfig.cancelable = false;
        dialogConfig.gravity = Gravity.CENTER;
        dialogConfig.canceledOnTouchOutside = false;
        dialogConfig.widthRatio = 0.83f;
        return dialogConfig;
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (binding != null) {
            if (binding.webView != null) {
                binding.webView.removeAllViews();
                binding.webView.setWebChromeClient(null);
                binding.webView.setWebViewClient(null);
                binding.webView.stopLoading();
                binding.webView.destroy();
            }
        }
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (binding.webView == null) {
                return false;
            }
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                dismiss();
            }
            result = true;
        }
        return result;
    }

    // Opens the IFSC lookup page, and any page outside the bank info origin, outside the dialog
    public final class BankWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Exact string equality, so the IFSC link with an extra query or fragment falls
            // through to the origin check. It is tested first so it opens outside even if it
            // shares the form's origin.
            if (BankInfoWebDialog.this.ifscUrl != null && BankInfoWebDialog.this.ifscUrl.equals(url)) {
                DeviceUtils.openUrl(AppContext.context, url);
                return true;
            }
            if (!isSameOrigin(url)) {
                DeviceUtils.openUrl(AppContext.context, url);
                return true;
            }
            return false;
        }

        private boolean isSameOrigin(String target) {
            String base = BankInfoWebDialog.this.url;
            if (base == null || target == null) {
                return false;
            }
            Uri baseUri = Uri.parse(base);
            Uri targetUri = Uri.parse(target);
            return baseUri.getScheme() != null && baseUri.getScheme().equalsIgnoreCase(targetUri.getScheme())
                    && baseUri.getHost() != null && baseUri.getHost().equalsIgnoreCase(targetUri.getHost())
                    && baseUri.getPort() == targetUri.getPort();
        }

        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    // Exposed to the page's JavaScript as "AndroidJS"
    public final class WebJsBridge {

        @JavascriptInterface
        public String getIfscUrl() {
            return ifscUrl == null ? "" : ifscUrl;
        }

        @JavascriptInterface
        public String getUserInfoJson() {
            Map<String, Object> param;
            if (RequestSigner.signConfig != null) {
                param = DeviceInfo.getDeviceInfo();
            } else {
                param = new ArrayMap<>();
            }
            return LanguageCodec.toJson(param);
        }

        @JavascriptInterface
        public void receiveInputResult(String result) {
            try {
                InputResult inputResult = LanguageCodec.fromJson(result, InputResult.class);
                if (inputResult == null) {
                    return;
                }
                // The message is shown whether or not the submission succeeded.
                ToastHelper.showToast(inputResult.getMsg());
                if (inputResult.isSuccess()) {
                    // The session's user info is updated only if one exists, but a successful
                    // result closes the dialog either way.
                    UserInfo baseInfo = SessionConfig.baseInfo;
                    if (baseInfo != null) {
                        baseInfo.setBankAccount(inputResult.getBankInfoJson());
                        SessionConfig.setBaseInfo(baseInfo);
                    }
                    dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public String getSignStr(String data) {
            return HtmlWrapper.wrap(RequestSigner.sign(data));
        }
    }

    /**
     * Shape of the JSON the page sends to receiveInputResult; the SerializedName keys must match
     * the page's field names.
     */
    public static final class InputResult implements Parcelable {

        @SerializedName("isSuccess")
        private boolean isSuccess;

        @SerializedName("bankInfoJson")
        private String bankInfoJson;

        @SerializedName("msg")
        private String msg;


        public InputResult() {

        }

        /**
         * Reads in the same order writeToParcel writes: success byte, bank info, message.
         */
        public InputResult(Parcel in) {
            isSuccess = in.readByte() != 0;
            bankInfoJson = in.readString();
            msg = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The boolean goes into the parcel as byte 1 or 0; the constructor treats any nonzero
            // byte as true.
            dest.writeByte((byte) (isSuccess ? 1 : 0));
            dest.writeString(bankInfoJson);
            dest.writeString(msg);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<InputResult> CREATOR = new Creator<InputResult>() {
            @Override
            public InputResult createFromParcel(Parcel in) {
                return new InputResult(in);
            }

            @Override
            public InputResult[] newArray(int size) {
                return new InputResult[size];
            }
        };

        public boolean isSuccess() {
            return isSuccess;
        }

        public String getBankInfoJson() {
            return bankInfoJson;
        }

        public String getMsg() {
            return msg;
        }
    }
}
