/*
 * Declares the trip-table operations on MyTripOtozenResponse rows: inserts, updates and deletes of
 * single or listed trips, status changes, counts, and many lookups by date, user, type, or a
 * prebuilt SupportSQLiteQuery. Several methods return one aggregate holder instead of rows:
 * CommuteTotalCountClass for counts, CommuteTotalHoursNightHoursClass for total and night hours,
 * and CommuteAllStartEndDateClass for start and end dates. Every parameter is a String except four
 * ints (a type, an offset, a user type and another type) and the object and list arguments.
 */
package com.bellezo.app.triproomdao;

import com.bellezo.app.framework.commute.CommuteAllStartEndDateClass;
import com.bellezo.app.framework.commute.CommuteTotalCountClass;
import com.bellezo.app.framework.commute.CommuteTotalHoursNightHoursClass;
import com.bellezo.app.framework.CtDebugTripDataModel;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteQuery;

public interface MyTripOtoZenDao {
    /**
     * Returns an int, unlike the location-trigger insert, which returns a long.
     */
    int insertTrip(MyTripOtozenResponse MyTripResponseObjList);

    void deleteTripsByDate(String date);

    /**
     * Counts the rows for one date string; countTripsById does the same for an id.
     */
    int countTripsByDate(String date);

    int countTripsById(String id);

    int queryTotalDuration(String userId);

    ArrayList queryTripsByDate(String date);

    ArrayList queryTripsByDriver(String key);

    ArrayList queryTripsById(String key);

    ArrayList queryTripsByType(int type, String userId);

    ArrayList queryTripsByDetail(String userId, String tripStartTimeLocal, String userType, String teenParentUserId);


    ArrayList queryTripsBetweenDates(String startDate, String endDate);

    /**
     * offset is an int here; the other queries take Strings.
     */
    ArrayList queryTripsByWeek(int offset, String userId);

    /**
     * Takes endDate before startDate, the reverse of queryTripsBetweenDates and queryTripsByYear,
     * so passing them start-first swaps the bounds.
     */
    ArrayList queryTripsByWeekAndType(int userType, String endDate, String startDate, String userId);

    ArrayList queryTripsBetween(String startdate, String enddate);

    /**
     * The only query here typed to CtDebugTripDataModel rather than to trip rows.
     */
    ArrayList<CtDebugTripDataModel> queryTripsByRange(String userId, String range);

    ArrayList queryTripsByStatus(String status);

    ArrayList<MyTripOtozenResponse> queryTripsBySource(String source);

    ArrayList queryTripsByMonthYear(String date);

    /**
     * One of two methods that take a prebuilt SupportSQLiteQuery; the other is
     * queryTripsByCriteria.
     */
    ArrayList queryTripsByQuery(SupportSQLiteQuery query);

    ArrayList queryTripsByMonth(String userId);

    /**
     * Gives one holder for a user between startTime and endTime, not a list.
     */
    CommuteTotalHoursNightHoursClass getCommuteTotalHoursNightHours(String userId, String startTime, String endTime);

    ArrayList queryTripsByYear(String userId, String startDate, String endDate);

    /**
     * Argument order is dates, driver, status; queryTripsByPeriod takes driver, dates, then
     * status.
     */
    ArrayList<MyTripOtozenResponse> queryTripsInRange(String startdate, String enddate, String driver, String status);

    /**
     * Uses the same dates-first order as queryTripsInRange, minus the status argument.
     */
    ArrayList queryTripsInWeek(String startdate, String enddate, String driver);

    ArrayList queryTripsInMonth(String month, String driver, String detail);

    ArrayList queryTripsByPeriodAndType(int type, String timeframe, String sortBy, String channel);

    ArrayList queryTripsByCategory(String category, String sortBy, String timeframe);

    ArrayList queryTripsByLabel(String label, String driver);

    /**
     * Takes two compare strings and returns typed trip rows.
     */
    ArrayList<MyTripOtozenResponse> queryTripsByPair(String compare, String compare1);

    ArrayList queryTripsByRoute(String distance);

    ArrayList queryTripsByFullFilter(String hour, String severity, String score, String tag, String calls);

    ArrayList queryTripsByUser(String userId);

    /**
     * Returns a typed list, whereas queryTripsByUser returns a raw one.
     */
    ArrayList<MyTripOtozenResponse> queryTripsByOwner(String ownerId);

    /**
     * Changes only the status for the given id; updateTrip takes a whole trip object instead.
     */
    void updateTripStatus(String id, String status);

    ArrayList queryTripsByCriteria(SupportSQLiteQuery query);

    /**
     * The count and hours aggregates come in several variants: by user alone, with
     * teenParentUserId, with a user type, or with a time window.
     */
    CommuteTotalCountClass getCommuteTotalCount(String userId, String teenParentUserId);

    CommuteTotalCountClass queryTotalCount(String id);

    CommuteTotalCountClass queryTotalCountById(String id);

    CommuteTotalHoursNightHoursClass getTotalHours(String userId);

    CommuteTotalHoursNightHoursClass getTeenTotalHours(String userId, String teenParentUserId);

    /**
     * Takes userId, then the time window, then teenParentUserId last, so the parent id follows the
     * dates.
     */
    CommuteTotalHoursNightHoursClass getTotalAndNightHoursForDriver(String userId, String startTime, String endTime, String teenParentUserId);

    CommuteTotalCountClass getTotalCountForType(String userId, String userType);

    void updateTrip(MyTripOtozenResponse MyTripResponseObjList);

    CommuteAllStartEndDateClass queryStartEndDates(String id);

    void deleteAll();

    void insertAll(List<MyTripOtozenResponse> list);

    /**
     * The list named ids holds whole MyTripOtozenResponse objects, not id strings.
     */
    void deleteTrips(List<MyTripOtozenResponse> ids);

    /**
     * Pairs a user id with a list of uuid strings to look up.
     */
    ArrayList queryCompletedTripsByUuids(String userId, ArrayList<String> uuidList);

    /**
     * Has the same user, dates and type shape as queryTripsWithFilter, without its trailing
     * filterId.
     */
    ArrayList queryTripsByPeriod(String userId, String startDate, String endDate, String userType);

    ArrayList queryTripsWithFilter(String userId, String dateFrom, String dateTo, String accountType, String filterId);
}
