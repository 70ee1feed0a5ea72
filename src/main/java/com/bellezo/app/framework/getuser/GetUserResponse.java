/*
 * Wraps a single GetUserData under the data key, on top of BaseModelClass; data stays null until
 * set.
 */
package com.bellezo.app.framework.getuser;

import com.bellezo.app.framework.BaseModelClass;

import unnamed.AlternateNames;

public class GetUserResponse extends BaseModelClass {

    @AlternateNames("data")
    private GetUserData data;

    public GetUserData getData() {
        return data;
    }

    public void setData(GetUserData data) {
        this.data = data;
    }
}
