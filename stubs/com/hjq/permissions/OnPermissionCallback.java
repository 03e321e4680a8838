// Stand-in for XXPermissions' request result listener (com.hjq.permissions.OnPermissionCallback).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted ones; all is true when every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The denied ones; never is true when one of them is denied for good ("don't ask again"). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
