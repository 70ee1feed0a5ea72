/*
 * Bulk-inserts past weekly drive score rows, clears them all, and queries them by an int plus a
 * client id.
 */
package com.bellezo.app.triproomdao;

import com.bellezo.app.triproomdao.weeklydrivescoremodel.PastWeeklyDriveScoreResponse;

import java.util.ArrayList;
import java.util.List;

public interface PastWeeklyDriveScoreDao {
    void insertAll(List<PastWeeklyDriveScoreResponse> list);

    void deleteAll();

    ArrayList queryByWeek(int i, String only_client_id);
}
