/*
 * Describes one permission entry with display texts, an enum, a numeric type and a granted flag.
 * equals is driven by the flags on this object, the left-hand side, rather than by field-by-field
 * comparison.
 */
package com.bellezo.app.framework.permissionstatus;

import com.bellezo.app.helper.Constant;

import java.io.Serializable;
import java.util.Objects;

public class PermissionStatusClass implements Serializable {

    public String header;

    public String title;

    public String subTitle;

    public String subDesc;

    public String description;

    public String titleSubtext;

    public Constant.PermissionEnum permissionEnum;

    public int permissionType;

    public boolean isGranted = true;

    public boolean isCheckOnlyTripPermission = false;

    public boolean isCheckAllPermission = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PermissionStatusClass permissionStatusClass = (PermissionStatusClass) o;

        // The only-trip flag wins over the all-permission flag. Either way, only the other
        // object's fields are checked. For example, an instance with isCheckAllPermission set
        // equals any denied entry.
        if (isCheckOnlyTripPermission) {
            return !permissionStatusClass.isGranted && permissionStatusClass.permissionType == 1;
        } else if (isCheckAllPermission) {
            return !permissionStatusClass.isGranted;
        } else {
            // With neither flag set, two entries are equal when their granted flags match, so
            // hashCode hashes isGranted alone.
            return isGranted == permissionStatusClass.isGranted;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(isGranted);
    }
}
