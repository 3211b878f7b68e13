package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirotix.offer.base.NorsaRenApplication;
import com.fenreria.taptime.FenreriaTaptimeManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import offerwallserver.OfferWallServer;

/**
 * The start command (not a test): starts the backend and offer-wall stand-ins on this machine,
 * points the app at them, launches the manifest's launcher activity under Robolectric and runs the
 * main looper for -Dstart.seconds (default 20) while the app follows its own navigation. Each
 * activity that opens is printed, and what it shows (a PNG of its window and the text of its
 * visible views), and each dialog it shows, is saved to -Dstart.dir (default target/start). With
 * -Dstart.referrer (default empty: no app store) the app store's stand-in is on the device before the
 * app starts, answering that install referrer; the backend's reports are printed at the end.
 * Run: mvn -B test -Dtest=StartApp -Dstart.seconds=20
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi", application = StartApp.Device.class)
public class StartApp {

    /** The app, started on a device that has the app store when -Dstart.referrer is given. */
    public static class Device extends NorsaRenApplication {
        @Override
        public void onCreate() {
            String referrer = System.getProperty("start.referrer", "");
            if (!referrer.isEmpty()) {
                AppStoreStandIn.install(this, referrer);
                System.out.println("[start] app store with install referrer " + referrer);
            }
            super.onCreate();
        }
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Dialog> dialogsSaved = new ArrayList<>();
    private File dir;
    private int shots;

    @Test
    public void start() throws Exception {
        long seconds = Long.getLong("start.seconds", 20);
        dir = new File(System.getProperty("start.dir", "target/start"));
        dir.mkdirs();
        BackendServer backend = BackendStandIn.start(BackendStandIn.freePort());
        OfferWallServer offerWall = new OfferWallServer(0).start();
        FenreriaTaptimeManger.serverUrl = offerWall.baseUrl();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
            launch.setClassName(app, launchers.get(0).activityInfo.name);
            open(launch);
            long end = System.currentTimeMillis() + seconds * 1000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
                follow();
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                save(stack.get(i).get(), "end");
            }
            for (String event : backend.events()) {
                System.out.println("[start] backend got " + event);
            }
        } finally {
            backend.stop();
            offerWall.stop();
        }
    }

    /** Opens the activities the app started, closes those it finished, saves the dialogs it showed. */
    private void follow() throws Exception {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            open(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing()) {
                save(activity, "finished");
                ActivityController<? extends Activity> closed = stack.remove(i);
                closed.pause().stop().destroy();
                System.out.println("[start] closed " + activity.getClass().getName());
                if (i == stack.size() && i > 0) {
                    stack.get(i - 1).restart().start().resume();
                }
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !dialogsSaved.contains(dialog)) {
                dialogsSaved.add(dialog);
                System.out.println("[start] dialog " + dialog.getClass().getName());
                write(dialog.getWindow().getDecorView(), "dialog-" + dialog.getClass().getSimpleName());
            }
        }
    }

    private void open(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
            System.out.println("[start] not opened (outside the app): " + intent);
            return;
        }
        ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        for (ActivityController<? extends Activity> controller : stack) {
            boolean single = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
            if (single && controller.get().getClass().getName().equals(info.name) && !controller.get().isFinishing()) {
                System.out.println("[start] new intent for " + info.name);
                controller.newIntent(intent);
                return;
            }
        }
        if (!stack.isEmpty()) {
            Activity below = stack.get(stack.size() - 1).get();
            if (!below.isFinishing()) {
                save(below, "left");
                stack.get(stack.size() - 1).pause().stop();
            }
        }
        System.out.println("[start] opened " + info.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    private void save(Activity activity, String when) throws Exception {
        if (!activity.isDestroyed()) {
            write(activity.getWindow().getDecorView(), activity.getClass().getSimpleName() + "-" + when);
        }
    }

    private void write(View root, String name) throws Exception {
        String base = String.format("%02d-%s", ++shots, name);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(new File(dir, base + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        StringBuilder text = new StringBuilder();
        texts(root, text);
        Files.write(new File(dir, base + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("[start]   saved " + base + " (.png, .txt)");
    }

    /** The text of the views that show on the screen (not those of pages scrolled out of it). */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            String id = "";
            try {
                id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException noName) {
                // an id made at run time, not one of the resources
            }
            out.append(view.getClass().getSimpleName()).append(' ').append(id).append(": ")
                    .append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
