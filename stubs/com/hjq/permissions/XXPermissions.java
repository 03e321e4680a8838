// Stand-in for the XXPermissions library (com.hjq.permissions.XXPermissions): checks, runtime requests and the settings page, through Android's own permission APIs.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(List<String> list) {
        permissions.addAll(list);
        return this;
    }

    public XXPermissions permission(String[] list) {
        return permission(Arrays.asList(list));
    }

    /** Asks for the missing permissions and reports to the callback once the user has answered. */
    public void request(OnPermissionCallback callback) {
        List<String> missing = getDenied(context, permissions);
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        // Every missing permission, NOTIFICATION_SERVICE included, goes to requestPermissions
        // here, while the library sends that one to the notification settings page.
        RequestFragment.start(findActivity(context), new ArrayList<>(permissions), missing, callback, null);
    }

    public static boolean isGranted(Context context, String permission) {
        if (Permission.NOTIFICATION_SERVICE.equals(permission)) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return getDenied(context, permissions).isEmpty();
    }

    public static boolean isGranted(Context context, String[] permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) if (!isGranted(context, p)) denied.add(p);
        return denied;
    }

    /** Opens this app's system settings page; on return, reports whether the permissions are now granted. */
    public static void startPermissionActivity(Activity activity, List<String> permissions, OnPermissionPageCallback callback) {
        RequestFragment.start(activity, new ArrayList<>(permissions), null, null, callback);
    }

    public static void startPermissionActivity(Activity activity, String permission, OnPermissionPageCallback callback) {
        startPermissionActivity(activity, Collections.singletonList(permission), callback);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /** Headless fragment that owns one request or one settings-page visit and relays its result. */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 1025;
        private List<String> all;
        private List<String> toRequest;
        private OnPermissionCallback callback;
        private OnPermissionPageCallback pageCallback;

        static void start(Activity activity, List<String> all, List<String> toRequest,
                          OnPermissionCallback callback, OnPermissionPageCallback pageCallback) {
            RequestFragment fragment = new RequestFragment();
            fragment.all = all;
            fragment.toRequest = toRequest;
            fragment.callback = callback;
            fragment.pageCallback = pageCallback;
            FragmentManager manager = activity.getFragmentManager();
            manager.beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (all == null) {
                // recreated by the system without its request: nothing to relay
                finish();
            } else if (pageCallback != null) {
                // Always the app details page here, unlike the library, which opens a page suited
                // to the permission, such as notification settings for NOTIFICATION_SERVICE.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                requestPermissions(toRequest.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || callback == null) return;
            Activity activity = getActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String p : all) {
                if (isGranted(activity, p)) {
                    granted.add(p);
                } else {
                    denied.add(p);
                    never |= !activity.shouldShowRequestPermissionRationale(p);
                }
            }
            OnPermissionCallback target = callback;
            finish();
            if (!granted.isEmpty()) target.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) target.onDenied(denied, never);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE || pageCallback == null) return;
            OnPermissionPageCallback target = pageCallback;
            boolean granted = isGranted(getActivity(), all);
            finish();
            if (granted) target.onGranted();
            else target.onDenied();
        }

        private void finish() {
            callback = null;
            pageCallback = null;
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
