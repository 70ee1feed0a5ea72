/*
 * Abstract RoomDatabase whose twelve abstract getters each return one DAO, covering trips,
 * location triggers, speed limits, conference calls, log data, weekly scores, buddy alerts,
 * contacts and notifications. Callers reach every table only through these getters.
 */
package com.bellezo.app.triproomdao;

import com.bellezo.app.triproomdao.scheduleReminderRoomDao.ConferenceCallDao;
import com.bellezo.app.triproomdao.dortelorLogDataDao.DortelorLogDataDao;

import androidx.room.RoomDatabase;

public abstract class MyTripDatabase extends RoomDatabase {


    public abstract MyTripOtoZenDao getMyTripOtoZenDao();
    public abstract MyTripLocationTriggerDao getMyTripLocationTriggerDao();

    public abstract ReportedSpeedLimitDBDao getReportedSpeedLimitDBDao();

    public abstract ConferenceCallDao getConferenceCallDao();
    public abstract DortelorLogDataDao getDortelorLogDataDao();

    public abstract WeeklyDriveScoreDao getWeeklyDriveScoreDao();
    public abstract PastWeeklyDriveScoreDao getPastWeeklyDriveScoreDao();

    public abstract BuddyDriveAlertDao getBuddyDriveAlertDao();
    /**
     * There are two speed-limit DAOs: TomTomSpeedLimitDBDao stores and queries rows, while
     * TomTomSpeedLimitDao only clears them.
     */
    public abstract TomTomSpeedLimitDBDao getTomTomSpeedLimitDBDao();
    public abstract TomTomSpeedLimitDao getTomTomSpeedLimitDao();
    public abstract MyContactListDao getMyContactListDao();
    public abstract NotificationTripDao getNotificationTripDao();

}
