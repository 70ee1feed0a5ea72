/*
 * Keeps a four-slot holder that acts, depending on how it was built, as a view binding for one
 * relation-ship list cell, as a handle on the Room logger database, or as the source for an
 * OsSnapshot. The shared instance from getInstance opens the database into first. The get...Logs
 * methods read rows from it inside a transaction between two logTime bounds. saveLog hands each
 * recognised log type to BackgroundExecutor as a LogInsertTask that carries this holder. inflate
 * instead fills the slots with the cell's views, which getRoot reads back, and build expects first
 * and third to be set before it is called.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Registry
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.api.client.json.webtoken.JsonWebSignature
import com.google.api.client.json.webtoken.JsonWebToken
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.dortelor.core.model.thrift.OS
import java.io.Serializable
import java.lang.ref.ReferenceQueue
import java.util.concurrent.Executors
import velretor.com.blellibrary.logger.database.dao.LoggerDatabase
import velretor.com.blellibrary.logger.database.dao.LoggerDatabase_Impl
import velretor.com.blellibrary.logger.database.model.AlexaLog
import velretor.com.blellibrary.logger.database.model.AppCrashLog
import velretor.com.blellibrary.logger.database.model.AppULComsLog
import velretor.com.blellibrary.logger.database.model.BluetoothAclLog
import velretor.com.blellibrary.logger.database.model.EventsLog
import velretor.com.blellibrary.logger.database.model.GoogleActivityLog
import velretor.com.blellibrary.logger.database.model.LocationLog
import velretor.com.blellibrary.logger.database.model.NoonLightLog
import velretor.com.blellibrary.logger.database.model.PermissionLog
import velretor.com.blellibrary.logger.database.model.SentienceLog
import velretor.com.blellibrary.logger.database.model.SosLog
import velretor.com.blellibrary.logger.database.model.TripLog

/**
 * Shared holder whose slots mean different things depending on [kind]:
 * a view binding, resource tracking, a loader registry, log queries or pager accessibility.
 */
open class DeleteAccountBinding : ViewBinding {
   /**
    * Selects what the four slots hold and which methods apply: 1 loader registry, 2 resource
    * tracking, 4 inflated row, 5 device info, 7 signed token, 8 cache entry flags, 9 pager
    * accessibility. Other values passed to constructor(kind) open the logger database in first.
    */
   @JvmField
   val kind: Int
   @JvmField
   var second: Any? = null
   @JvmField
   var third: Any? = null
   @JvmField
   var fourth: Any? = null
   /**
    * Holds the cell's root LinearLayout for the view constructor, the Room database for
    * constructor(kind), and the Int that build checks as true_as_of_secs; every reader casts it to
    * the type it expects, so a value of another type throws ClassCastException there.
    */
   @JvmField
   var first: Any? = null

   /**
    * Leaves all four slots null; marker is never read, so it only gives this overload a signature
    * distinct from constructor(kind).
    */
   constructor(kind: Int, marker: Boolean) {
      this.kind = kind
   }

   /**
    * Stores the cell's views in slot order: root layout, image, inner layout, label; inflate calls
    * it with kind 4.
    */
   constructor(root: LinearLayout?, firstChild: View?, secondChild: View?, label: TextView?, kind: Int) {
      this.kind = kind
      first = root
      second = firstChild
      third = secondChild
      fourth = label
   }

   /**
    * The when has only an else branch, so every kind, including the 0 used by getInstance, builds
    * a new database handle for the logger_database file.
    */
   constructor(kind: Int) {
      this.kind = kind
      when (kind) {
         else -> {
            // The logger database is at version 1 (LoggerDatabase_Impl), so it needs no migration.
            first = Room.databaseBuilder(App.appContext, LoggerDatabase::class.java, "logger_database").build()
            return
         }
      }
   }

