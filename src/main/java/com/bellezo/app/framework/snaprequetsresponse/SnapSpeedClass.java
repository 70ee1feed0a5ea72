/*
 * Pairs a value typed as Object with a unit string; both start null.
 */
package com.bellezo.app.framework.snaprequetsresponse;

import unnamed.AlternateNames;

public class SnapSpeedClass{

	@AlternateNames("value")
	public Object value;

	@AlternateNames("unit")
	public String unit;
}
