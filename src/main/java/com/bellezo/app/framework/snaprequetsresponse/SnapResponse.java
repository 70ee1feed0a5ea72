/*
 * Result for one point: float latitude, longitude and confidence, a heading, time and type, plus
 * nested location, speed, road and nearby objects and an error string.
 */
package com.bellezo.app.framework.snaprequetsresponse;

import com.bellezo.app.framework.osmnearby.OSMLocation;
import com.bellezo.app.framework.osmnearby.OSMNearbyInfoResponse;

import unnamed.AlternateNames;

public class SnapResponse{

	@AlternateNames("lat")
	public float lat;

	@AlternateNames("tomtomPropertyId")
	public String tomtomPropertyId = "";

	@AlternateNames("location")
	public OSMLocation osmLocation = new OSMLocation();

	@AlternateNames("lon")
	public float lon;

	@AlternateNames("confidence")
	public float confidence;

	@AlternateNames("speed")
	public SnapSpeedResponseMainClass snapSpeedResponseMainClass = new SnapSpeedResponseMainClass();

	@AlternateNames("heading")
	public int heading;

	@AlternateNames("time")
	public long time;

	@AlternateNames("type")
	public String type;

	@AlternateNames("road_info")
	public SnapRoadInfoClass snapRoadInfoClass = new SnapRoadInfoClass();

	@AlternateNames("nearby")
	public OSMNearbyInfoResponse osmNearbyInfoResponse = new OSMNearbyInfoResponse();

	/**
	 * All four nested objects start built, so on a fresh instance snapRoadInfoClass.name reads ""
	 * instead of failing on null; type and error start null.
	 */
	@AlternateNames("error")
	public String error;
}
