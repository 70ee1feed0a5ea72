/*
 * Keeps one stored record per user and week of trip results and turns it into a request payload.
 * addTripToWeek files each trip into the week holding its local start time: it appends a per-trip
 * entry to the JSON list in weekTripInfo and adds the trip's id to weeklyTripIdArray.
 * updateTripInWeek and updateTripUserType rewrite one entry's driver or rider flag. summarizeTrips
 * recomputes the week's totals and distance-weighted score from that list, and buildRequestJson
 * runs it before copying fields into a WeeklyDriveScoreRequestJson. Records whose version is not
 * "1" skip the list and are treated as paid driver weeks, and the database methods are
 * synchronized on the single object from getInstance.
 */
package com.bellezo.app.helper.triphelper;

import com.google.common.reflect.TypeToken;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.DriveScoreStatus;
import com.bellezo.app.framework.WeeklyDriveScoreRequestJson;
import com.bellezo.app.framework.drivescore.DriveScoreResponse;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;
import com.bellezo.app.triproomdao.weeklydrivescoremodel.PastWeeklyDriveScoreResponse;
import com.bellezo.app.triproomdao.weeklydrivescoremodel.WeeklyDriveScoreResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.StringUtils;
import unnamed.MiscUtils;
import unnamed.AppUtils;
import unnamed.StringUtils2;

public final class WeeklyDriveScoreHelper
{
	/**
	 * getInstance reads and sets this only while holding lock, creating it on the first call.
	 */
	public static WeeklyDriveScoreHelper instance = null;

	public static WeeklyDriveScoreHelper getInstance() {
		WeeklyDriveScoreHelper result;
		// Holding lock makes the null check and the creation one step, so concurrent first callers
		// all receive the same object.
		synchronized (lock) {
			if (instance == null) {
				instance = new WeeklyDriveScoreHelper();
			}
			result = instance;
		}
		return result;
	}

	/**
	 * Static fields initialize in order during class initialization, which finishes before any
	 * call to getInstance, so the block never locks on null.
	 */
	public static final Object lock = new Object();

	/**
	 Builds the request json of a week, or an empty string when there is no week
	 */
	public static String buildRequestJson(WeeklyDriveScoreResponse weeklyDriveScoreResponse)
	{
		// Returned as is when the week is null.
		String json = "";

		if (weeklyDriveScoreResponse != null)
		{
			// Must run first, because it sets isShowAsDriver, isAnyPaidTrip, the driver totals and
			// the scores read below, changing the passed record itself; version must be non-null
			// here and in summarizeTrips, since equals is called on it.
			WeeklyDriveScoreHelper.getInstance().summarizeTrips(weeklyDriveScoreResponse);

			WeeklyDriveScoreRequestJson request = new WeeklyDriveScoreRequestJson();
			request.weekStartDate = weeklyDriveScoreResponse.weekStartDate;
			request.weekEndDate = weeklyDriveScoreResponse.weekEndDate;
			request.totalTrips = StringUtils2.appendIntAndString(weeklyDriveScoreResponse.totalTrips, "", new StringBuilder());
			if (weeklyDriveScoreResponse.version.equals("1"))
			{
				int drivePoint;
				// Points are the chosen score times the trip count, truncated to int: a driver
				// week scoring 80 with 5 trips gives 400. Driver weeks use weeklyScore and all
				// others use riderWeeklyScore.
				long weekScore = weeklyDriveScoreResponse.isShowAsDriver ? weeklyDriveScoreResponse.weeklyScore : weeklyDriveScoreResponse.riderWeeklyScore;
				drivePoint = (int) (weekScore * weeklyDriveScoreResponse.totalTrips);
				request.totalTripsPoints = MiscUtils.concatIntAndString(drivePoint, "");

				// The week summary is packed as a JSON string inside the request; weekUserType is
				// "0" for driver and "1" for rider, and weekPaidTrip is "1" when any trip was
				// paid.
				PastWeeklyDriveScoreResponse.BuddyDriveInfoClass buddyDriveInfoClass = new PastWeeklyDriveScoreResponse.BuddyDriveInfoClass();
				buddyDriveInfoClass.weekDriveScore = String.valueOf(weeklyDriveScoreResponse.isShowAsDriver ? weeklyDriveScoreResponse.weeklyScore : weeklyDriveScoreResponse.riderWeeklyScore);
				buddyDriveInfoClass.weekDriverTrip = "" + weeklyDriveScoreResponse.totalDriverTrip;
				buddyDriveInfoClass.weekDriverDuration = "" + weeklyDriveScoreResponse.totalDriverTripDuration;
				buddyDriveInfoClass.weekDriverDistance = "" + weeklyDriveScoreResponse.totalDriverTripDistance;
				buddyDriveInfoClass.weekPaidTrip = weeklyDriveScoreResponse.isAnyPaidTrip ? "1" : "0";
				buddyDriveInfoClass.weekUserType = weeklyDriveScoreResponse.isShowAsDriver ? "0" : "1";

				request.weekTripInfo = App.gson.toJson(buddyDriveInfoClass);
				request.version = "1";
			}
			else {
				// Weeks whose version is not "1" send their stored points unchanged and carry no
				// weekTripInfo.
				request.totalTripsPoints = StringUtils2.appendIntAndString(weeklyDriveScoreResponse.totalTripsPoints, "", new StringBuilder());
				request.version = "0";
			}
			request.speedingCount = StringUtils2.appendIntAndString(weeklyDriveScoreResponse.speedingCount, "", new StringBuilder());
			request.phoneUsageCount = StringUtils2.appendIntAndString(weeklyDriveScoreResponse.phoneUsageCount, "", new StringBuilder());
			request.topSpeed = StringUtils.appendDoubleAndString(new StringBuilder(), weeklyDriveScoreResponse.topSpeed, "");
			request.screenOnTime = "" + weeklyDriveScoreResponse.screenOnTime;
			request.callTimeMin = "" + weeklyDriveScoreResponse.callTimeMin;
			request.nightTimeMin = "" + weeklyDriveScoreResponse.nightTimeMin;
			request.totalWeekDistance = "" + weeklyDriveScoreResponse.totalWeekDistance;
			request.totalWeekDuration = "" + weeklyDriveScoreResponse.totalWeekDuration;
			json = App.gson.toJsonOfType(request, WeeklyDriveScoreRequestJson.class);
		}

		return json;
	}

