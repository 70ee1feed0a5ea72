/*
 * Carries a slice of trip location trigger responses with its start and end indexes; both indexes
 * stay -1 until assigned.
 */
package com.bellezo.app.framework;

import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse;

import java.util.List;

public class TomTomAPIBatchRequest {

    public int startIndex = -1;
    public int endIndex = -1;
    public List<MyTripLocationTriggerResponse> myTripLocationTriggerResponses;

}
