// Stand-in for the driving-detection SDK's geofence state Type: the states of its moving-state geofence machine.
package com.dortelor.sdk.geofence.states;

public enum Type {
    STOPPED, LOST, WAITING_ENTER, WAITING_STAY, WAITING_EXIT
}