	/**
	 * Rebuilds the week's derived fields in place from the per-trip list in weekTripInfo and saves
	 * nothing; callers must pass a non-null record.
	 */
	public final void summarizeTrips(WeeklyDriveScoreResponse weeklyDriveScoreResponse)
	{
		if (weeklyDriveScoreResponse.version.equals("1"))
		{
			Type type;
			ArrayList<WeeklyDriveScoreResponse.MyDriveInfoClass> list = new ArrayList<>();
			if (weeklyDriveScoreResponse.weekTripInfo != null && !weeklyDriveScoreResponse.weekTripInfo.isEmpty())
			{
				type = new SummarizeTripsInfoListType(this).getType();
				list = (ArrayList<WeeklyDriveScoreResponse.MyDriveInfoClass>) App.gson.fromJson(weeklyDriveScoreResponse.weekTripInfo, type);
			}
			// Both flags are cleared before the loop, so a version "1" week with an empty or
			// missing list ends up unpaid and shown as rider, while its totals, counts and scores
			// keep their previous values.
			weeklyDriveScoreResponse.isAnyPaidTrip = false;
			weeklyDriveScoreResponse.isShowAsDriver = false;

			if (!list.isEmpty())
			{
				// Resetting before summing lets repeated calls give the same totals instead of
				// adding each trip again.
				weeklyDriveScoreResponse.totalDriverTrip = 0;
				weeklyDriveScoreResponse.totalDriverTripDuration = 0;
				weeklyDriveScoreResponse.totalDriverTripDistance = 0;
				weeklyDriveScoreResponse.callTimeMin = 0;
				weeklyDriveScoreResponse.screenOnTime = 0;
				weeklyDriveScoreResponse.nightTimeMin = 0;

				long driverSpeeding = 0L, driverPhoneUsage = 0L, riderSpeeding = 0L, riderPhoneUsage = 0L;
				float riderScore = 0f, riderPaidScore = 0f, driverPaidScore = 0f;
				float driverScoreTotalDistance = 0f, riderScoreTotalDistance = 0f, riderPaidDistance = 0f;
				for (int i = 0; i < list.size(); i++)
				{
					WeeklyDriveScoreResponse.MyDriveInfoClass infoClass = list.get(i);
					// Driver trips count toward the trip, duration and distance totals whether
					// paid or not; these two values are parsed as doubles and truncated, with
					// empty strings counting as 0.
					if (infoClass.userType.equals("0")) //driver
					{
						weeklyDriveScoreResponse.totalDriverTrip++;
						weeklyDriveScoreResponse.totalDriverTripDuration += (long) (infoClass.duration.isEmpty() ? 0 : Double.parseDouble(infoClass.duration));
						weeklyDriveScoreResponse.totalDriverTripDistance += (long) (infoClass.distance.isEmpty() ? 0 : Double.parseDouble(infoClass.distance));
					}

					// Only paid trips feed the paid scores, and only paid driver trips feed call
					// time, screen time, night minutes and the driver counts.
					if (infoClass.isPaidTrip.equals("1"))
					{
						weeklyDriveScoreResponse.isAnyPaidTrip = true;

						if (infoClass.userType.equals("0"))
						{
							//if selected user is driver and trip is paid
							float distance = Float.parseFloat(AppUtils.formatMilesFromMeters(infoClass.distance.isEmpty() ? 0 : Long.parseLong(infoClass.distance)));
							// Each trip score is multiplied by the distance string from
							// AppUtils.formatMilesFromMeters parsed back to float, and the
							// division after the loop turns the sums into a distance-weighted
							// mean.
							driverPaidScore += (infoClass.tripScore.isEmpty() ? 0 : Long.parseLong(infoClass.tripScore)) * distance;
							driverScoreTotalDistance += distance;
							weeklyDriveScoreResponse.isShowAsDriver = true;//atleast 1 paid trip with driver should be there

							weeklyDriveScoreResponse.callTimeMin += (infoClass.callTimeMin.isEmpty() ? 0 : Long.parseLong(infoClass.callTimeMin));
							weeklyDriveScoreResponse.screenOnTime += (infoClass.screenOnTime.isEmpty() ? 0 : Long.parseLong(infoClass.screenOnTime));
							weeklyDriveScoreResponse.nightTimeMin += (infoClass.nightTimeMin.isEmpty() ? 0 : Long.parseLong(infoClass.nightTimeMin));
							driverSpeeding += (infoClass.speeding.isEmpty() ? 0 : Long.parseLong(infoClass.speeding));
							driverPhoneUsage += (infoClass.phoneUsage.isEmpty() ? 0 : Long.parseLong(infoClass.phoneUsage));
						}
						else
						{   //if selected user is rider & trip is also paid
							riderSpeeding += (infoClass.speeding.isEmpty() ? 0 : Long.parseLong(infoClass.speeding));
							riderPhoneUsage += (infoClass.phoneUsage.isEmpty() ? 0 : Long.parseLong(infoClass.phoneUsage));
							float distance = Float.parseFloat(AppUtils.formatMilesFromMeters(infoClass.distance.isEmpty() ? 0 : Long.parseLong(infoClass.distance)));
							riderPaidScore += (infoClass.tripScore.isEmpty() ? 0 : Long.parseLong(infoClass.tripScore)) * distance;
							riderPaidDistance += distance;
						}
					}
					else
					{
						//rider summation of unpaid trips
						float distance = Float.parseFloat(AppUtils.formatMilesFromMeters(infoClass.distance.isEmpty() ? 0 : Long.parseLong(infoClass.distance)));
						// This branch takes every unpaid trip, driver or rider, and its sum is
						// used only when the week has no paid trip at all.
						riderScore += (infoClass.tripScore.isEmpty() ? 0 : Long.parseLong(infoClass.tripScore)) * distance;
						riderScoreTotalDistance += distance;
					}
				}
				// A week shows as driver once it has any paid driver trip, and its counts then
				// come from paid driver trips only, cast to int. Example: scores 80 over 2.0 and
				// 60 over 1.0 give (160 + 60) / 3 = 73.3, rounded to 73; a total distance of zero
				// divides by 1 instead.
				if (weeklyDriveScoreResponse.isShowAsDriver)
				{
					weeklyDriveScoreResponse.speedingCount = (int) driverSpeeding;
					weeklyDriveScoreResponse.phoneUsageCount = (int) driverPhoneUsage;
					//weighted average
					weeklyDriveScoreResponse.weeklyScore = Math.round(driverPaidScore / (driverScoreTotalDistance != 0 ? driverScoreTotalDistance : 1));
				}
				else
				{
					// Rider weeks use paid rider trips when any trip was paid and otherwise all
					// unpaid trips; weeklyScore is left as it was.
					weeklyDriveScoreResponse.speedingCount = (int) riderSpeeding;
					weeklyDriveScoreResponse.phoneUsageCount = (int) riderPhoneUsage;
					//weighted average
					if (weeklyDriveScoreResponse.isAnyPaidTrip)
						weeklyDriveScoreResponse.riderWeeklyScore = Math.round(riderPaidScore / (riderPaidDistance != 0 ? riderPaidDistance : 1));
					else
						weeklyDriveScoreResponse.riderWeeklyScore = Math.round(riderScore / (riderScoreTotalDistance != 0 ? riderScoreTotalDistance : 1));
				}
			}
		}
		else
		{
			weeklyDriveScoreResponse.isShowAsDriver = true;//older records are mapped by default to driver
			// Older records keep their stored counts and scores, and only these two flags are
			// forced.
			weeklyDriveScoreResponse.isAnyPaidTrip = true;
		}
	}

