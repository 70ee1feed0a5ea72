/*
 * Request body with a type string and a list of SnapRequestLocationSample entries annotated as
 * samples, both starting empty.
 */
package com.bellezo.app.framework.snaprequetsresponse;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class SnapRequest{

	@AlternateNames("type")
	public String type = "";

	@AlternateNames("samples")
	public ArrayList<SnapRequestLocationSample> snapRequestLocationSampleArrayList = new ArrayList<>();
}
