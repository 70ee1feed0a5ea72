package com.bellezo.app.helper.triphelper;

public enum TripDriveScoreHelper$TripDriveScoreEnum
{
	/**
	 * Ordinals follow declaration order, so reordering these changes their ordinal() values.
	 */
	MY_TRIP, TRIP_END,SKIP_SPEEDING_DRIVE_SCORE
}
