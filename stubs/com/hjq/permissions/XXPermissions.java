/** Stand-in for the XXPermissions library (com.hjq.permissions): only the members this app calls. */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests: {@code XXPermissions.with(activity).permission(...).request(callback)}.
 * Permissions already held are reported at once; the rest are asked for, and the callback hears
 * the outcome.
 */
public final class XXPermissions {

    private static final int REQUEST_CODE = 0x58;

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    public void request(OnPermission callback) {
        if (mPermissions.isEmpty()) {
            throw new IllegalArgumentException("The requested permission cannot be empty");
        }
        List<String> denied = getDenied(mActivity, mPermissions);
        if (denied.isEmpty()) {
            callback.hasPermission(new ArrayList<>(mPermissions), true);
            return;
        }
        String[] asked = denied.toArray(new String[0]);
        if (mActivity instanceof FragmentActivity) {
            // A headless fragment receives the result for this one request.
            PermissionFragment fragment = new PermissionFragment();
            fragment.mPermissions = asked;
            fragment.mAll = new ArrayList<>(mPermissions);
            fragment.mCallback = callback;
            ((FragmentActivity) mActivity).getSupportFragmentManager()
                    .beginTransaction().add(fragment, PermissionFragment.class.getName()).commitAllowingStateLoss();
        } else {
            // A plain Activity gets the system dialog, but no callback can be delivered.
            ActivityCompat.requestPermissions(mActivity, asked, REQUEST_CODE);
        }
    }

    /**
     * Opens this app's page in the system settings, where the user can grant permissions.
     *
     * @param newTask whether to open it as a new task
     */
    public static void startPermissionActivity(Activity activity, boolean newTask) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    private static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * Asks for the permissions when attached and removes itself after the answer.
     */
    public static final class PermissionFragment extends Fragment {

        String[] mPermissions;
        List<String> mAll;
        OnPermission mCallback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions == null) {
                // Recreated by the system without a request: nothing to do.
                remove();
                return;
            }
            requestPermissions(mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || mCallback == null) {
                return;
            }
            Activity activity = requireActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : mAll) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            boolean quick = false;
            for (String permission : denied) {
                // Denied and no rationale to show any more: the user chose "don't ask again".
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    quick = true;
                    break;
                }
            }
            OnPermission callback = mCallback;
            mCallback = null;
            remove();
            if (denied.isEmpty()) {
                callback.hasPermission(granted, true);
                return;
            }
            if (!granted.isEmpty()) {
                callback.hasPermission(granted, false);
            }
            callback.noPermission(denied, quick);
        }

        private void remove() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
