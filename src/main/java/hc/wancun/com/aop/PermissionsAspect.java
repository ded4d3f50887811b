/*
 * Gates a join point behind a permission request. The single instance from aspectOf receives the
 * join point in aroundJoinPoint. That method looks for a live activity among the call's arguments,
 * asks XXPermissions for the annotated permissions, and calls proceed only once every one is
 * granted. A denial shows a toast, and when quick is true it also opens the permission settings
 * page. A call with no usable activity is logged and dropped.
 */
package hc.wancun.com.aop;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.List;

/**
 * Runs a {@link Permissions} method only after its permissions are granted. The woven caller
 * hands over the join point; the permissions are requested from the activity found among the
 * method's arguments, and the method proceeds once all of them are granted.
 */
public final class PermissionsAspect {

    /**
     * The one instance handed out by aspectOf; it keeps no state between calls.
     */
    private static final PermissionsAspect INSTANCE = new PermissionsAspect();

    private PermissionsAspect() {}

    public static PermissionsAspect aspectOf() {
        return INSTANCE;
    }

    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, Permissions permissions) {
        Activity activity = findActivity(joinPoint.getArgs());
        // A missing, finishing or destroyed activity skips the method body entirely, so it never
        // runs without the permissions.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.w("PermissionsAspect", "No live activity to request " + String.join(", ", permissions.value()) + " from");
            return;
        }
        XXPermissions.with(activity)
                .permission(permissions.value())
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // With only some permissions granted (all false), the method is not run.
                        if (!all) {
                            return;
                        }
                        try {
                            // proceed runs the intercepted method with its own arguments; its
                            // return value is dropped, and anything it throws is logged instead of
                            // reaching the caller.
                            joinPoint.proceed();
                        } catch (Throwable throwable) {
                            Log.e("PermissionsAspect", "The permitted method failed", throwable);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ToastUtils.show("权限获取失败，请手动授予权限");
                        if (quick) {
                            XXPermissions.startPermissionActivity(activity, false);
                        }
                    }
                });
    }

    /**
     * The first argument that is, or wraps, an Activity.
     */
    private static Activity findActivity(Object[] args) {
        if (args == null) {
            return null;
        }
        // Arguments are checked in order, and the first one whose context chain reaches an
        // Activity wins; null and non-Context arguments are skipped.
        for (Object arg : args) {
            Context context = arg instanceof Context ? (Context) arg : null;
            // Unwraps through getBaseContext, so a ContextThemeWrapper around an activity yields
            // that activity; the loop stops at the first context that is not a wrapper.
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }
}
