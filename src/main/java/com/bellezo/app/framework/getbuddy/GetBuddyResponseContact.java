/*
 * Response model extending BaseModelClass that wraps one GetBuddyDataContactClass under data,
 * created up front.
 */
package com.bellezo.app.framework.getbuddy;

import com.bellezo.app.framework.BaseModelClass;

import unnamed.AlternateNames;

public class GetBuddyResponseContact extends BaseModelClass {

    @AlternateNames("data")
    public GetBuddyDataContactClass data =new GetBuddyDataContactClass();

}
