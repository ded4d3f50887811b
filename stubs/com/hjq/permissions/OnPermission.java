/** Stand-in for the XXPermissions library (com.hjq.permissions): only the members this app calls. */
package com.hjq.permissions;

import java.util.List;

/**
 * Result of a permission request.
 */
public interface OnPermission {

    /**
     * Some or all permissions were granted.
     *
     * @param granted the granted permissions
     * @param all     whether every requested permission was granted
     */
    void hasPermission(List<String> granted, boolean all);

    /**
     * Some permissions were denied.
     *
     * @param denied the denied permissions
     * @param quick  whether one of them is denied for good ("don't ask again")
     */
    void noPermission(List<String> denied, boolean quick);
}