   companion object {
      @JvmField
      var instance: DeleteAccountBinding? = null

      /**
       * Lazily creates the shared instance while holding a lock on the class object, so concurrent
       * first callers get one database handle instead of each building their own.
       */
      @JvmStatic
      fun getInstance(): DeleteAccountBinding {
         synchronized(DeleteAccountBinding::class.java) {
            if (DeleteAccountBinding.instance == null) {
               DeleteAccountBinding.instance = DeleteAccountBinding(0)
            }

            return DeleteAccountBinding.instance!!
         }
      }

      /**
       * Inflates the cell without attaching it to group, then looks up its three required children
       * in turn. missingId always holds the ID being looked up, so the exception names the first
       * one absent: if the image is found but lnrRelationShip is not, the message carries the
       * resource name of R.id.lnrRelationShip.
       */
      @JvmStatic
      fun inflate(inflater: LayoutInflater, group: ViewGroup?): DeleteAccountBinding {
         val view = inflater.inflate(R.layout.cell_relation_ship, group, false)
         var missingId = R.id.imgRelationSelection
         val imgRelationSelection = ViewBindings.findChildViewById<View>(view, R.id.imgRelationSelection) as ImageView?
         if (imgRelationSelection != null) {
            missingId = R.id.lnrRelationShip
            val lnrRelationShip = ViewBindings.findChildViewById<View>(view, R.id.lnrRelationShip) as LinearLayout?
            if (lnrRelationShip != null) {
               missingId = R.id.txtRelationName
               val txtRelationName = ViewBindings.findChildViewById<View>(view, R.id.txtRelationName) as TextView?
               if (txtRelationName != null) {
                  return DeleteAccountBinding(view as LinearLayout, imgRelationSelection, lnrRelationShip, txtRelationName, 4)
               }
            }
         }
         // getResourceName turns the numeric ID into its package:type/entry name so the message is
         // readable.
         val resourceName = view.resources.getResourceName(missingId)
         throw NullPointerException("Missing required view with ID: " + resourceName)
      }
   }

   /**
    * first must hold an Int and third an OS, or IllegalStateException names the missing field; a
    * value of some other type in either slot throws ClassCastException from the cast instead.
    */
   fun build(): OsSnapshot {
      if (first as Int? == null) {
         throw IllegalStateException("Required field 'true_as_of_secs' is missing")
      }
      if (third as OS? == null) {
         throw IllegalStateException("Required field 'os' is missing")
      }
      return OsSnapshot(this)
   }

   /**
    * Returns null when first holds no database or the DAO is null, and otherwise a possibly empty
    * list of rows with calendarStart < logTime <= calendarEnd. A row stamped exactly calendarStart
    * is left out and one stamped calendarEnd is kept, so back-to-back windows that share a bound
    * never return the same row twice.
    */
   fun getAlexaLogs(calendarStart: String, calendarEnd: String): ArrayList<AlexaLog>? {
      val database = first as LoggerDatabase?
      if (database != null) {
         val dao = database.loggerDao()
         if (dao != null) {
            // acquire hands out a pooled statement sized for two arguments; the inner finally
            // releases it back to the pool once the cursor is closed.
            val query = RoomSQLiteQuery.acquire("select * from AlexaLog WHERE logTime > (?) and logTime <= (?)", 2)
            query.bindString(1, calendarStart)
            query.bindString(2, calendarEnd)
            val db = dao.database as LoggerDatabase_Impl
            // Room throws here when called on the main thread, because the builder in
            // constructor(kind) does not allow main-thread queries, so callers must run this on a
            // background thread.
            db.assertNotMainThread()
            // setTransactionSuccessful is reached only after every row is copied. The outer
            // finally ends the transaction even when reading throws, and in that case nothing is
            // marked successful.
            db.beginTransaction()
            val list = try {
               val cursor = androidx.room.util.query(db, query, false, null)
               try {
                  // Indexes are resolved once by name before the loop; getColumnIndexOrThrow
                  // throws IllegalArgumentException if the table lacks a column.
                  val idIndex = getColumnIndexOrThrow(cursor, "id")
                  val logTimeIndex = getColumnIndexOrThrow(cursor, "logTime")
                  val tagFunctionIndex = getColumnIndexOrThrow(cursor, "tagFunction")
                  val dataIndex = getColumnIndexOrThrow(cursor, "data")
                  // Sized to the row count, so the list never has to grow while rows are added.
                  val logs = ArrayList<AlexaLog>(cursor.count)
                  while (cursor.moveToNext()) {
                     val log = AlexaLog()
                     log.id = cursor.getLong(idIndex)
                     log.logTime = cursor.getString(logTimeIndex)
                     log.tagFunction = cursor.getString(tagFunctionIndex)
                     log.data = cursor.getString(dataIndex)
                     logs.add(log)
                  }
                  db.setTransactionSuccessful()
                  logs
               } finally {
                  cursor.close()
                  query.release()
               }
            } finally {
               db.endTransaction()
            }
            return list
         }
      }
      return null
   }

