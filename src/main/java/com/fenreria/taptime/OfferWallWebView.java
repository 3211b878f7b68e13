/*
 * Hosts an offer wall page in a WebView with JavaScript, DOM storage and cache-first loading, and
 * sends selected links out to other apps, custom tabs or the store. Both shouldOverrideUrlLoading
 * overloads route through handleUrl, which tries store links, APK downloads, the xblocal scheme,
 * intent URLs and other non-web schemes in that order. onPageStarted also runs handleMarketUrl.
 * The marketHandled flag, shared by both clients, blocks repeat handling until a load finishes or
 * fails, or a user gesture starts a navigation. Page events go to the optional LifecycleListener,
 * and a JavaScript interface lets the page open links, close the activity and call handlers by
 * name.
 */
package com.fenreria.taptime;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.JsBridgeHandler;

import java.lang.reflect.Method;
import java.lang.ref.WeakReference;
import java.util.Map;

import util.CompatUtils;

import app.offerwall.CustomTabsManager;
import app.offerwall.NorsaRenBinding;
import app.offerwall.JsBridge;
import app.offerwall.JsRequestParser;
import app.offerwall.JsBridgeException;
import app.offerwall.JsRequestData;
import app.offerwall.JsResponse;
import app.offerwall.LifecycleListener;
import app.offerwall.SystemUtils;

