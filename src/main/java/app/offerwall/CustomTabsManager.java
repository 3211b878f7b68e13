/*
 * Picks a browser package that offers a Custom Tabs service, binds to that service, and opens URLs
 * with it. The constructor resolves the package and caches it in a static field of
 * TimerController, then binds with this manager as the connection's listener. onConnected and
 * onDisconnected keep the client field current. launchUrl creates a session from the connected
 * client the first time it is needed and sends a VIEW intent carrying the session binder. When
 * there is no client or no session, it sends a VIEW intent with no package instead. getInstance
 * keeps one shared instance.
 */
package app.offerwall;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import customtabs.CustomTabsCallbackImpl;
import customtabs.GifDrawableEncoder;
import customtabs.ServiceSession;
import customtabs.SessionHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class CustomTabsManager implements ConnectionListener {
	/**
	 * Set by onConnected and cleared by onDisconnected; it is null until the service connects.
	 */
	public ServiceSession client;
	/**
	 * Reused across launches once created; any launch that finds no client resets it to null.
	 */
	public SessionHolder session;
	/**
	 * Null when binding was not attempted or bindService returned false.
	 */
	public CustomTabsConnection connection;
	public String packageName;
	public static volatile CustomTabsManager instance;
	/**
	 * Empty subclass handed to each new session's callback wrapper.
	 */
	public static final class SessionCallback extends GifDrawableEncoder {

	}

	public CustomTabsManager(Context context) {
		super();
		// A package cached by an earlier instance skips the whole lookup. A lookup that finds
		// nothing leaves the cache null, so the next instance searches again.
		String packageToUse = TimerController.customTabsPackage;
		if (packageToUse == null) {
			// 查找支持 Custom Tabs 的浏览器包名，并缓存结果
			PackageManager packageManager = context.getPackageManager();
			Intent activityIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
			boolean hasSpecializedHandler = false;
			// The default handler for a generic web URL; defaultPackage is null when nothing
			// resolves.
			ResolveInfo defaultInfo = packageManager.resolveActivity(activityIntent, 0);
			String defaultPackage;
			if (defaultInfo != null) {
				defaultPackage = defaultInfo.activityInfo.packageName;
			} else {
				defaultPackage = null;
			}
			List<ResolveInfo> resolvedActivities = packageManager.queryIntentActivities(activityIntent, 0);
			List<String> supportingPackages = new ArrayList<>();
			// Keeps the package of each web-capable activity that also exposes the Custom Tabs
			// service action. A package with several such activities is added once per activity.
			for (ResolveInfo info : resolvedActivities) {
				Intent serviceIntent = new Intent();
				serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
				serviceIntent.setPackage(info.activityInfo.packageName);
				if (packageManager.resolveService(serviceIntent, 0) != null) {
					supportingPackages.add(info.activityInfo.packageName);
				}
			}
			// Zero candidates store null, exactly one is used directly, and more than one goes
			// through the preference rules below.
			if (supportingPackages.isEmpty()) {
				TimerController.customTabsPackage = null;
			} else if (supportingPackages.size() == 1) {
				TimerController.customTabsPackage = supportingPackages.get(0);
			} else {
				if (!TextUtils.isEmpty(defaultPackage)) {
					try {
						// An activity whose filter names both data authorities and paths counts as
						// a handler for particular sites rather than for any web URL. One such
						// handler is enough to drop the default-browser preference.
						List<ResolveInfo> handlers = context.getPackageManager()
								.queryIntentActivities(activityIntent, PackageManager.GET_RESOLVED_FILTER);
						if (handlers != null && handlers.size() != 0) {
							for (ResolveInfo handler : handlers) {
								IntentFilter filter = handler.filter;
								if (filter == null || filter.countDataAuthorities() == 0
										|| filter.countDataPaths() == 0 || handler.activityInfo == null) {
									continue;
								}
								hasSpecializedHandler = true;
								break;
							}
						}
					} catch (RuntimeException e) {
						// A failure here leaves hasSpecializedHandler false, so the default
						// browser can still be chosen.
						Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
					}
				}
				// 默认浏览器支持且没有专门处理该链接的应用时优先使用默认浏览器，否则按 Chrome 各版本顺序选择
				if (!TextUtils.isEmpty(defaultPackage) && !hasSpecializedHandler
						&& supportingPackages.contains(defaultPackage)) {
					// Example: with two supporting packages, one of them the default and no
					// specialized handler, the default wins. Otherwise the first match in the
					// fixed list below wins, and if nothing matches the cache stays null.
					TimerController.customTabsPackage = defaultPackage;
				} else if (supportingPackages.contains("com.android.chrome")) {
					TimerController.customTabsPackage = "com.android.chrome";
				} else if (supportingPackages.contains("com.chrome.beta")) {
					TimerController.customTabsPackage = "com.chrome.beta";
				} else if (supportingPackages.contains("com.chrome.dev")) {
					TimerController.customTabsPackage = "com.chrome.dev";
				} else if (supportingPackages.contains("com.google.android.apps.chrome")) {
					TimerController.customTabsPackage = "com.google.android.apps.chrome";
				}
			}
			packageToUse = TimerController.customTabsPackage;
		}
		this.packageName = packageToUse;
		Log.d("g", "chrome tabs services mPackageNameToBind="+this.packageName);
		// client is always null at this point in a fresh instance, so binding depends only on a
		// package having been found.
		if (client == null && !TextUtils.isEmpty(packageName)) {
			this.connection = new CustomTabsConnection(this);
			// Binding through the application context ties the service to the process rather than
			// to the caller's lifetime.
			Context applicationContext = context.getApplicationContext();
			Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
			if (!TextUtils.isEmpty(packageName)) {
				serviceIntent.setPackage(packageName);
			}
			// BIND_WAIVE_PRIORITY stops this binding from raising the browser process's priority.
			// A false return leaves connection null.
			if (!applicationContext.bindService(serviceIntent, connection,
					Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY)) {
				this.connection = null;
			}
		}

	}

	@Override
	public void onConnected(ServiceSession client) {
		Log.d("g", "connect chrome tabs service success");
		this.client = client;

			try {
				// Asks the browser to warm up. A RemoteException is ignored and the client stays
				// stored.
				client.session.warmup(0L);
			} catch (RemoteException e) {
			}

	}

	@Override
	public void onDisconnected() {
		// After this, the next launchUrl clears session and sends a plain VIEW intent.
		this.client = null;
	}

	/**
	 * An ActivityNotFoundException never reaches the caller; a short toast is shown instead. The
	 * URL is trimmed before it is parsed.
	 */
	public final void launchUrl(Context context, String url) {
		try {
			ServiceSession currentClient = this.client;
			if (currentClient == null) {
				this.session = null;
			} else if (this.session == null) {
				SessionCallback callback = new SessionCallback();

				CustomTabsCallbackImpl callbackImpl = new CustomTabsCallbackImpl(callback);
				boolean created;
				try {
					created = currentClient.session.newSession(callbackImpl);
				} catch (RemoteException e) {
					created = false;
				}
				SessionHolder newSession;
				if (created) {
					newSession = new SessionHolder(currentClient.session, callbackImpl, currentClient.componentName);
				} else {
					newSession = null;
				}
				this.session = newSession;
				// 弱引用未被保存，没有实际作用
				new WeakReference<>(newSession);

			}

			SessionHolder session = this.session;

			Intent intent = new Intent("android.intent.action.VIEW");
			// Without a session the intent names no package, so the system resolves any handler
			// for the URL.
			if (session != null) {
				intent.setPackage(session.componentName.getPackageName());
			}

			Bundle bundle = new Bundle();
			// The session key is always present in the extras; its value is null when no session
			// exists.
			bundle.putBinder("android.support.customtabs.extra.SESSION", session != null ? session.callback.asBinder() : null);
			intent.putExtras(bundle);
			// Lets the browser open an instant app for the URL when one exists.
			intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
			intent.setData(Uri.parse(url.trim()));
			ContextCompat.startActivity(context, intent, null);

		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "Sorry, we couldn't find any browser app", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Builds the shared instance on the first call with that call's context; later calls ignore
	 * their context.
	 */
	public static CustomTabsManager getInstance(Context context) {
		if (instance == null) {
			if (instance == null) {
				instance = new CustomTabsManager(context);
			}
		}
		return instance;
	}
}