   /**
    * Every branch returns first cast to LinearLayout, so only holders whose first slot holds the
    * cell layout, such as those from inflate, can answer; a holder from constructor(kind) keeps
    * the database there and throws ClassCastException.
    */
   override fun getRoot(): View {
      return when (kind) {
         3 -> first as LinearLayout
         4 -> first as LinearLayout
         else -> first as LinearLayout
      }
   }

   /**
    * Same flow as getAlexaLogs over SentienceLog, copying id, logTime and log; returns null
    * without a database or DAO, and an empty list when no row falls in (calendarStart,
    * calendarEnd].
    */
   fun getSentienceLogs(calendarStart: String, calendarEnd: String): ArrayList<SentienceLog>? {
      val database = first as LoggerDatabase?
      if (database != null) {
         val dao = database.loggerDao()
         if (dao != null) {
            val query = RoomSQLiteQuery.acquire("select * from SentienceLog WHERE logTime > (?) and logTime <= (?)", 2)
            query.bindString(1, calendarStart)
            query.bindString(2, calendarEnd)
            val db = dao.database as LoggerDatabase_Impl
            db.assertNotMainThread()
            db.beginTransaction()
            val list = try {
               val cursor = androidx.room.util.query(db, query, false, null)
               try {
                  val idIndex = getColumnIndexOrThrow(cursor, "id")
                  val logTimeIndex = getColumnIndexOrThrow(cursor, "logTime")
                  val logIndex = getColumnIndexOrThrow(cursor, "log")
                  val logs = ArrayList<SentienceLog>(cursor.count)
                  while (cursor.moveToNext()) {
                     val log = SentienceLog()
                     log.id = cursor.getLong(idIndex)
                     log.logTime = cursor.getString(logTimeIndex)
                     log.log = cursor.getString(logIndex)
                     logs.add(log)
                  }
                  db.setTransactionSuccessful()
                  logs
               } finally {
                  cursor.close()
                  query.release()
               }
            } finally {
               db.endTransaction()
            }
            return list
         }
      }
      return null
   }

   /**
    * Same flow as getAlexaLogs over SosLog, which also copies the remarks column; off the main
    * thread only, with the start bound exclusive and the end bound inclusive.
    */
   fun getSosLogs(calendarStart: String, calendarEnd: String): ArrayList<SosLog>? {
      val database = first as LoggerDatabase?
      if (database != null) {
         val dao = database.loggerDao()
         if (dao != null) {
            val query = RoomSQLiteQuery.acquire("select * from SosLog WHERE logTime > (?) and logTime <= (?)", 2)
            query.bindString(1, calendarStart)
            query.bindString(2, calendarEnd)
            val db = dao.database as LoggerDatabase_Impl
            db.assertNotMainThread()
            db.beginTransaction()
            val list = try {
               val cursor = androidx.room.util.query(db, query, false, null)
               try {
                  val idIndex = getColumnIndexOrThrow(cursor, "id")
                  val logTimeIndex = getColumnIndexOrThrow(cursor, "logTime")
                  val tagFunctionIndex = getColumnIndexOrThrow(cursor, "tagFunction")
                  val dataIndex = getColumnIndexOrThrow(cursor, "data")
                  val remarksIndex = getColumnIndexOrThrow(cursor, "remarks")
                  val logs = ArrayList<SosLog>(cursor.count)
                  while (cursor.moveToNext()) {
                     val log = SosLog()
                     log.id = cursor.getLong(idIndex)
                     log.logTime = cursor.getString(logTimeIndex)
                     log.tagFunction = cursor.getString(tagFunctionIndex)
                     log.data = cursor.getString(dataIndex)
                     log.remarks = cursor.getString(remarksIndex)
                     logs.add(log)
                  }
                  db.setTransactionSuccessful()
                  logs
               } finally {
                  cursor.close()
                  query.release()
               }
            } finally {
               db.endTransaction()
            }
            return list
         }
      }
      return null
   }

