/*
 * Holds one distance total and one duration total for commutes, both starting at zero.
 */
package com.bellezo.app.framework.commute;

public class CommuteTotalCountClass extends CommuteCommonClass {
    public CommuteTotalCountClass() {
    }

    public long totalDistance = 0;
    public long totalDuration = 0;
}
