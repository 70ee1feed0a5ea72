/*
 * Declares storage for MyTripLocationTriggerResponse rows: single and bulk inserts, deletes per
 * user or of all rows, and queries by user, type or time bounds. One of the queries takes a
 * caller-built SupportSQLiteQuery.
 */
package com.bellezo.app.triproomdao;

import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse;

import java.util.ArrayList;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteQuery;

public interface MyTripLocationTriggerDao {
    /**
     * The only insert that returns a value, a long.
     */
    long insertTrigger(MyTripLocationTriggerResponse MyTripResponseObjList);


    ArrayList queryByQuery(SupportSQLiteQuery query);

    public abstract ArrayList queryByTimeAndUser(long j, String trip_id_custom);

    public abstract ArrayList queryByTypeAndOwner(int type, String trip_id_custom);

    public abstract ArrayList queryByTimeRange(long startDate, String user);

    /**
     * The arguments run start, user, then end, so the end bound comes last; queryByTimeRange takes
     * the same first two and no end.
     */
    public abstract ArrayList queryByTimeWindow(long startDate, String user, long endDate);

    public abstract ArrayList queryByUser(String user);

    void deleteByUser(String trip_id_custom);

    ArrayList queryByUserId(String user);


    void deleteAll();

    void insertAll(List<MyTripLocationTriggerResponse> list);
}
