/*
 * Serves two roles, chosen by constructor. bind finds an icon, a red point and a title under a
 * root layout, and on failure reports the missing view's resource name. The other constructor
 * scans a handler's class hierarchy for @JsMethod methods and records each by name with its
 * permission. The four Object fields hold the views in the first role, and the handler, the parser
 * and two maps in the second.
 */
package app.offerwall;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppHelpers;
import androidx.fragment.app.JsBridgeHandler;

import com.fenreria.taptime.webview.jsbridge.JsMethod;
import com.norsaren.promote.R;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class NorsaRenBinding {

    public Object rootView;

    public Object iconView;

    public Object redPointView;

    public Object titleView;

    public NorsaRenBinding(LinearLayout rootView,
                            ImageView norsaRenIvIcon, View norsaRenRedPoint,
                            TextView norsaRenTvTitle) {
        this.rootView = rootView;
        this.iconView = norsaRenIvIcon;
        this.redPointView = norsaRenRedPoint;
        this.titleView = norsaRenTvTitle;
    }

    /**
     * The labelled block lets each failed lookup jump out with id still set to the view that was
     * not found. For example, a missing title reports the resource name of earn_daily_tv_title.
     */
    public static NorsaRenBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.earn_daily_iv_icon;
            ImageView norsaRenIvIcon = (ImageView) AppHelpers.findChildViewById(rootView, R.id.earn_daily_iv_icon);
            if (norsaRenIvIcon == null) {
                break missingId;
            }

            id = R.id.earn_daily_red_point;
            View norsaRenRedPoint = AppHelpers.findChildViewById(rootView, R.id.earn_daily_red_point);
            if (norsaRenRedPoint == null) {
                break missingId;
            }

            id = R.id.earn_daily_tv_title;
            TextView norsaRenTvTitle = (TextView) AppHelpers.findChildViewById(rootView, R.id.earn_daily_tv_title);
            if (norsaRenTvTitle == null) {
                break missingId;
            }

            return new NorsaRenBinding((LinearLayout) rootView, norsaRenIvIcon, norsaRenRedPoint,
                    norsaRenTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public NorsaRenBinding(JsBridgeHandler handler, JsRequestParser jsBridge) {
        // redPointView maps each name to its Method and titleView maps the same name to its
        // permission, so the two maps always share keys.
        redPointView = new HashMap<>();
        titleView = new HashMap<>();
        rootView = handler;
        iconView = jsBridge;
        Class<?> cls = handler.getClass();

        // Collects @JsMethod methods of the class hierarchy by name; the first one found wins
        while (cls != null && cls != Object.class) {

            // getMethods returns public methods including inherited ones, so superclass methods
            // are often already seen in the first pass. Methods with an empty name are skipped.
            Method[] methods = cls.getMethods();
            for (Method method : methods) {
                JsMethod jsMethod = method.getAnnotation(JsMethod.class);
                if (jsMethod != null) {
                    String name = jsMethod.name();
                    long permission = jsMethod.permission();
                    if (!TextUtils.isEmpty(name) && !((Map) redPointView).containsKey(name)) {
                        ((Map) redPointView).put(name, method);
                        ((Map) titleView).put(name, permission);
                    }
                }
            }

            cls = cls.getSuperclass();

        }

    }

}
