/*
 * Binds sixteen entity classes into one Room database: eleven logger models and five trip models.
 * Each entity has a matching insert in TripIssueDao. Room generates the concrete subclass and
 * exposes the DAO through the single abstract getter.
 */
package com.bellezo.app.triproomdao.issue

import androidx.room.Database
import androidx.room.RoomDatabase
import com.bellezo.app.framework.dortelorLogData.DortelorLogData
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitDB
import com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitResponse
import velretor.com.blellibrary.logger.database.model.AlexaLog
import velretor.com.blellibrary.logger.database.model.AppCrashLog
import velretor.com.blellibrary.logger.database.model.AppULComsLog
import velretor.com.blellibrary.logger.database.model.EventsLog
import velretor.com.blellibrary.logger.database.model.GoogleActivityLog
import velretor.com.blellibrary.logger.database.model.LocationLog
import velretor.com.blellibrary.logger.database.model.NoonLightLog
import velretor.com.blellibrary.logger.database.model.PermissionLog
import velretor.com.blellibrary.logger.database.model.SentienceLog
import velretor.com.blellibrary.logger.database.model.SosLog
import velretor.com.blellibrary.logger.database.model.TripLog

/**
 * Adding, removing or changing any listed entity changes the schema Room checks at open time. The
 * version must then rise from 1, with a migration or a destructive fallback on the builder. With
 * exportSchema false, no schema JSON file is written for tracking those changes.
 */
@Database(entities = [AlexaLog::class, AppCrashLog::class, AppULComsLog::class, EventsLog::class, GoogleActivityLog::class,
    LocationLog::class, NoonLightLog::class, PermissionLog::class, SentienceLog::class, SosLog::class,
    TripLog::class, MyTripOtozenResponse::class, MyTripLocationTriggerResponse::class, TomTomSpeedLimitResponse::class,
    TomTomSpeedLimitDB::class, DortelorLogData::class],
    version = 1, exportSchema = false)

/**
 * Abstract because Room generates the implementation; an instance comes from Room's database
 * builder and is then assigned to TripIssueProxy.database.
 */
abstract class TripIssueDatabase : RoomDatabase() {
    /**
     * Declared nullable, so callers reach the DAO only through safe calls.
     */
    abstract fun getTripIssueDao(): TripIssueDao?
}
