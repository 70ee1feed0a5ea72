/*
 * Carries one location sample for a trip: coordinates as strings, raw sample JSON, a snap result
 * and per-check flags; equality and hashing rest only on isNeedToCallTomTom.
 */
package com.bellezo.app.triproomdao.mytripmodel;

import java.io.Serializable;
import java.util.Objects;

import unnamed.AlternateNames;

public class MyTripLocationTriggerResponse  implements Serializable {

    @AlternateNames("uid")
    public long uid = 0;

    @AlternateNames("uuId")
    public String uuId = "";

    @AlternateNames("latitude")
    public String latitude = "";

    @AlternateNames("longitude")
    public String longitude = "";

    @AlternateNames("sampleLocationJson")
    public String sampleLocationJson = "";

    @AlternateNames("snapResponse")
    public String snapResponse = "";

    @AlternateNames("isSpeedCheck")
    public boolean isSpeedCheck = false;

    @AlternateNames("isPhoneUsage")
    public boolean isPhoneUsage = false;

    /**
     * Held as an int, unlike the two boolean check flags above it.
     */
    @AlternateNames("isDriveScore")
    public int isDriveScore = 0;

    @AlternateNames("isNeedToCallTomTom")
    public int isNeedToCallTomTom = 0;

    /**
     * Has no alternate name, unlike the fields above.
     */
    public String tripTime = "";

    @Override
    public final boolean equals(Object v) {
        if (this == v) return true;
        if (v == null || getClass() != v.getClass()) return false;
        MyTripLocationTriggerResponse supDetail = ((MyTripLocationTriggerResponse) v);
        // Every other field is ignored, so two records that both have isNeedToCallTomTom of 0
        // compare equal, while a record with 1 differs from one with 0.
        return isNeedToCallTomTom == supDetail.isNeedToCallTomTom;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(isNeedToCallTomTom);
    }
}
