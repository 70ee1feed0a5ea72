package com.bellezo.app.triproomdao;

import com.bellezo.app.framework.commute.CommuteAllStartEndDateClass;
import com.bellezo.app.framework.commute.CommuteTotalCountClass;
import com.bellezo.app.framework.commute.CommuteTotalHoursNightHoursClass;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.MetadataSource;

/**
 * Most queries return raw ArrayList, so element types are unchecked at compile time.
 */
public interface MyTripOtoZenDao {
    int insertTrip(MyTripOtozenResponse MyTripResponseObjList);

    void deleteTripsByDate(String date);

    int countTripsByDate(String date);

    int countTripsById(String id);

    int countTripsByUser(String id);

    ArrayList queryTripsByDate(String date);

    ArrayList queryTripsByDriver(String key);

    ArrayList queryTripsById(String key);

    ArrayList queryTripsByType(int type, String userId);

    ArrayList queryTripsByDetail(String date, String driver, String detail);


    /**
     * queryTripsBetweenDates, queryTripsBetween and queryTripsOnDate share one two-string
     * signature, so the compiler cannot catch a call to the wrong one.
     */
    ArrayList queryTripsBetweenDates(String startDate, String endDate);

    /**
     * detail is an int here but a String in queryTripsByDetail and queryTripsInMonth.
     */
    ArrayList queryTripsByWeek(int detail, String driver, String startDate, String endDate);

    ArrayList queryTripsByWeekAndType(String status, String driver, String type, String startDate, String endDate);

    ArrayList queryTripsBetween(String startdate, String enddate);

    ArrayList queryTripsOnDate(String startdate, String enddate);

    ArrayList queryTripsByStatus(String status);

    ArrayList queryTripsBySource(String source);

    ArrayList queryTripsByMonthYear(String date);

    ArrayList queryTripsByQuery(MetadataSource query);

    ArrayList queryTripsForDate(String date);

    CommuteTotalHoursNightHoursClass queryHoursAndNightHoursByRange(String startdate, String enddate, String driver);

    CommuteTotalHoursNightHoursClass queryHoursAndNightHours(String startdate, String enddate, String driver, String id);

    CommuteTotalHoursNightHoursClass queryHoursAndNightHoursBetween(String startdate, String enddate);

    /**
     * Argument order is dates, driver, status; queryTripsByDriverAndRange takes driver, status,
     * then dates.
     */
    ArrayList queryTripsInRange(String startdate, String enddate, String driver, String status);

    ArrayList queryTripsInWeek(String startdate, String enddate, String driver);

    ArrayList queryTripsInMonth(String month, String driver, String detail);

    ArrayList queryTripsByPeriodAndType(int type, String timeframe, String sortBy, String channel);

    ArrayList queryTripsByCategory(String category, String sortBy, String timeframe);

    ArrayList queryTripsByLabel(String label, String driver);

    ArrayList queryTripsByPair(String compare, String compare1);

    ArrayList queryTripsByRoute(String distance);

    /**
     * Five String parameters in a row; swapping two still compiles.
     */
    ArrayList queryTripsByFullFilter(String hour, String severity, String score, String tag, String calls);

    ArrayList queryTripsByUser(String userId);

    ArrayList queryTripsByOwner(String ownerId);

    ArrayList queryTripsByCity(String domain);

    void updateTripStatus(String id, String status);

    ArrayList queryTripsByCriteria(MetadataSource query);

    /**
     * These aggregate queries return a single count or hours object, not a list.
     */
    CommuteTotalCountClass queryTotalCountBetween(String after, String before);

    CommuteTotalCountClass queryTotalCountOnDate(String id, String date);

    CommuteTotalHoursNightHoursClass queryHoursAndNightHoursById(String id);

    CommuteTotalCountClass queryTotalCount(String id);

    CommuteTotalCountClass queryTotalCountById(String id);

    void updateTrip(MyTripOtozenResponse MyTripResponseObjList);

    CommuteAllStartEndDateClass queryStartEndDates(String id);

    void deleteAll();

    void insertAll(List list);

    void deleteTrips(List ids);

    ArrayList queryTripsByIds(String only_client_id, ArrayList ids);

    ArrayList queryTripsByValue(String value);

    /**
     * status is an int here but a String in updateTripStatus and queryTripsByStatus.
     */
    ArrayList queryTripsByStatusAndDriver(int status, String driver);

    ArrayList queryTripsByDriverAndRange(String driver, String status, String startDate, String endDate);

    ArrayList queryTripsByFilter(String driver, String status, String type, String date);
}
