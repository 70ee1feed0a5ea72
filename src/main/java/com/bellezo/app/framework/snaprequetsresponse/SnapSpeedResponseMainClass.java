/*
 * Groups a measured and an allowed speed, each built at construction so neither starts null.
 */
package com.bellezo.app.framework.snaprequetsresponse;

import unnamed.AlternateNames;

public class SnapSpeedResponseMainClass {

	@AlternateNames("measured")
	public SnapSpeedClass measuredSpeedResponse = new SnapSpeedClass();

	@AlternateNames("allowed")
	public SnapSpeedClass allowedSpeedResponse = new SnapSpeedClass();
}
