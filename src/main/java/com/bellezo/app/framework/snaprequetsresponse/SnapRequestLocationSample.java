/*
 * One sample point: double latitude and longitude, a long time, an int heading, and a
 * SnapSpeedClass speed that stays null until assigned.
 */
package com.bellezo.app.framework.snaprequetsresponse;

import unnamed.AlternateNames;

public class SnapRequestLocationSample{

	@AlternateNames("lat")
	public double lat;

	@AlternateNames("lon")
	public double lon;

	@AlternateNames("time")
	public long time;

	@AlternateNames("speed")
	public SnapSpeedClass snapSpeedClass;

	@AlternateNames("heading")
	public int heading;
}
