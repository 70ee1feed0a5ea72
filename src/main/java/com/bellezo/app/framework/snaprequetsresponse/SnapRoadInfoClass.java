/*
 * Road details: direction, name, class, ramp flag and ref, with the strings defaulting to empty.
 */
package com.bellezo.app.framework.snaprequetsresponse;

import java.io.Serializable;

import unnamed.AlternateNames;

public class SnapRoadInfoClass implements Serializable {

	@AlternateNames("direction")
	public String direction = "";

	@AlternateNames("name")
	public String name = "";

	/**
	 * class is a Java keyword, so the field is named className.
	 */
	@AlternateNames("class")
	public String className = "";

	/**
	 * Typed as Object, so check its runtime type before use.
	 */
	@AlternateNames("isTomTomRoadName")
	public Object isTomTomRoadName;

	@AlternateNames("ramp")
	public boolean ramp;

	@AlternateNames("ref")
	public String ref = "";
}
