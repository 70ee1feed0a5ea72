/*
 * Adds a data payload of UpdateDrivingModeTypeData to BaseModelClass; data stays null until
 * assigned.
 */
package com.bellezo.app.framework.updatedrivingmodetype;

import com.bellezo.app.framework.BaseModelClass;

import unnamed.AlternateNames;

public class UpdateDrivingModeTypeResponse extends BaseModelClass {

    @AlternateNames("data")
    public UpdateDrivingModeTypeData data;
}
