/*
 * Wraps a non-null trip location trigger response under the key UUID; it is not Serializable.
 */
package com.bellezo.app.framework.drivescore;

import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse;

import unnamed.AlternateNames;

public class TempSpeedingPathClass {

    @AlternateNames("UUID")
    public MyTripLocationTriggerResponse myTripLocationTriggerResponse = new MyTripLocationTriggerResponse();
}
