package com.bellezo.app.helper.triphelper;

/**
 * Holds the reasons a trip drive score is worked out.
 */
public final class TripDriveScoreHelper {

	public enum TripDriveScoreEnum
	{
		/**
		 * Ordinals follow declaration order, so reordering these changes their ordinal() values.
		 */
		MY_TRIP, TRIP_END,SKIP_SPEEDING_DRIVE_SCORE
	}
}
