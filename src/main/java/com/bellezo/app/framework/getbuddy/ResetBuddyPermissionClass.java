/*
 * Holds one msg string. The constructor sets it empty, and it is final with no getter.
 */
package com.bellezo.app.framework.getbuddy;

import unnamed.AlternateNames;

public class ResetBuddyPermissionClass {


    public ResetBuddyPermissionClass(){
        msg = "";
    }

    @AlternateNames("msg")
    private final String msg;

}
