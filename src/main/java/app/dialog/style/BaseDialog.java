/*
 * Dialog base that takes a DialogConfig from createConfig, or builds a default one when that
 * returns null, and in the constructor applies cancel behaviour, an optional content view and the
 * window size. onCreate cannot be overridden, and it calls initViews so subclasses build their
 * views when the dialog is first created.
 */
package app.dialog.style;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.norsaren.promote.R;

public abstract class BaseDialog extends Dialog {

    public DialogConfig config;

    public BaseDialog(Activity ac) {
        super(ac, R.style.earn_daily_AppTheme_Dialog);

        // createConfig and createContentView run inside the superclass constructor, before any
        // subclass field initializers, so they must not rely on subclass state.
        config = createConfig();
        if (config == null) {
            /**
             * 默认Dialog样式
             *  1、不填充屏幕(间距宽度)；
             *  2、可以使用返回键；
             *  3、布局居中；
             *  4、可以点击外围边界；
             *  5、宽度占满屏幕；
             */
            config = new DialogConfig();
            config.fullScreen = false; //否
            config.cancelable = true; //是
            config.gravity = Gravity.CENTER; //布局居中
            config.canceledOnTouchOutside = true; //是
            config.widthRatio = 1.0f; //占用屏幕宽度的比例
        }

        //设置是否可以 点击外围来关闭弹框
        setCanceledOnTouchOutside(config.canceledOnTouchOutside);

        //设置是否可以 通过返回键来关闭弹框
        setCancelable(config.cancelable);

        //创建 Dialog根布局
        if (createContentView() != null) {
            // createContentView runs twice, once for the null check and once here. The View
            // actually installed is the result of the second call.
            setContentView(createContentView());
        }

        WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();

        DisplayMetrics dm = new DisplayMetrics();
        ac.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Full screen takes both display dimensions in pixels and ignores widthRatio and gravity.
        if (config.fullScreen) {
            //! 若窗口填充满屏幕
            mLayoutParams.width = dm.widthPixels; //占用屏幕宽度
            mLayoutParams.height = dm.heightPixels; //占用屏幕高度
        } else {
            //! 若窗口不填充屏幕
            mLayoutParams.width = (int) (dm.widthPixels * config.widthRatio); //占用屏幕的宽度
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度自适应
            mLayoutParams.gravity = config.gravity; //窗口显示的位置
        }

        // setAttributes applies the edited width, height and gravity to the window.
        getWindow().setAttributes(mLayoutParams);
    }

    /**
     * 创建辅助类，适配Dialog样式
     */
    public abstract DialogConfig createConfig();

    /**
     * 自己定义 Dialog的样式
     */
    public View createContentView() {return null;}

    /**
     * 本类使用 Base概念，并且进行再次定制
     */
    public abstract void initViews(Bundle savedInstanceState);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews(savedInstanceState);
    }

    /**
     * Field defaults match the fallback config the constructor builds when createConfig returns
     * null.
     */
    public static final class DialogConfig {
        //! 若是填充屏幕
        public boolean fullScreen = false;

        //! 点击外围是否 退出弹框
        public boolean canceledOnTouchOutside = true;

        //! 可以通过 onBackPressed 推出
        public boolean cancelable = true;

        //! 控制窗口的显示位置，默认居中，仅在 fullScreen为false时生效
        public int gravity = Gravity.CENTER;

        //! 窗口宽度打开后，占用屏幕的比例，默认是1.0即一整个宽度
        public float widthRatio = 1f;

    }

}
