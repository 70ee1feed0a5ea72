/*
 * Extends BaseModelClass with a data list of GetUserData entries read from the "data" key,
 * initialized empty.
 */
package com.bellezo.app.framework.planuser;

import com.bellezo.app.framework.BaseModelClass;
import com.bellezo.app.framework.getuser.GetUserData;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class GetPlanUserListResponse extends BaseModelClass implements Serializable {

    @AlternateNames("data")
    public ArrayList<GetUserData> data = new ArrayList<>();
}
