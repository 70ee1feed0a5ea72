/*
 * Room-style DAO over a RoomDatabase. The init block builds one insertion adapter per log table,
 * each pairing an INSERT OR REPLACE statement with a bind method that copies the entity's fields
 * into numbered parameters. The adapters are made once and reused by every add call, so the only
 * state shared between calls is the database. deleteOverHourData trims the same eleven tables
 * inside a single transaction.
 */
package unnamed

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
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
 * Writes the logger tables of LoggerDatabase, one row per call. Each add runs in its own
 * transaction through the adapter for that table.
 */
class LoggerDao(
  @JvmField val database: RoomDatabase
) {
  /**
   * One adapter per table, all assigned in init; a new column must be added both to the query text
   * and to a bind call at the matching index.
   */
  private val __insertionAdapterOfAlexaLog: EntityInsertionAdapter<AlexaLog>

  private val __insertionAdapterOfAppCrashLog: EntityInsertionAdapter<AppCrashLog>

  private val __insertionAdapterOfAppULComsLog: EntityInsertionAdapter<AppULComsLog>

  private val __insertionAdapterOfEventsLog: EntityInsertionAdapter<EventsLog>

  private val __insertionAdapterOfGoogleActivityLog: EntityInsertionAdapter<GoogleActivityLog>

  private val __insertionAdapterOfLocationLog: EntityInsertionAdapter<LocationLog>

  private val __insertionAdapterOfNoonLightLog: EntityInsertionAdapter<NoonLightLog>

  private val __insertionAdapterOfPermissionLog: EntityInsertionAdapter<PermissionLog>

  private val __insertionAdapterOfSentienceLog: EntityInsertionAdapter<SentienceLog>

  private val __insertionAdapterOfSosLog: EntityInsertionAdapter<SosLog>

  private val __insertionAdapterOfTripLog: EntityInsertionAdapter<TripLog>

  init {
    // In every query the id passes through nullif(?, 0): an entity with id 0 is inserted with a
    // NULL id, which lets SQLite assign one when id is the table's integer primary key, while a
    // nonzero id together with OR REPLACE overwrites any row already holding that id.
    this.__insertionAdapterOfAlexaLog = object : EntityInsertionAdapter<AlexaLog>(database) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AlexaLog` (`id`,`logTime`,`tagFunction`,`data`) VALUES (nullif(?, 0),?,?,?)"

      // Parameter indexes are 1-based and follow the column list of createQuery: 1 id, 2 logTime,
      // 3 tagFunction, 4 data; reordering either side stores values in the wrong columns.
      public override fun bind(statement: SupportSQLiteStatement, entity: AlexaLog) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.logTime)
        statement.bindString(3, entity.tagFunction)
        statement.bindString(4, entity.data)
      }
    }
    this.__insertionAdapterOfAppCrashLog = object : EntityInsertionAdapter<AppCrashLog>(database) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AppCrashLog` (`id`,`logTime`,`request`,`log`) VALUES (nullif(?, 0),?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: AppCrashLog) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.logTime)
        statement.bindString(3, entity.request)
        statement.bindString(4, entity.log)
      }
    }
    this.__insertionAdapterOfAppULComsLog = object : EntityInsertionAdapter<AppULComsLog>(database) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AppULComsLog` (`id`,`logTime`,`eventType`,`tripType`,`isNeedToPathEstimate`,`locationSamples`,`driveScoreData`,`macAddress`,`phoneBatteryLevel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: AppULComsLog) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.logTime)
        statement.bindString(3, entity.eventType)
        statement.bindString(4, entity.tripType)
        // Booleans are stored as integers, true as 1 and false as 0, because the statement has no
        // boolean binder; an entry with isNeedToPathEstimate true binds 1 at index 5.
        val _tmp: Int = if (entity.isNeedToPathEstimate) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindString(6, entity.locationSamples)
        statement.bindString(7, entity.driveScoreData)
        statement.bindString(8, entity.macAddress)
        // phoneBatteryLevel is widened to Long for bindLong; no range check is made, so whatever
        // the entity holds is written.
        statement.bindLong(9, entity.phoneBatteryLevel.toLong())
      }
    }
    this.__insertionAdapterOfEventsLog = object : EntityInsertionAdapter<EventsLog>(database) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `EventsLog` (`id`,`logTime`,`tagFunction`,`info`,`subInfo`,`remarks`) VALUES (nullif(?, 0),?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: EventsLog) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.logTime)
        statement.bindString(3, entity.tagFunction)
        statement.bindString(4, entity.info)
        statement.bindString(5, entity.subInfo)
        statement.bindString(6, entity.remarks)
      }
    }
    this.__insertionAdapterOfGoogleActivityLog = object : EntityInsertionAdapter<GoogleActivityLog>(database) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `GoogleActivityLog` (`id`,`logTime`,`data`) VALUES (nullif(?, 0),?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: GoogleActivityLog) {
        statement.bindLong(1, entity.id)
        // Like LocationLog, and unlike the other adapters, logTime and data may be null here and
        // are then bound as SQL NULL instead of calling bindString.
        val _tmpLogTime: String? = entity.logTime
        if (_tmpLogTime == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmpLogTime)
        }
        val _tmpData: String? = entity.data
        if (_tmpData == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmpData)
        }
      }
    }
    this.__insertionAdapterOfLocationLog = object : EntityInsertionAdapter<LocationLog>(database) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `LocationLog` (`id`,`logTime`,`latitude`,`longitude`,`speed`,`hasSpeed`,`hasAccuracy`,`accuracy`,`locationTime`,`phoneBatteryLevel`,`course`,`maxBearingChange`,`kFilterLatitude`,`kFilterLongitude`,`validSpeedCheckTest`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: LocationLog) {
        statement.bindLong(1, entity.id)
        // logTime and locationTime are nullable; a null is bound as SQL NULL, and a NULL logTime
        // never compares less than the cutoff in deleteOverHourData, so such rows are not deleted
        // there.
        if (entity.logTime == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.logTime!!)
        }
        statement.bindDouble(3, entity.latitude.toDouble())
        statement.bindDouble(4, entity.longitude.toDouble())
        statement.bindDouble(5, entity.speed.toDouble())
        val _tmp: Int = if (entity.hasSpeed) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        // hasAccuracy is a nullable Boolean with three stored states: null gives NULL, true gives
        // 1, false gives 0; hasSpeed just above is non-null and always gives 1 or 0.
        val _tmp_1: Int? = entity.hasAccuracy?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1.toLong())
        }
        statement.bindDouble(8, entity.accuracy.toDouble())
        if (entity.locationTime == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.locationTime!!)
        }
        statement.bindLong(10, entity.phoneBatteryLevel.toLong())
        statement.bindDouble(11, entity.course.toDouble())
        // maxBearingChange and validSpeedCheckTest are bound as integers, while the two filtered
        // coordinates are bound as the strings the entity carries.
        statement.bindLong(12, entity.maxBearingChange.toLong())
        statement.bindString(13, entity.kFilterLatitude)
        statement.bindString(14, entity.kFilterLongitude)
        statement.bindLong(15, entity.validSpeedCheckTest.toLong())
      }
    }
    this.__insertionAdapterOfNoonLightLog = object : EntityInsertionAdapter<NoonLightLog>(database) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `NoonLightLog` (`id`,`logTime`,`log`) VALUES (nullif(?, 0),?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: NoonLightLog) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.logTime)
        statement.bindString(3, entity.log)
      }
    }
    this.__insertionAdapterOfPermissionLog = object : EntityInsertionAdapter<PermissionLog>(database) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `PermissionLog` (`id`,`logTime`,`request`,`log`) VALUES (nullif(?, 0),?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: PermissionLog) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.logTime)
        statement.bindString(3, entity.request)
        statement.bindString(4, entity.log)
      }
    }
    this.__insertionAdapterOfSentienceLog = object : EntityInsertionAdapter<SentienceLog>(database) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SentienceLog` (`id`,`logTime`,`log`) VALUES (nullif(?, 0),?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: SentienceLog) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.logTime)
        statement.bindString(3, entity.log)
      }
    }
    this.__insertionAdapterOfSosLog = object : EntityInsertionAdapter<SosLog>(database) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SosLog` (`id`,`logTime`,`tagFunction`,`data`,`remarks`) VALUES (nullif(?, 0),?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: SosLog) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.logTime)
        statement.bindString(3, entity.tagFunction)
        statement.bindString(4, entity.data)
        statement.bindString(5, entity.remarks)
      }
    }
    this.__insertionAdapterOfTripLog = object : EntityInsertionAdapter<TripLog>(database) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TripLog` (`id`,`logTime`,`request`,`log`) VALUES (nullif(?, 0),?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: TripLog) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.logTime)
        statement.bindString(3, entity.request)
        statement.bindString(4, entity.log)
      }
    }
  }

  /**
   * All eleven add methods share this shape, so a change to how writes are wrapped has to be made
   * in each of them.
   */
  fun addAlexaLog(log: AlexaLog) {
    // Throws when the calling thread is inside a suspending Room transaction, which this blocking
    // write cannot join; otherwise it does nothing.
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      __insertionAdapterOfAlexaLog.insert(log)
      // Marks the transaction to commit; if insert throws first, this is skipped, endTransaction
      // rolls back and the exception reaches the caller.
      database.setTransactionSuccessful()
    } finally {
      // In finally so the transaction is ended, by commit or rollback, on every path; a begin
      // without its end would leave the transaction open on this thread.
      database.endTransaction()
    }
  }

  fun addAppCrashLog(log: AppCrashLog) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      __insertionAdapterOfAppCrashLog.insert(log)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  fun addAppULComsLog(log: AppULComsLog) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      __insertionAdapterOfAppULComsLog.insert(log)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  fun addEventsLog(log: EventsLog) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      __insertionAdapterOfEventsLog.insert(log)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  fun addGoogleActivityLog(log: GoogleActivityLog) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      __insertionAdapterOfGoogleActivityLog.insert(log)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  fun addLocationLog(log: LocationLog) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      __insertionAdapterOfLocationLog.insert(log)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  fun addNoonLightLog(log: NoonLightLog) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      __insertionAdapterOfNoonLightLog.insert(log)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  fun addPermissionLogLog(log: PermissionLog) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      __insertionAdapterOfPermissionLog.insert(log)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  fun addSentienceLog(log: SentienceLog) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      __insertionAdapterOfSentienceLog.insert(log)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  fun addSosLog(log: SosLog) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      __insertionAdapterOfSosLog.insert(log)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  fun addTripLog(log: TripLog) {
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      __insertionAdapterOfTripLog.insert(log)
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }

  /** Deletes, in every table this DAO writes, the rows logged before date. */
  fun deleteOverHourData(date: String) {
    // Same guard as the add methods, since this also runs as a blocking transaction.
    database.assertNotSuspendingTransaction()
    // One transaction covers all eleven deletes: if any statement throws, none of the tables is
    // trimmed.
    database.beginTransaction()
    try {
      // The list must match the tables the adapters write; a table left out is never trimmed here,
      // and a name the database lacks makes compileStatement throw and rolls back the whole
      // delete.
      for (table in arrayOf("AlexaLog", "AppCrashLog", "AppULComsLog", "EventsLog", "GoogleActivityLog", "LocationLog",
          "NoonLightLog", "PermissionLog", "SentienceLog", "SosLog", "TripLog")) {
        // Only the cutoff is a bound parameter. Since logTime is written as a string, the
        // comparison is textual, so date must use the stored format and one whose string order
        // matches time order, such as zero-padded fields from largest to smallest: then a row at
        // hour 09 sorts before a cutoff at hour 10 and is deleted, whereas an unpadded 9 would
        // sort after 10 and be kept.
        database.compileStatement("DELETE FROM `" + table + "` WHERE `logTime` < ?").use { statement ->
          statement.bindString(1, date)
          // use closes the compiled statement after each table, also when executeUpdateDelete
          // throws; the returned row count is not used.
          statement.executeUpdateDelete()
        }
      }
      // Reached only after all eleven deletes ran, so the commit is all or nothing.
      database.setTransactionSuccessful()
    } finally {
      database.endTransaction()
    }
  }
}
