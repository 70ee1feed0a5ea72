/*
 * Declares the operations on BuddyDriveAlertData rows that MyTripDatabase hands out. These are
 * single and bulk inserts, deletes of everything or of one client's rows, and queries filtered by
 * client id, type, id or name lists, and start/end time strings. Only the signatures appear here,
 * so the filtering each query applies is set by its implementation. Every query except queryByUser
 * returns a raw ArrayList, so callers cast the elements themselves.
 */
package com.bellezo.app.triproomdao;

import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData;

import java.util.ArrayList;
import java.util.List;

public interface BuddyDriveAlertDao {
    void insertAlert(BuddyDriveAlertData alert);

    void insertAll(List<BuddyDriveAlertData> list);

    void deleteAll();

    void deleteByUser(String only_client_id);

    ArrayList<BuddyDriveAlertData> queryByUser(String only_client_id);

    ArrayList queryByUserAndType(String only_client_id, String type);

    /**
     * Pairs one client id with a list of id strings; queryByNames has the same shape.
     */
    ArrayList queryByIds(String only_client_id, ArrayList<String> ids);

    ArrayList queryByNames(String only_client_id, ArrayList<String> ids);

    ArrayList queryByTypeAndRange(int i, String startTime, String endTime);

    ArrayList queryByUserRange(String only_client_id, String startTime, String endTime);

    ArrayList queryByTypeAndUser(int i, String only_client_id);

    ArrayList queryByFullFilter(String only_client_id, String type, String startTime, String endTime);

    ArrayList queryByDates(String startTime, String endTime);

    ArrayList queryByTypeDateRange(int i, String startTime, String endTime);
}
