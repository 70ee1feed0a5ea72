/*
 * Holds the alarm_type value for the meta block of CreateAlarmRequest; the private field is
 * reached only through its getter and setter.
 */
package com.bellezo.app.framework.noonlightRequest;

import java.io.Serializable;

import unnamed.AlternateNames;

public class MetaModel implements Serializable {
	@AlternateNames("alarm_type")
	private String  alarmType;

	public String getAlarmType() {
		return alarmType;
	}

	public void setAlarmType(String alarmType) {
		this.alarmType = alarmType;
	}
}