public final class OfferWallWebView extends WebView {
   public static final int NO_FLAGS = 0;
   /**
    * Forwards progress and title events to the listener and runs the page's file chooser.
    */
   public final WebChromeClient chromeClient = new WebChromeClient() {
      public final void onProgressChanged(WebView view, int newProgress) {
         super.onProgressChanged(view, newProgress);
         // Each progress change is reported through the listener's onDestroy. The listener is
         // optional, so every forward is null-checked.
         if (OfferWallWebView.this.callback != null) {
            OfferWallWebView.this.callback.onDestroy();
         }

      }

      // Each received title is reported through the listener's onStop.
      public final void onReceivedTitle(WebView view, String title) {
         super.onReceivedTitle(view, title);
         if (OfferWallWebView.this.callback != null) {
            OfferWallWebView.this.callback.onStop();
         }

      }

      // FileChooserParams exists only from API 21 on.
      @TargetApi(21)
      public final boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) {
         if (OfferWallWebView.this.callback != null) {
            OfferWallWebView.this.callback.onResume();
         }

         // Only one chooser callback is kept. An earlier pending one is answered with null so the
         // page's previous request does not wait forever.
         if (OfferWallWebView.this.fileChooserCallback != null) {
            OfferWallWebView.this.fileChooserCallback.onReceiveValue(null);
            OfferWallWebView.this.fileChooserCallback = null;
         }

         OfferWallWebView.this.fileChooserCallback = filePathCallback;
         String acceptType;
         if (params.getAcceptTypes().length > 0 && !TextUtils.isEmpty(params.getAcceptTypes()[0])) {
            acceptType = params.getAcceptTypes()[0];
         } else {
            acceptType = "*/*";
         }

         try {
            // Returning true tells the WebView that the stored callback will be answered later.
            OfferWallWebView.this.mayStartChooseImage(acceptType);
            return true;
         } catch (ActivityNotFoundException ex) {
            // On failure the callback is dropped and false is returned, so the WebView cancels the
            // request itself.
            OfferWallWebView.this.fileChooserCallback = null;
            Toast.makeText(OfferWallWebView.this.contextRef.get(), "Cannot Open File Chooser", Toast.LENGTH_SHORT).show();
            return false;
         }
      }
   };
   public LifecycleListener callback;
   /**
    * Held weakly so the view does not keep its context alive. get() can return null once the
    * context is collected.
    */
   public WeakReference<Context> contextRef;
   /**
    * Created at most once in setupBridge, and only for an Activity context.
    */
   public JsBridge bridge;
   // Set once a store link was opened; cleared when a page finishes or fails to load, or the user starts a new navigation
   public boolean marketHandled;
   /**
    * Pending file chooser callback. It is answered with null when a new request arrives or in
    * destroy.
    */
   public ValueCallback<Uri[]> fileChooserCallback;
   public final WebViewClient viewClient = new WebViewClient() {
      public final void onPageFinished(WebView view, String url) {
         if (callback != null) {
            callback.onPause();
         }

         // Clearing the flag after a finished load lets the next store link be opened. The
         // injected script below gets a random query value so it is fetched fresh each time.
         marketHandled = false;
         // Injects the offer wall script once per page
         view.loadUrl("javascript:if (!document.getElementById('offerWallInject')) {\n" +
                 "  const script = document.createElement('script');\n" +
                 "  script.id = 'offerWallInject';\n" +
                 "  script.type = 'text/javascript';\n" +
                 "  script.src = 'https://cdn.example/static/js/pubInject.js' + '?v=' + Math.random();\n" +
                 "  document.head.appendChild(script);\n" +
                 "}");
         super.onPageFinished(view, url);
      }

      // loadUrl calls skip shouldOverrideUrlLoading, so store links are also checked here. The
      // result is ignored and the page load goes on.
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
         handleMarketUrl(url);
         super.onPageStarted(view, url, favicon);
      }

      // Older error overload. Both overloads report through onStart and reset the flag.
      public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
         super.onReceivedError(view, errorCode, description, failingUrl);
         if (callback != null) {
            callback.onStart();
         }

         marketHandled = false;
      }

      // This overload also fires for failed subresources, so any failed request resets the flag.
      public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
         super.onReceivedError(view, request, error);
         if (callback != null) {
            callback.onStart();
         }

         marketHandled = false;
      }

      public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
         // A tap clears the flag, so a store link the user clicks is handled even after one was
         // already opened. Navigations without a gesture stay blocked while the flag is set.
         if (request.hasGesture()) {
            marketHandled = false;
         }
         String url = request.getUrl().toString();
         // Returning true cancels the WebView's own load of the URL.
         if (handleUrl(view, url)) {
            return true;
         } else {
            return super.shouldOverrideUrlLoading(view, request);
         }
      }

      // Older string overload. It has no gesture information, so the flag is never reset here.
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
         if (handleUrl(view, url)) {
            return true;
         } else {
            return super.shouldOverrideUrlLoading(view, url);
         }
      }
   };

   public OfferWallWebView(Context context) {
      super(context);
      contextRef = new WeakReference<>(context);
      WebSettings webSettings = this.getSettings();
      webSettings.setDomStorageEnabled(true);
      webSettings.setJavaScriptEnabled(true);
      // Cached resources are used even when stale. The network is used only on a cache miss.
      webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
      this.setWebViewClient(this.viewClient);
      this.setWebChromeClient(this.chromeClient);
      this.setupBridge(context);
   }

   public final boolean handleUrl(WebView view, String url) {
      if (handleMarketUrl(url)) {
         return true;
      }

      if (this.handleApk(url)) {
         return true;
      }

      int customSchemeHandled = this.handleCustomScheme(url);
      if (customSchemeHandled != 0) {
         return true;
      }

      // URLs starting with http or ftp skip everything below and load in the WebView.
      if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
         Context context = this.contextRef.get();
         if (shouldOverrideIntentUrl(view, url, context)) {
            return true;
         }

         // If the named package is installed, the URL is viewed directly. If that fails, the
         // package's launcher activity is started instead.
         if (url.startsWith("zalo://")) {
            if (SystemUtils.isPackageInstalled(this.contextRef.get(), "com.zing.zalo")) {
               try {
                  Intent intent = new Intent("android.intent.action.VIEW");
                  intent.setData(Uri.parse(url));
                  this.contextRef.get().startActivity(intent);
               } catch (Exception ex) {
                  ex.printStackTrace();
                  Intent launchIntent = this.contextRef.get().getPackageManager()
                          .getLaunchIntentForPackage("com.zing.zalo");
                  this.contextRef.get().startActivity(launchIntent);
               }
            } else {
               Toast.makeText(this.contextRef.get(), "Zalo is not installed", Toast.LENGTH_SHORT).show();
            }
            // The link is consumed even when the app is missing, so the WebView never tries to
            // load the scheme itself.
            return true;
         }

         // This scheme only launches the installed package. The link data is not passed on.
         if (url.startsWith("line://")) {
            if (SystemUtils.isPackageInstalled(this.contextRef.get(), "jp.naver.line.android")) {
               Intent launchIntent = this.contextRef.get().getPackageManager()
                       .getLaunchIntentForPackage("jp.naver.line.android");
               this.contextRef.get().startActivity(launchIntent);
            } else {
               Toast.makeText(this.contextRef.get(), "Line is not installed", Toast.LENGTH_SHORT).show();
            }
            return true;
         }

         if (this.contextRef.get() instanceof Activity) {
            Activity activity = (Activity) this.contextRef.get();
            if (!TextUtils.isEmpty(url)) {
               Uri uri = Uri.parse(url);
               String host = uri.getHost();
               String scheme = uri.getScheme();
               // Both a host and a scheme are required. An opaque URI such as "tel:1" has no host,
               // so it is not dispatched and false is returned.
               if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(scheme)) {
                  Intent intent = new Intent("android.intent.action.VIEW", uri);
                  // 65536 is PackageManager.MATCH_DEFAULT_ONLY, which matches only activities that
                  // startActivity could actually launch with this intent.
                  if (activity.getPackageManager().queryIntentActivities(intent, 65536).size() > 0) {
                     activity.startActivity(intent);
                     return true;
                  }
               }
            }

            // Unresolved non-web URLs return false, so the WebView attempts them itself.
            return false;
         }
      }

      return false;
   }

   /**
    * Clients are detached first so no callbacks run during teardown. Exceptions are swallowed so
    * super.destroy always runs.
    */
   public final void destroy() {
      try {
         this.setWebViewClient((WebViewClient)null);
         this.setWebChromeClient((WebChromeClient)null);
         ViewGroup parent = (ViewGroup)this.getParent();
         if (parent != null) {
            // Removes every child of the parent, including this view.
            parent.removeAllViews();
         }

         this.getSettings().setJavaScriptEnabled(false);
         if (this.fileChooserCallback != null) {
            // Answers a pending chooser with null so the page is not left waiting.
            this.fileChooserCallback.onReceiveValue(null);
            this.fileChooserCallback = null;
         }
      } catch (Exception ex) {
          ex.printStackTrace();
      }

      super.destroy();
   }

   public void setWebViewCallback(LifecycleListener listener) {
      this.callback = listener;
   }

   @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
   public final void setupBridge(Context context) {
      // The interface is added only once and only for an Activity context. Any other context gets
      // no JavaScript bridge.
      if (this.bridge == null) {
         if (context instanceof Activity) {
            final Activity activity = (Activity)(this.contextRef = new WeakReference<>(context)).get();
            this.bridge = new JsBridge(activity);
            JsRequestParser parser = new JsRequestParser();
            // Holds the parser, the handler object and the map from method names to handler
            // methods that jsbridge uses.
            final NorsaRenBinding binding = new NorsaRenBinding(this.bridge, parser);
            // Methods on this object run on a WebView background thread, not the UI thread.
            this.addJavascriptInterface(new Object() {

               @JavascriptInterface
               public void openUrlOutSide(String url, int openType) {
                  // openType 0 sends web URLs to a custom tab and other URLs through
                  // buildOpenIntent. openType 2 fires a plain view intent. Any other value uses
                  // buildOpenIntent for every URL.
                  if (openType == 0) {
                     if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
                        try {
                           Intent intent = SystemUtils.buildOpenIntent(activity, url);
                           if (intent != null) {
                              activity.startActivity(intent);
                           }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                     } else {
                        CustomTabsManager.getInstance(activity).launchUrl(activity, url);
                     }
                  } else if (openType == 2) {
                     final String packageName = "";
                     if (activity != null && !TextUtils.isEmpty(url)) {
                        Intent intent = new Intent("android.intent.action.VIEW");

                        try {
                           intent.setData(Uri.parse(url));
                           if (!TextUtils.isEmpty(packageName)) {
                              intent.setPackage(packageName);
                           }

                           activity.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                           // With no matching app, a toast is shown instead of the exception
                           // reaching the script.
                           Toast.makeText(activity, "no app store", Toast.LENGTH_SHORT).show();
                        }
                     }
                  } else {
                     try {
                        Intent intent = SystemUtils.buildOpenIntent(activity, url);
                        if (intent != null) {
                           activity.startActivity(intent);
                        }
                     } catch (Exception ex) {
                         ex.printStackTrace();
                     }
                  }

               }

               @JavascriptInterface
               public void closeWeb() {
                  activity.finish();
               }

               @JavascriptInterface
               public void jsbridge(final String message) {
                   // Posted to the UI thread because getUrl and other WebView calls must run
                   // there.
                   activity.runOnUiThread(
                           new Runnable() {
                              public final void run() {
                                 String pageUrl = OfferWallWebView.this.getUrl();
                                 JsRequestData jsRequestData;
                                 try {
                                     // A request that fails to parse is logged and dropped, and no
                                     // response is sent.
                                     jsRequestData = ((JsRequestParser) binding.iconView).parseRequest(activity, OfferWallWebView.this, pageUrl, message);
                                 } catch (JsBridgeException ex) {
                                     ex.printStackTrace();
                                     return;
                                 }
                                 Log.d("k", "jsRequestData: " + jsRequestData);
                                 String methodName = jsRequestData.methodName;
                                 // Dispatches the request to the handler method registered under its name
                                 Method method = (Method) ((Map) binding.redPointView).get(methodName);
                                 JsResponse response;
                                 // A found handler is responsible for its own response, so the
                                 // call returns early. Only failures reach the generic response
                                 // below.
                                 if (method != null) {
                                     try {
                                         method.invoke((JsBridgeHandler) binding.rootView, jsRequestData);
                                         return;
                                     } catch (Exception ex) {
                                         ex.printStackTrace();
                                         String msg = ex.getMessage();
                                         // Code 11 reports an exception thrown during invocation,
                                         // with its message.
                                         response = new JsResponse(11, msg, null);
                                     }
                                 } else {
                                     Log.w("k", "not found method: " + methodName);
                                     // Code 10 reports a method name with no registered handler.
                                     response = new JsResponse(10, "method not found.", null);
                                 }
                                 jsRequestData.jsCall.sendResponse(response);
                              }
                           }
                   );
               }
            }, "XbOffWallJsBridge");
         }

      }
   }

   private boolean handleApk(String url) {
      if (!url.endsWith(".apk") && !url.contains("apk/download")) {
         return false;
      } else {
         try {
            CustomTabsManager.getInstance(this.contextRef.get()).launchUrl(this.contextRef.get(), url);
         } catch (Exception ex) {
             ex.printStackTrace();
         }

         if (this.callback != null) {
            this.callback.onCreate();
         }

         return true;
      }
   }

   // Any xblocal:// link is consumed, whether or not it names a known action
   private int handleCustomScheme(String url) {
      // Returns 1 for a consumed URL and 0 otherwise.
      if (!url.startsWith("xblocal://")) {
         return 0;
      } else {
         Context context = this.contextRef.get();
         Uri uri = Uri.parse(url);
         String scheme = uri.getScheme();
         String host = uri.getHost();
         // The host "close" finishes the activity. The host "webview" opens the url query
         // parameter as chosen by opentype.
         if (uri.getScheme() != null && host != null && scheme.equals("xblocal")) {
            if (host.equals("close")) {
               if (context instanceof Activity) {
                  ((Activity)context).finish();
               }
            } else if (host.equals("webview")) {
               try {
                  String targetUrl = uri.getQueryParameter("url");
                  String openTypeParam = uri.getQueryParameter("opentype");
                  // A missing opentype does nothing. A non-numeric value throws
                  // NumberFormatException, which is caught below, and unknown numbers are ignored.
                  if (uri.getQueryParameter("opentype") != null) {
                     // 0: in-app web activity, 1: custom tab, 2: external viewer
                     int openType = Integer.parseInt(openTypeParam);
                     Intent intent;
                     if (openType == 0) {
                        intent = TaptimeWebActivity.createIntent(context, targetUrl);
                        // NEW_TASK lets the activity start from a non-Activity context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                     } else if (openType == 1) {
                        CustomTabsManager.getInstance(context).launchUrl(context, targetUrl);
                     } else if (openType == 2) {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(targetUrl));
                        context.startActivity(intent);
                     }
                  }
               } catch (Exception ex) {
                   ex.printStackTrace();
               }
            }
         }

         return 1;
      }
   }

   private static boolean shouldOverrideIntentUrl(WebView view, String url, Context context) {
      boolean isIntentUrl = url.startsWith("intent://");
       if (!isIntentUrl) {
           return false;
       }

       Log.d("XB_OFFWALL", "shouldOverrideIntentUrl: " + url);

       boolean handled;
       try {
           Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
           String fallbackUrl = intent.getStringExtra("browser_fallback_url");
           intent.addCategory(Intent.CATEGORY_BROWSABLE);
           // Clearing the component and selector and adding BROWSABLE leaves only browsable intent
           // filters to choose the target.
           intent.setComponent(null);
           intent.setSelector(null);
           if (context.getPackageManager().queryIntentActivities(intent, 0).size() <= 0) {
               // Without a fallback URL, an unresolvable intent is left to the WebView.
               if (TextUtils.isEmpty(fallbackUrl)) {
                   return false;
               }

               Log.d("XB_OFFWALL", "resolve intent fallback_url: " + fallbackUrl);
               // A network fallback stays inside this WebView. Any other fallback scheme is viewed
               // by another app.
               if (URLUtil.isNetworkUrl(fallbackUrl)) {
                   view.loadUrl(fallbackUrl);
                   return true;
               }

               Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
               if (context instanceof Activity) {
                   ((Activity)context).startActivityIfNeeded(fallbackIntent, -1);
                   return true;
               }

               context.startActivity(fallbackIntent);
               return true;
           }

           if (context instanceof Activity) {
               ((Activity)context).startActivityIfNeeded(intent, -1);
               return true;
           }

           context.startActivity(intent);
           handled = true;
       } catch (Exception ex) {
           Log.d("XB_OFFWALL", "Can't resolve intent://", ex);
           return false;
       }

       return handled;
   }


   /**
    * Picks from the external image store with the page's accepted MIME type. Request code 101
    * identifies the result in the activity's onActivityResult.
    */
   private void mayStartChooseImage(String contentType) {
      Intent intent = new Intent(Intent.ACTION_PICK);
      intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentType);

      // Only an Activity can deliver the picked file back
      if (contextRef.get() instanceof Activity) {
          Activity activity = (Activity) contextRef.get();
          activity.startActivityForResult(intent, 101);
      }
   }

   public final boolean handleMarketUrl(String url) {
      // While the flag is set, every URL passed here is reported as handled. Through handleUrl,
      // this blocks all navigations until a load finishes or fails, or a gesture clears the flag.
      if (marketHandled) {
         return true;
      } else {
         try {
            Log.d("XB_OFFWALL", "shouldOverrideGPUrl-url: " + url);
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // A URL with no scheme makes getScheme return null. The resulting exception is caught
            // below and false is returned.
            if (scheme.equals("market") || scheme.equals("intent") || url.startsWith("https://play.google.com/store/apps/details")) {
               String packageId = uri.getQueryParameter("id");
               if (!TextUtils.isEmpty(packageId)) {
                  marketHandled = true;
                  CompatUtils.openMarketPage(contextRef.get(), packageId);
                  if (callback != null) {
                     callback.onRestart();
                  }

                  return true;
               }
            }
         } catch (Exception ex) {
             ex.printStackTrace();
         }

         return false;
      }
   }
}