	/**
	 * Flips the matching entry's userType to "0" in driver mode or "1" otherwise, changing
	 * weekTripInfo in memory only, so the caller must store the returned record. Returns null when
	 * no week exists, and the record unchanged when its version is not "1" or the trip has no
	 * entry.
	 */
	public final synchronized WeeklyDriveScoreResponse updateTripUserType(String weeklyTripId, String currentTripStartDate, String userType)
	{
		//find the week then update the trip's user type
		String weekStartDate = AppUtils.getWeekStartDateOf(currentTripStartDate);
		ArrayList<WeeklyDriveScoreResponse> list = App.instance.tripDatabase.getWeeklyDriveScoreDao().queryByRange(weekStartDate, App.getUserId());
		WeeklyDriveScoreResponse weeklyDriveScoreResponse = null;

		if (!list.isEmpty())
		{
			// Only the first record is used if the query returns several for the week.
			weeklyDriveScoreResponse = list.get(0);
			if (weeklyDriveScoreResponse.version.equals("1"))
			{
				Type type;
				ArrayList<WeeklyDriveScoreResponse.MyDriveInfoClass> infoList = new ArrayList<>();
				if (weeklyDriveScoreResponse.weekTripInfo != null && !weeklyDriveScoreResponse.weekTripInfo.isEmpty())
				{
					type = new UpdateTripUserTypeInfoListType(this).getType();
					infoList = (ArrayList<WeeklyDriveScoreResponse.MyDriveInfoClass>) App.gson.fromJson(weeklyDriveScoreResponse.weekTripInfo, type);
				}


				// indexOf compares with equals, so this probe, which sets only uuid, finds an
				// entry only as far as MyDriveInfoClass.equals matches on uuid.
				WeeklyDriveScoreResponse.MyDriveInfoClass objectToSearch = new WeeklyDriveScoreResponse.MyDriveInfoClass();
				objectToSearch.uuid = weeklyTripId;
				int pos = infoList.indexOf(objectToSearch);
				if (pos != -1)
				{
					WeeklyDriveScoreResponse.MyDriveInfoClass infoClass = infoList.get(pos);
					infoClass.userType = (App.isDriverMode(userType)) ? "0" : "1";
					weeklyDriveScoreResponse.weekTripInfo = App.gson.toJson(infoList);
				}
			}
		}

		return weeklyDriveScoreResponse;
	}