   /**
    * Same flow as getAlexaLogs over TripLog, copying the request and log columns instead of
    * tagFunction and data.
    */
   fun getTripLogs(calendarStart: String, calendarEnd: String): ArrayList<TripLog>? {
      val database = first as LoggerDatabase?
      if (database != null) {
         val dao = database.loggerDao()
         if (dao != null) {
            val query = RoomSQLiteQuery.acquire("select * from TripLog WHERE logTime > (?) and logTime <= (?)", 2)
            query.bindString(1, calendarStart)
            query.bindString(2, calendarEnd)
            val db = dao.database as LoggerDatabase_Impl
            db.assertNotMainThread()
            db.beginTransaction()
            val list = try {
               val cursor = androidx.room.util.query(db, query, false, null)
               try {
                  val idIndex = getColumnIndexOrThrow(cursor, "id")
                  val logTimeIndex = getColumnIndexOrThrow(cursor, "logTime")
                  val requestIndex = getColumnIndexOrThrow(cursor, "request")
                  val logIndex = getColumnIndexOrThrow(cursor, "log")
                  val logs = ArrayList<TripLog>(cursor.count)
                  while (cursor.moveToNext()) {
                     val log = TripLog()
                     log.id = cursor.getLong(idIndex)
                     log.logTime = cursor.getString(logTimeIndex)
                     log.request = cursor.getString(requestIndex)
                     log.log = cursor.getString(logIndex)
                     logs.add(log)
                  }
                  db.setTransactionSuccessful()
                  logs
               } finally {
                  cursor.close()
                  query.release()
               }
            } finally {
               db.endTransaction()
            }
            return list
         }
      }
      return null
   }

   /**
    * Checks the log's runtime type and submits one LogInsertTask carrying a per-type code, the log
    * and this holder to BackgroundExecutor.execute, calling initialize before every submit. Each
    * branch returns, so at most one task is queued per call; null or any unmatched type queues
    * nothing.
    */
   fun saveLog(serializable: Serializable?) {
      if (serializable is AlexaLog) {
         BackgroundExecutor.initialize()
         BackgroundExecutor.execute(LogInsertTask(9, serializable, this))
         return
      }
      if (serializable is LocationLog) {
         BackgroundExecutor.initialize()
         BackgroundExecutor.execute(LogInsertTask(10, serializable, this))
         return
      }
      if (serializable is GoogleActivityLog) {
         BackgroundExecutor.initialize()
         BackgroundExecutor.execute(LogInsertTask(15, serializable, this))
         return
      }
      if (serializable is AppULComsLog) {
         BackgroundExecutor.initialize()
         BackgroundExecutor.execute(LogInsertTask(13, serializable, this))
         return
      }
      if (serializable is SosLog) {
         BackgroundExecutor.initialize()
         BackgroundExecutor.execute(LogInsertTask(12, serializable, this))
         return
      }
      if (serializable is EventsLog) {
         BackgroundExecutor.initialize()
         BackgroundExecutor.execute(LogInsertTask(11, serializable, this))
         return
      }
      if (serializable is PermissionLog) {
         BackgroundExecutor.initialize()
         BackgroundExecutor.execute(LogInsertTask(7, serializable, this))
         return
      }
      if (serializable is TripLog) {
         BackgroundExecutor.initialize()
         BackgroundExecutor.execute(LogInsertTask(14, serializable, this))
         return
      }
      if (serializable is AppCrashLog) {
         BackgroundExecutor.initialize()
         BackgroundExecutor.execute(LogInsertTask(16, serializable, this))
         return
      }
      if (serializable is NoonLightLog) {
         BackgroundExecutor.initialize()
         BackgroundExecutor.execute(LogInsertTask(8, serializable, this))
         return
      }
      if (serializable is SentienceLog) {
         BackgroundExecutor.initialize()
         BackgroundExecutor.execute(LogInsertTask(6, serializable, this))
         return
      }
      val isBluetoothAclLog = serializable is BluetoothAclLog
   }

   /**
    * No branch is specific to a kind, so every kind falls back to the inherited Object
    * representation.
    */
   override fun toString(): String {
      return when (kind) {
         else -> super.toString()
      }
   }
}
