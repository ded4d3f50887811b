package hc.wancun.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import hc.wancun.com.ui.activity.GuideActivity;

/**
 * Starts the app in its host, Robolectric: the Application from the manifest, then the LAUNCHER
 * activity, following each activity it starts, and prints the screen it arrives at. The API
 * stand-in ({@code stubs/backend}) is started on localhost first and the app pointed at it.
 * Not matched by surefire's default includes; run it with {@code mvn -q -Pstart}.
 */
public class LaunchApp {

    @Test
    public void start() {
        try {
            ClassLoader loader = LaunchApp.class.getClassLoader();
            Class.forName("hc.wancun.com.HyPerCarApplication", false, loader);
            Class.forName("hc.wancun.com.ui.activity.SplashActivity", false, loader);
        } catch (ClassNotFoundException e) {
            System.out.println("the launcher is not built yet: " + e.getMessage() + " is still excluded from the build");
            return;
        }
        Result result = JUnitCore.runClasses(Screen.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        if (!result.wasSuccessful()) throw new AssertionError("the app did not start");
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h780dp")
    public static class Screen {
        private static backend.ApiServer api;

        /** Before the Application starts, so that both HTTP stacks read the stand-in's address. */
        @BeforeClass
        public static void startApi() {
            api = backend.ApiServer.startForApp();
        }

        @AfterClass
        public static void stopApi() {
            api.stop();
        }

        @Test
        public void start() throws Exception {
            show();
        }

        private void show() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity activity = null;
            for (int hops = 0; intent != null && intent.getComponent() != null && hops < 5; hops++) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, intent).setup().get();
                settle();
                if (activity instanceof GuideActivity) {
                    // the user pages to the end of the guide and taps its start button
                    ViewPager pager = activity.findViewById(R.id.viewPager);
                    pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                    activity.findViewById(R.id.btn_start).performClick();
                }
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.ok_btn) != null) {
                    // first run: the user accepts the agreement dialog
                    dialog.findViewById(R.id.ok_btn).performClick();
                }
                settle();
                intent = shadowOf(activity).getNextStartedActivity();
            }
            StringBuilder out = new StringBuilder("== app started under Robolectric ==\n");
            out.append("api stand-in: ").append(System.getProperty("hc.api.host")).append('\n');
            out.append("application: ").append(app.getClass().getName()).append('\n');
            out.append("activity:    ").append(activity.getClass().getName()).append('\n');
            out.append("visible texts:\n");
            dump(activity.getWindow().getDecorView(), out);
            System.out.print(out);
        }

        /** Lets the replies of the stand-in arrive and the screen draw them. */
        private static void settle() throws InterruptedException {
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(50);
            }
        }

        /** Texts on screen: views of other pager pages lie outside the window and are left out. */
        private static void dump(View v, StringBuilder out) {
            if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
            if (v instanceof TextView) {
                CharSequence t = ((TextView) v).getText();
                if (t != null && t.length() > 0) out.append("  ").append(v.getClass().getSimpleName()).append(": ").append(t).append('\n');
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), out);
            }
        }
    }
}
