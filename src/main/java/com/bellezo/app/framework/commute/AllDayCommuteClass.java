/*
 * Adds whole-day duration and distance totals, both starting at zero, to MyTripOtozenResponse.
 */
package com.bellezo.app.framework.commute;

import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;

public class AllDayCommuteClass extends MyTripOtozenResponse {
    public long totalDayDuration = 0;
    public long totalDayDistance = 0;
}
