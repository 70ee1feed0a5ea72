/*
 * Declares reminder storage over ScheduleReminderData: reads of all rows, by id or by user, status
 * and dial-in list updates, single and bulk inserts, and deletes.
 */
package com.bellezo.app.triproomdao.scheduleReminderRoomDao;

import com.bellezo.app.framework.schedulereminder.ScheduleReminderData;

import com.bellezo.app.framework.schedulereminder.DialInModel;
import java.util.ArrayList;
import java.util.List;

public interface ConferenceCallDao {

    ArrayList<ScheduleReminderData> getAll();

    ScheduleReminderData getById(int id);

    void updateStatus(int reminderId, int status, String alarmId);

    void updateItems(int reminderId, ArrayList<DialInModel> personList);

    long insert(ScheduleReminderData user);

    void insertAll(List<ScheduleReminderData> users);

    void deleteReminder(int reminderId, int userId);

    void deleteAll();

    ScheduleReminderData getByIdAndUser(int reminderId, int userId);

    /**
     * Takes the user id as a String, while deleteReminder and getByIdAndUser take an int.
     */
    ArrayList<ScheduleReminderData> getByUserId(String userId);
}
