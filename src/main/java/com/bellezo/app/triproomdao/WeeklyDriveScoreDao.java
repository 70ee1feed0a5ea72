/*
 * Inserts weekly drive score rows one at a time or in bulk, deletes them all, and queries by an
 * int plus a client id or by a start/end time pair.
 */
package com.bellezo.app.triproomdao;

import com.bellezo.app.triproomdao.weeklydrivescoremodel.WeeklyDriveScoreResponse;

import java.util.ArrayList;
import java.util.List;

public interface WeeklyDriveScoreDao {

    void insertScore(WeeklyDriveScoreResponse weeklyDriveData);

    void insertAll(List<WeeklyDriveScoreResponse> list);

    void deleteAll();

    ArrayList queryByWeek(int i, String only_client_id);

    ArrayList queryByRange(String startTime, String endTime);
}
