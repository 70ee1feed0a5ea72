/*
 * Holds a list of trip id strings, tagged tripIdList, which starts empty.
 */
package com.bellezo.app.framework.notificationhistory;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class PastHistoryViewedClass {

	public @AlternateNames("tripIdList")
	ArrayList<String> tripIdList = new ArrayList<>();
}
