/*
 * Serializable holder for one driving mode type string, tagged driving_mode_type and null until
 * filled.
 */
package com.bellezo.app.framework.updatedrivingmodetype;

import java.io.Serializable;

import unnamed.AlternateNames;

public class UpdateDrivingModeTypeData implements Serializable {

    @AlternateNames("driving_mode_type")
    public String drivingModeType;
}
