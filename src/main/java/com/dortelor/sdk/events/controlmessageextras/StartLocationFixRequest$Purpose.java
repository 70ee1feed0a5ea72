/*
 * Fixed set of three purpose values: DETECTIONS, SMART_GEOFENCES and OTHER.
 */
package com.dortelor.sdk.events.controlmessageextras;

public enum StartLocationFixRequest$Purpose {
    DETECTIONS, SMART_GEOFENCES, OTHER
}