	/**
	 * Adds one trip to the week holding its local start time, creating the week if absent, and
	 * saves the record; a trip whose uuId is already in weeklyTripIdArray is ignored, so repeated
	 * calls for one trip count it once.
	 */
	public final synchronized void addTripToWeek(MyTripOtozenResponse tripOtozenResponse)
	{
		String weekStartDate = AppUtils.getWeekStartDateOf(tripOtozenResponse.tripStartTimeLocal);
		ArrayList<WeeklyDriveScoreResponse> list = App.instance.tripDatabase.getWeeklyDriveScoreDao().queryByRange(weekStartDate, App.getUserId());

		WeeklyDriveScoreResponse weeklyDriveScoreResponse = new WeeklyDriveScoreResponse();
		if (list.isEmpty())
		{
			weeklyDriveScoreResponse.userId = App.getUserId();
			weeklyDriveScoreResponse.weekStartDate = weekStartDate;

			//add weeklyDriveScoreResponse.weekEndDate
			Calendar calWeekStartDate = Calendar.getInstance();
			calWeekStartDate.setTime(AppUtils.parseDate(weekStartDate, "yyyy-MM-dd"));
			// Adding 6 days to the start date gives the last day of a seven-day week, written in
			// the same yyyy-MM-dd form.
			calWeekStartDate.add(Calendar.DAY_OF_WEEK, 6);
			Date weekEndDate = calWeekStartDate.getTime();
			weeklyDriveScoreResponse.weekEndDate = AppUtils.formatDate(weekEndDate.getTime(), "yyyy-MM-dd");
		}
		else
		{
			weeklyDriveScoreResponse = list.get(0);
			//check if this trip is already added or not
			if (weeklyDriveScoreResponse.weeklyTripIdArray != null &&
				  weeklyDriveScoreResponse.weeklyTripIdArray.contains(tripOtozenResponse.uuId))
			{
				return;
			}
		}

		weeklyDriveScoreResponse.totalTrips++;
		weeklyDriveScoreResponse.totalWeekDistance += tripOtozenResponse.distance;
		weeklyDriveScoreResponse.totalWeekDuration += tripOtozenResponse.duration;
		// Setting version "1" makes summarizeTrips and buildRequestJson use this record's per-trip
		// list from now on.
		weeklyDriveScoreResponse.version = "1";
		Type type;
		ArrayList<WeeklyDriveScoreResponse.MyDriveInfoClass> infoList = new ArrayList<>();
		if (weeklyDriveScoreResponse.weekTripInfo != null && !weeklyDriveScoreResponse.weekTripInfo.isEmpty())
		{
			type = new AddTripToWeekInfoListType(this).getType();
			infoList = (ArrayList<WeeklyDriveScoreResponse.MyDriveInfoClass>) App.gson.fromJson(weeklyDriveScoreResponse.weekTripInfo, type);
		}

		//add to json string
		WeeklyDriveScoreResponse.MyDriveInfoClass weeklyDriverInfoClass = new WeeklyDriveScoreResponse.MyDriveInfoClass();
		weeklyDriverInfoClass.uuid = tripOtozenResponse.uuId;
		weeklyDriverInfoClass.userType = (App.isDriverMode(tripOtozenResponse.userType)) ? "0" : "1";
		// summarizeTrips compares isPaidTrip to "1", and userType uses "0" for driver and "1" for
		// rider, as in the other methods.
		weeklyDriverInfoClass.isPaidTrip = tripOtozenResponse.tripAsPaidUser + "";
		weeklyDriverInfoClass.duration = tripOtozenResponse.duration + "";
		weeklyDriverInfoClass.distance = tripOtozenResponse.distance + "";

		// When the drive score JSON parses to null, the entry's speeding, phone usage, score,
		// screen time and call time are not set here.
		DriveScoreResponse driveScoreResponse = App.gson.parseJson(DriveScoreResponse.class, tripOtozenResponse.driveScoreJson);
		if (driveScoreResponse != null)
		{
			if (driveScoreResponse.highSpeed != null)
			{
				// topSpeed keeps the highest peak speed of any trip in the week.
				if (driveScoreResponse.highSpeed.speed > weeklyDriveScoreResponse.topSpeed)
					weeklyDriveScoreResponse.topSpeed = driveScoreResponse.highSpeed.speed;
			}

			// The computed status supplies the trip score, while the sizes of the two event lists
			// give the speeding and phone-usage counts.
			DriveScoreStatus driveScoreStatus = AppUtils.computeDriveScoreStatus(driveScoreResponse, tripOtozenResponse.distance);

			weeklyDriverInfoClass.speeding = driveScoreResponse.highSpeedList.size() + "";
			weeklyDriverInfoClass.phoneUsage = driveScoreResponse.unlockAtHighSpeeds.size() + "";
			weeklyDriverInfoClass.tripScore = driveScoreStatus.driveScoreValue + "";
			weeklyDriverInfoClass.screenOnTime = driveScoreResponse.screenOnTime + "";
			weeklyDriverInfoClass.callTimeMin = driveScoreResponse.callTotalDuration + "";
		}

		infoList.add(weeklyDriverInfoClass);
		// Setting nightTimeMin after the add still reaches the stored JSON, because the list holds
		// this same object and is serialized only later; overlap seconds become whole minutes by
		// truncation, so 150 seconds gives 2.
		weeklyDriverInfoClass.nightTimeMin = ((long) (AppUtils.getNightOverlapSeconds(tripOtozenResponse.tripStartTime,
			  tripOtozenResponse.tripEndTime, tripOtozenResponse.tripStartTimeZone, tripOtozenResponse.tripEndTimeZone) / 60) + "");

		if (weeklyDriveScoreResponse.weeklyTripIdArray == null)
		{
			weeklyDriveScoreResponse.weeklyTripIdArray = new ArrayList<>();
		}

		weeklyDriveScoreResponse.weekTripInfo = App.gson.toJson(infoList);
		// The id is saved in the same record as the entry, so a later call for this trip returns
		// early.
		weeklyDriveScoreResponse.weeklyTripIdArray.add(tripOtozenResponse.uuId);
		App.instance.tripDatabase.getWeeklyDriveScoreDao().insertScore(weeklyDriveScoreResponse);
	}

