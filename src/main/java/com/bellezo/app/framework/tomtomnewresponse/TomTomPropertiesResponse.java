/*
 * Properties of a road piece: form of way, traffic light, road use, an int frc, address, lane
 * info, speed limit, traffic signs and an id, nested as separate objects.
 */
package com.bellezo.app.framework.tomtomnewresponse;

import com.bellezo.app.triproomdao.mytripmodel.TrafficSignClass;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class TomTomPropertiesResponse {

    @AlternateNames("formOfWay")
    public String formOfWay;

    @AlternateNames("trafficLight")
    public String trafficLight;

    @AlternateNames("roadUse")
    public String roadUse;

    /**
     * frc is a primitive int, so it reads 0 when unset, while the object fields stay null.
     */
    @AlternateNames("frc")
    public int frc;

    @AlternateNames("address")
    public TomTomAddressResponse tomTomAddressResponse;

    @AlternateNames("laneInfo")
    public TomTomLaneInfo laneInfo;

    @AlternateNames("speedLimits")
    public TomTomSpeedLimitResponse tomTomSpeedLimitResponse;

    /**
     * Reuses TrafficSignClass from the trip model package rather than a response-only type.
     */
    @AlternateNames("trafficSigns")
    public ArrayList<TrafficSignClass> tomTomTrafficSignResponseArrayList;

    @AlternateNames("id")
    public String id;
}
