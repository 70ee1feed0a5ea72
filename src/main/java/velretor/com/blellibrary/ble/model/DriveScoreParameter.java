/*
 * Serializable holder for three long totals: screen-on time, call duration and charging duration,
 * each starting at 0. The class only stores these values and does no summing or unit conversion,
 * so the code that sets them decides their units.
 */
package velretor.com.blellibrary.ble.model;

import java.io.Serializable;

import unnamed.AlternateNames;

public class DriveScoreParameter implements Serializable {

    @AlternateNames( value = "screenOnTime" ) private long screenOnTime = 0L;
    @AlternateNames( value = "callTotalDuration" ) private long callTotalDuration = 0L;
    @AlternateNames( value = "chargingTotalDuration" ) private long chargingTotalDuration = 0L;

    public final long getCallTotalDuration( ) {
        return callTotalDuration;
    }

    public final long getChargingTotalDuration( ) {
        return chargingTotalDuration;
    }

    public final long getScreenOnTime( ) {
        return screenOnTime;
    }

    public final void setCallTotalDuration( final long callTotalDuration ) {
        this.callTotalDuration = callTotalDuration;
    }

    public final void setChargingTotalDuration( final long chargingTotalDuration ) {
        this.chargingTotalDuration = chargingTotalDuration;
    }

    public final void setScreenOnTime( final long screenOnTime ) {
        this.screenOnTime = screenOnTime;
    }
}
