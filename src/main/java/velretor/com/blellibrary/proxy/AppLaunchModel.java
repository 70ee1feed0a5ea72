/*
 * Serializable launch request built by the location and activity receivers: an int type code, an
 * action that defaults to the IN_RANGE action, user ids, a geofence value and a crash-or-SOS
 * model.
 */
package velretor.com.blellibrary.proxy;

import java.io.Serializable;

import velretor.com.blellibrary.ble.model.CrashOrSosFunctionModel;

import unnamed.AlternateNames;

/**
 * Payload handed to CallbackAdapter3.handleLaunchModel; each field is serialized under its AlternateNames name.
 */
public class AppLaunchModel implements Serializable {

	/**
	 * Defaults to -1 when unset; the receivers shown set 6 for a location fix and 0 for a vehicle
	 * detection.
	 */
	@AlternateNames("type")
	private int type = -1;

	/**
	 * Write-only here: it has a setter but no getter.
	 */
	@AlternateNames("userIds")
	private String userIds = "";

	@AlternateNames("action")
	private String action = "velretor.com.blellibrary_IN_RANGE";

	@AlternateNames("geofenceValue")
	private String geofenceValue = "";

	@AlternateNames("crashOrSosFunctionModel")
	private CrashOrSosFunctionModel crashOrSosFunctionModel = new CrashOrSosFunctionModel();

	public final CrashOrSosFunctionModel getCrashOrSosFunctionModel() {
		return crashOrSosFunctionModel;
	}

	public final void setCrashOrSosFunctionModel(CrashOrSosFunctionModel crashOrSosFunctionModel) {
		this.crashOrSosFunctionModel = crashOrSosFunctionModel;
	}

	public final String getAction() {
		return action;
	}

	public final void setAction(String action) {
		this.action = action;
	}

	public final int getType() {
		return type;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setUserIds(String userIds) {
		this.userIds = userIds;
	}

	public final String getGeofenceValue() {
		return geofenceValue;
	}

	public final void setGeofenceValue(String geofenceValue) {
		this.geofenceValue = geofenceValue;
	}
}
