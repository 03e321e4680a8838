// Stand-in for XXPermissions' settings-page listener (com.hjq.permissions.OnPermissionPageCallback).
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    /** Back from the settings page with every permission granted. */
    void onGranted();

    /** Back from the settings page with some permission still missing. */
    default void onDenied() {
    }
}
