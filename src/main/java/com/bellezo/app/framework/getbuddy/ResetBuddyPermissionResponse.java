/*
 * Response model extending BaseModelClass holding a ResetBuddyPermissionClass under data in a
 * final field with no accessor.
 */
package com.bellezo.app.framework.getbuddy;

import com.bellezo.app.framework.BaseModelClass;

import unnamed.AlternateNames;

public class ResetBuddyPermissionResponse  extends BaseModelClass {

    @AlternateNames("data")
    private final ResetBuddyPermissionClass resetBuddyPermissionClass =new ResetBuddyPermissionClass();

}