	/**
	 * Same lookup and user-type change as updateTripUserType, but saves the record; does nothing
	 * when the week is missing, its version is not "1", or the trip has no entry.
	 */
	public final synchronized void updateTripInWeek(MyTripOtozenResponse tripOtozenResponse)
	{
		//find the trip's week, then update the trip's user type in it if present
		String weekStartDate = AppUtils.getWeekStartDateOf(tripOtozenResponse.tripStartTimeLocal);
		ArrayList<WeeklyDriveScoreResponse> list = App.instance.tripDatabase.getWeeklyDriveScoreDao().queryByRange(weekStartDate, App.getUserId());

		if (list.isEmpty())
		{
			//no record for this week, nothing to update
			return;
		}

		WeeklyDriveScoreResponse weeklyDriveScoreResponse = list.get(0);
		if (weeklyDriveScoreResponse.version.equals("1"))
		{
			Type type;
			ArrayList<WeeklyDriveScoreResponse.MyDriveInfoClass> infoList = new ArrayList<>();
			if (weeklyDriveScoreResponse.weekTripInfo != null && !weeklyDriveScoreResponse.weekTripInfo.isEmpty())
			{
				type = new UpdateTripInWeekInfoListType(this).getType();
				infoList = (ArrayList<WeeklyDriveScoreResponse.MyDriveInfoClass>) App.gson.fromJson(weeklyDriveScoreResponse.weekTripInfo, type);
			}

			WeeklyDriveScoreResponse.MyDriveInfoClass objectToSearch = new WeeklyDriveScoreResponse.MyDriveInfoClass();
			objectToSearch.uuid = tripOtozenResponse.uuId;
			int pos = infoList.indexOf(objectToSearch);
			if (pos != -1)
			{
				infoList.get(pos).userType = (App.isDriverMode(tripOtozenResponse.userType)) ? "0" : "1";
				weeklyDriveScoreResponse.weekTripInfo = App.gson.toJson(infoList);
				// Saved only when an entry was changed.
				App.instance.tripDatabase.getWeeklyDriveScoreDao().insertScore(weeklyDriveScoreResponse);
			}
		}
	}

