// Stands in for the runtime-permission library's result callback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some permissions were denied; never = none of them may be asked again with a rationale. */
    void onDenied(List<String> denied, boolean never);

    /** Some permissions were granted; all = every requested one. */
    void onGranted(List<String> granted, boolean all);
}
