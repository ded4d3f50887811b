/*
 * Keeps a list of live activities by registering as lifecycle callbacks on the Application.
 * Creation appends an activity, destruction removes it, and the other callbacks do nothing. The
 * finish methods walk a snapshot of that list and call finish on matching entries, so the list
 * itself only shrinks later, through onActivityDestroyed. init must run before any activity is
 * created, or the activities created earlier are never recorded.
 */
package hc.wancun.com.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理：通过 Application.ActivityLifecycleCallbacks 记录所有存活的 Activity，
 * 用于关闭指定类型的界面或退出应用。须在 Application.onCreate 里调用 init。
 */
public final class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile ActivityStackManager sInstance;

    /** 按创建顺序排列，最后一个在栈顶 */
    private final List<Activity> mActivities = new ArrayList<>();

    private Application mApplication;

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        if (sInstance == null) {
            synchronized (ActivityStackManager.class) {
                if (sInstance == null) {
                    sInstance = new ActivityStackManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 注册生命周期回调，重复调用不会重复注册。
     */
    public void init(Application application) {
        // Passing the same application again returns early, so the callbacks are never registered
        // twice.
        if (mApplication == application) {
            return;
        }
        // Switching to another Application first unregisters from the old one, so only one
        // application keeps calling back.
        if (mApplication != null) {
            mApplication.unregisterActivityLifecycleCallbacks(this);
        }
        mApplication = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplication() {
        return mApplication;
    }

    /**
     * 关闭这些类型的所有界面。
     */
    @SafeVarargs
    public final void finishActivities(Class<? extends Activity>... classes) {
        // Iterates over a copy in case finishing leads to onActivityDestroyed removing entries
        // while the loop runs. The class test uses ==, so a subclass of a listed class is not
        // matched; the break stops checking classes once the activity is finished.
        for (Activity activity : new ArrayList<>(mActivities)) {
            for (Class<? extends Activity> clazz : classes) {
                if (activity.getClass() == clazz && !activity.isFinishing()) {
                    activity.finish();
                    break;
                }
            }
        }
    }

    /**
     * 关闭所有界面。
     */
    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing first keeps each activity in the list only once and moves it to the end if it
        // was already present.
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }
}