	// Type of the per-trip list stored in a week's weekTripInfo
	private static final class AddTripToWeekInfoListType extends TypeToken<ArrayList<WeeklyDriveScoreResponse.MyDriveInfoClass>> {
		/**
		 * Subclassing TypeToken keeps the list's element type in the generic superclass, which
		 * getType() reads so fromJson builds MyDriveInfoClass elements; this token is used by
		 * addTripToWeek.
		 */
		final WeeklyDriveScoreHelper helper;

		public AddTripToWeekInfoListType(WeeklyDriveScoreHelper helper) {
			this.helper = helper;
		}
	}

	// Type of the per-trip list stored in a week's weekTripInfo
	private static final class UpdateTripInWeekInfoListType extends TypeToken<ArrayList<WeeklyDriveScoreResponse.MyDriveInfoClass>> {
		/**
		 * Same list type, used by updateTripInWeek.
		 */
		final WeeklyDriveScoreHelper helper;

		public UpdateTripInWeekInfoListType(WeeklyDriveScoreHelper helper) {
			this.helper = helper;
		}
	}

	// Type of the per-trip list stored in a week's weekTripInfo
	private static final class UpdateTripUserTypeInfoListType extends TypeToken<ArrayList<WeeklyDriveScoreResponse.MyDriveInfoClass>> {
		/**
		 * Same list type, used by updateTripUserType.
		 */
		final WeeklyDriveScoreHelper helper;

		public UpdateTripUserTypeInfoListType(WeeklyDriveScoreHelper helper) {
			this.helper = helper;
		}
	}

	// Type of the per-trip list stored in a week's weekTripInfo
	private static final class SummarizeTripsInfoListType extends TypeToken<ArrayList<WeeklyDriveScoreResponse.MyDriveInfoClass>> {
		/**
		 * Same list type, used by summarizeTrips.
		 */
		final WeeklyDriveScoreHelper helper;

		public SummarizeTripsInfoListType(WeeklyDriveScoreHelper helper) {
			this.helper = helper;
		}
	}
}
