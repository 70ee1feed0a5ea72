package com.bellezo.app.backuprestoredao

import java.util.Collections
import unnamed.BackUpDaoFactory
import androidx.room.DatabaseConfiguration
import unnamed.InsightsViewHolder
import androidx.room.InvalidationTracker
import androidx.room.migration.Migration
import unnamed.OpenCallback
import unnamed.Request
import unnamed.Response2

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class BackUpDatabase_Impl : BackUpDatabase() {
  private val backUpDaoInstance: InsightsViewHolder by lazy {
    return@lazy InsightsViewHolder(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): Response2 {
    // These two hashes identify the schema; Room compares them with the stored identity when the
    // database is opened.
    val _openCallback = OpenCallback(config, BackUpDaoFactory(this), "c14d98886a87cb0d3d46390e3c1a107e", "9d8a4a920878796b068180f59e73b332")
    val _helperConfiguration = Request.Builder(config.context).name(config.name).callback(_openCallback).build()
    return config.sqliteOpenHelperFactory.create(_helperConfiguration)
  }

  /**
   * These named tables are watched for changes; the two empty maps mean no shadow tables and no
   * views.
   */
  override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      HashMap<String, Set<String>>(0), HashMap<String, Set<String>>(0), "MyTripOtozenResponse",
      "WeeklyDriveScoreResponse", "BuddyDriveAlertData", "PastWeeklyDriveScoreResponse",
      "ScheduleReminderData", "MyTripLocationTriggerResponse", "BackupLocationReminderData")

  /**
   * No auto-migration specs are needed, so an empty set is returned.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out Any>> {
    val _autoMigrationSpecs: MutableSet<Class<out Any>> = HashSet()
    return _autoMigrationSpecs
  }

  /**
   * No auto-migrations are declared.
   */
  override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<Class<out Any>, Any>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: MutableMap<Class<out Any>, List<Class<out Any>>> = HashMap()
    // The DAO is listed with an empty converter list because it needs no type converters.
    _typeConvertersMap.put(InsightsViewHolder::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  override fun backUpDao(): InsightsViewHolder = backUpDaoInstance
}
