/*
 * Declares the Room insert operations for the trip issue database, one per stored record kind,
 * each taking a whole batch in one call. Room generates the implementation, and TripIssueProxy
 * chooses which method to call from the runtime type of a sample object. Every method uses the
 * same conflict rule.
 */
package com.bellezo.app.triproomdao.issue

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface TripIssueDao {


    /**
     * REPLACE means a row whose primary key or unique index clashes with an existing row
     * overwrites that row instead of failing. Re-inserting the same batch therefore updates rows
     * rather than duplicating them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAlexaLogs(list: List<Any?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAppCrashLogs(list: List<Any?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAppUlComsLogs(list: List<Any?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEventsLogs(list: List<Any?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGoogleActivityLogs(list: List<Any?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocationLogs(list: List<Any?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNoonLightLogs(list: List<Any?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPermissionLogs(list: List<Any?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSentienceLogs(list: List<Any?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSosLogs(list: List<Any?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTripLogs(list: List<Any?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMyTripOtozenResponses(list: List<Any?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMyTripLocationTriggerResponses(list: List<Any?>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTomTomSpeedLimitResponses(list: List<Any?>)


    /**
     * Follows the same replace-on-conflict rule as the methods above, and is reached through the
     * TomTomSpeedLimitDB branch of TripIssueProxy.insertBatch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTomTomSpeedLimitDbs(list: List<Any?>)

    /**
     * The last insert, reached through the DortelorLogData branch of the proxy; a batch of those
     * records goes in as one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDortelorLogData(list: List<Any?>)

}
