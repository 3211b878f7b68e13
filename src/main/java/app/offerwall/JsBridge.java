/*
 * Exposes native actions to page JavaScript. Each method tagged with JsMethod receives a request
 * holding JSON params, the calling activity or WebView, and a jsCall used to send the reply. Most
 * handlers build a JsonObject and answer with a success response; requestLink sends no reply. The
 * activity passed to the constructor is used only by openOfferwallApp, while the other handlers
 * use the request's own activity or WebView, or none.
 */
package app.offerwall;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenreria.taptime.FenreriaTaptimeManger;
import com.fenreria.taptime.webview.jsbridge.JsMethod;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;

public final class JsBridge extends androidx.fragment.app.JsBridgeHandler {
    /**
     * When this is null, openOfferwallApp returns without replying to the page.
     */
    public Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }

    @JsMethod(name = "alert")
    public void showAlert(JsRequestData request) {
        Log.d("c", "alert");
        final JsCallDispatcher jsCall = request.jsCall;
        Activity activity = request.activity;
        // Without an activity no dialog is shown and the page gets no reply.
        if(activity == null){
            return ;
        }
        // Every key is optional: absent text keys stay null and an absent cancelable stays true.
        JsonObject params = request.params;
        String title = null;
        if (params.has("title")) {
            title = params.get("title").getAsString();
        }
        String message = null;
        if (params.has("message")) {
            message = params.get("message").getAsString();
        }
        String positiveBtn = null;
        if (params.has("button1")) {
            positiveBtn = params.get("button1").getAsString();
        }
        String negativeBtn = null;
        if (params.has("button2")) {
            negativeBtn = params.get("button2").getAsString();
        }
        String neutralBtn = null;
        if (params.has("button3")) {
            neutralBtn = params.get("button3").getAsString();
        }
        boolean cancelable = true;
        if (params.has("cancelable")) {
            cancelable = params.get("cancelable").getAsBoolean();
        }

        DialogInterface.OnClickListener btnClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                JsonObject result = new JsonObject();
                // which is the platform button constant, for example -1 when button1 (positive) is
                // tapped, -2 for button2 and -3 for button3.
                result.addProperty("clicked", which);

                JsResponse jsResponse = JsResponse.success(result);
                jsCall.sendResponse(jsResponse);
                ((WeakReference) jsCall.mWebView).clear();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // An empty or missing string skips the title, message or button it belongs to.
        if(!TextUtils.isEmpty(title)){
            builder.setTitle(title);
        }
        if(!TextUtils.isEmpty(message)){
            builder.setMessage(message);
        }
        if(!TextUtils.isEmpty(positiveBtn)){
            builder.setPositiveButton(positiveBtn, btnClickListener);
        }
        if(!TextUtils.isEmpty(negativeBtn)){
            builder.setNegativeButton(negativeBtn, btnClickListener);
        }
        if(!TextUtils.isEmpty(neutralBtn)){
            builder.setNeutralButton(neutralBtn, btnClickListener);
        }
        builder.setCancelable(cancelable);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                JsonObject result = new JsonObject();
                // Any dismissal replies with clicked 0, a value that no button constant uses.
                result.addProperty("clicked", 0);
                JsResponse jsResponse = JsResponse.success(result);
                jsCall.sendResponse(jsResponse);
            }
        });

        builder.show();
    }

    @JsMethod(name = "getAppsInstalled")
    public void getAppsInstalled(JsRequestData request) {
        Log.d("c", "getAppsInstalled");
        // apps is required, and each entry needs pkg_name and dplink strings. A missing key makes
        // the getter chain throw, and then no reply is sent from here.
        JsonArray apps = request.params.get("apps").getAsJsonArray();

        Context context = request.webView.getContext();
        JsonArray installedApps = new JsonArray();
        // Entries are echoed in order with an added installed flag. For example, [{pkg_name:a,
        // dplink:b}] becomes {apps:[{pkg_name:a, dplink:b, installed:false}]} when package a is
        // absent.
        for (int i = 0; i < apps.size(); i++) {
            JsonObject app = apps.get(i).getAsJsonObject();
            String pkgName = app.get("pkg_name").getAsString();
            String dplink = app.get("dplink").getAsString();

            boolean installed = SystemUtils.isPackageInstalled(context, pkgName);
            JsonObject result = new JsonObject();
            result.addProperty("pkg_name", pkgName);
            result.addProperty("dplink", dplink);
            result.addProperty("installed", installed);

            installedApps.add(result);
        }

        JsonObject result = new JsonObject();
        result.add("apps", installedApps);

        JsResponse jsResponse = JsResponse.success(result);
        request.jsCall.sendResponse(jsResponse);
    }

    @JsMethod(name = "openOfferwallApp")
    public void openOfferwallApp(JsRequestData request) {
        if(activity == null){
            return ;
        }
        // result becomes true only when startActivity returns without throwing.
        boolean result = false;
        JsonObject params = request.params;
        String pkgName = "";
        params.get("xb_offer_id").getAsInt();

        if (params.has("pkg_name")) {
            pkgName = params.get("pkg_name").getAsString();
        }
        String dplink = "";
        if (params.has("dplink")) {
            dplink = params.get("dplink").getAsString();
        }

        final Context context = activity;
        // A non-empty dplink takes priority, and pkg_name is tried only when dplink is empty or
        // missing. A deep link that fails does not fall back to the package.
        if (!TextUtils.isEmpty(dplink)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dplink));
                // The browsable category, together with the cleared component and selector, limits
                // the deep link to activities that accept browsable VIEW intents.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(pkgName)) {
            // A null launch intent, when the package is not installed or has no launcher entry,
            // leaves result false.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        JsonObject response = new JsonObject();
        response.addProperty("result", result);

        JsResponse jsResponse = JsResponse.success(response);
        request.jsCall.sendResponse(jsResponse);
    }

    @JsMethod(name = "reportConfig")
    public void reportConfig(JsRequestData request) {
        // Replies with the manager singleton's configuration string as the payload.
        JsResponse jsResponse = JsResponse.success(FenreriaTaptimeManger.getInstance().getConfigString());
        request.jsCall.sendResponse(jsResponse);
    }

    @JsMethod(name = "requestLink")
    public void requestLink(JsRequestData request) {
        try{
            JsonObject params = request.params;
            // Only http or https links are preloaded. Other links and any thrown error end the
            // call quietly, and no reply is sent on any path.
            String link = params.get("link").getAsString();
            Log.d("requestLink", "requestLink-link="+link);
            if (!URLUtil.isNetworkUrl(link)) {
                return;
            }
            WebViewPool.INSTANCE.preloadUrl(link);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @JsMethod(name = "toast")
    public void showToast(JsRequestData request) {
        Log.d("c", "toast");
        JsonObject params = request.params;
        // Uses the request's activity; the text key is required.
        Toast.makeText(request.activity, params.get("text").getAsString(), Toast.LENGTH_SHORT).show();
        JsonObject result = new JsonObject();
        // Replies with an empty object once the toast is shown.
        JsResponse jsResponse = JsResponse.success(result);
        request.jsCall.sendResponse(jsResponse);
    }
}
