package hc.wancun.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.ApiServer;
import hc.wancun.com.network.OkHttpManager;
import hc.wancun.com.ui.activity.HomeActivity;
import hc.wancun.com.ui.activity.PhonePasswordLoginActivity;
import hc.wancun.com.ui.activity.SplashActivity;
import hc.wancun.com.utils.SharedPreferenceUtils;
import okhttp3.Dispatcher;

/**
 * Base of the job tests: the app runs in Robolectric against one API stand-in for the whole run
 * (the app's OkHttp client and Retrofit keep the first host they are given). Jobs start where the
 * app starts them; {@link #idle()} lets requests and the main thread settle.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class JobTestBase {

    /** The seeded user of the stand-in. */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    protected static ApiServer api;

    /** Before the first test's Application reads the host setting. */
    @BeforeClass
    public static void startApi() {
        if (api == null) api = ApiServer.startForApp();
    }

    /**
     * Each test starts from the seed, and with no subscribers left on the app's event bus by the
     * screens of earlier tests (Robolectric never destroys them).
     */
    @Before
    public void freshState() throws ReflectiveOperationException {
        api.reset();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The stand-in's record store; while a test holds its lock, the stand-in's replies wait. */
    protected static Object apiStore() throws ReflectiveOperationException {
        Field field = api.getClass().getDeclaredField("store");
        field.setAccessible(true);
        return field.get(api);
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main thread, a frame at a time, until no request is in flight and nothing is left to run. */
    protected void idle() {
        Dispatcher dispatcher = OkHttpManager.getInstance().dispatcher();
        int quiet = 0;
        for (int i = 0; i < 400 && quiet < 3; i++) {
            // one frame each round, so that layout passes run; no time passes while a reply is awaited
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
            } else {
                quiet = 0;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets time pass on the main thread (delayed posts), then settles. */
    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(context(), cls));
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity the given one asked for last, as the system would. */
    protected Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A later run of the app: the launcher's splash, then the home screen it opens. */
    protected HomeActivity home() {
        SharedPreferenceUtils.setGuide(context(), false);
        SplashActivity splash = start(SplashActivity.class);
        idleFor(600);
        return (HomeActivity) next(splash);
    }

    /** Logs the stand-in's user in through the app's password login screen. */
    protected void login() {
        PhonePasswordLoginActivity login = start(PhonePasswordLoginActivity.class);
        ((EditText) login.findViewById(R.id.account_tiet)).setText(PHONE);
        ((EditText) login.findViewById(R.id.password_title)).setText(PASSWORD);
        click(login.findViewById(R.id.box));
        click(login.findViewById(R.id.btn_login_commit));
        if (!HyPerCarApplication.isIsLogin()) throw new AssertionError("login failed");
    }

    /** The agreement dialog the home tab shows until it is accepted. */
    protected static Dialog agreement() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.close_btn) != null) return d;
        }
        throw new AssertionError("no agreement dialog");
    }

    /** The first shown text view in the tree whose text is exactly this, or null. */
    protected static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the shown view with exactly this text, or its clickable parent. */
    protected void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + texts(root));
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    protected void click(View view) {
        if (!view.performClick()) throw new AssertionError("not clickable: " + view);
        idle();
    }

    /** The texts shown in a view tree, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
