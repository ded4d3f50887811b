/*
 * Announces text to accessibility services: on API 16 and above it delegates to the view's own
 * announcement, and on older versions it builds and sends a notification-state event itself.
 */
package hc.wancun.com.widget.patternview;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

class ViewAccessibilityCompat {

    private ViewAccessibilityCompat() {}

    public static void announceForAccessibility(View view, CharSequence text) {

        if (Build.VERSION.SDK_INT >= 16) {
            view.announceForAccessibility(text);
            return;
        }

        // 无障碍
        Context context = view.getContext();
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // sendAccessibilityEvent throws IllegalStateException when accessibility is off, so the
        // method returns silently instead.
        if (!accessibilityManager.isEnabled()) {
            return;
        }

        // The event carries the view as source and the text in its text list, which services read
        // out.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
        event.setSource(view);
        event.setClassName(view.getClass().getName());
        event.setPackageName(context.getPackageName());
        event.setEnabled(view.isEnabled());
        event.getText().add(text);
        accessibilityManager.sendAccessibilityEvent(event);
    }
}
