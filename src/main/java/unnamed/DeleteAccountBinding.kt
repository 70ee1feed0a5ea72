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
    * accessibility. Other values passed to constructor(kind) get the three migrations instead.
    */
   @JvmField
   val kind: Int
   @JvmField
   var second: Any? = null
   @JvmField
   var third: Any? = null
   @JvmField
   var fourth: Any? = null
   @JvmField
   var first: Any? = null

   constructor(kind: Int, marker: Boolean) {
      this.kind = kind
   }

   constructor(root: LinearLayout?, firstChild: View?, secondChild: View?, label: TextView?, kind: Int) {
      this.kind = kind
      first = root
      second = firstChild
      third = secondChild
      fourth = label
   }

   constructor(context: Context, config: CleverTapInstanceConfig, deviceInfo: ClientDeviceInfo) {
      kind = 5
      first = context
      second = config
      third = deviceInfo
      // The DeviceStore is built on the first getDeviceStore call, not here.
      fourth = lazy(DeviceStoreInitializer(this, 2))
   }

   constructor(kind: Int) {
      this.kind = kind
      when (kind) {
         2 -> {
            // The map and queue are assigned before execute, so the cleanup task started here
            // never sees them as null.
            val executor = Executors.newSingleThreadExecutor(ResourceThreadFactory(0))
            second = HashMap<Any?, Any?>()
            third = ReferenceQueue<Any?>()
            first = executor
            executor.execute(CleanupRunnable(this, 3))
            return
         }
         else -> {
            // Three migrations in ascending order: 1 to 2, 2 to 3, 3 to 4.
            second = LoggerMigration(1, 2, 8)
            third = LoggerMigration(2, 3, 9)
            fourth = LoggerMigration(3, 4, 10)
            return
         }
      }
   }

   constructor(pool: ObjectPool?) {
      kind = 1
      // Every registry holds the same companion sharedLock object in second.
      val factory = sharedLock
      first = ArrayList<Any?>()
      // Holds the entries whose factories are building right now. It is empty between calls.
      third = HashSet<Any?>()
      fourth = pool
      second = factory
   }

   constructor(
      header: JsonWebSignature.Header?,
      payload: JsonWebToken.Payload?,
      signatureBytes: ByteArray?,
      signedContentBytes: ByteArray?
   ) {
      kind = 7
      first = header
      // Payload, signature bytes and signed content are required, and null fails here with
      // NullPointerException. The header alone may be null.
      second = payload!!
      third = signatureBytes!!
      fourth = signedContentBytes!!
   }

   constructor(entry: CacheEntry, flags: BooleanArray?) {
      kind = 8
      first = entry
      second = flags
      // Both flag arrays get one slot per entry.count. For example, count 2 gives two arrays of
      // two false values.
      val count = entry.count
      third = BooleanArray(count)
      fourth = BooleanArray(count)
   }

   constructor(pager: ViewPager2?) {
      kind = 9
      fourth = pager
      // Both actions are given this object so they can reach the pager in fourth.
      first = NextPageAction(this, 24)
      second = PreviousPageAction(this, 27)
   }

   companion object {
      @JvmField
      val sharedLock = AppSupportUtils(20)
      @JvmField
      val emptyResult = ModelLoaderFactory2(2)
      @JvmField
      var instance: DeleteAccountBinding? = null

      /**
       * All callers share one kind 0 instance, created on first use under the class lock.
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

      @JvmStatic
      fun inflate(inflater: LayoutInflater, group: ViewGroup?): DeleteAccountBinding {
         val view = inflater.inflate(R.layout.cell_relation_ship, group, false)
         // Tracks the id being looked up, so the exception names the first view that is absent.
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
         val resourceName = view.resources.getResourceName(missingId)
         throw NullPointerException("Missing required view with ID: " + resourceName)
      }
   }

   fun build(): OsSnapshot {
      // Both first (an Int) and third (an OS) must be set before build. The messages use the wire
      // field names.
      if (first as Int? == null) {
         throw IllegalStateException("Required field 'true_as_of_secs' is missing")
      }
      if (third as OS? == null) {
         throw IllegalStateException("Required field 'os' is missing")
      }
      return OsSnapshot(this)
   }

   /**
    * Returns rows with logTime after calendarStart and up to and including calendarEnd, so
    * adjacent windows that share a bound never return a row twice. Returns null when first holds
    * no database or the dao is null, and an empty list when nothing matches.
    */
   fun getAlexaLogs(calendarStart: String, calendarEnd: String): ArrayList<AlexaLog>? {
      val database = first as LoggerDatabase?
      if (database != null) {
         val dao = database.loggerDao()
         if (dao != null) {
            val query = RoomSQLiteQuery.acquire("select * from AlexaLog WHERE logTime > (?) and logTime <= (?)", 2)
            query.bindString(1, calendarStart)
            query.bindString(2, calendarEnd)
            val db = dao.database as LoggerDatabase_Impl
            // Must be called off the main thread. The read runs in a transaction that is marked
            // successful only after every row is copied.
            db.assertNotMainThread()
            db.beginTransaction()
            val list = try {
               val cursor = androidx.room.util.query(db, query, false, null)
               try {
                  val idIndex = getColumnIndexOrThrow(cursor, "id")
                  val logTimeIndex = getColumnIndexOrThrow(cursor, "logTime")
                  val tagFunctionIndex = getColumnIndexOrThrow(cursor, "tagFunction")
                  val dataIndex = getColumnIndexOrThrow(cursor, "data")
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
                  // Cursor and pooled query are released before endTransaction runs, whether or
                  // not reading succeeded.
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

   fun getDeviceStore(): DeviceStore {
      // Only kind 5 holds the lazy in fourth, and the first call here builds the store.
      return (fourth as Lazy<*>).value as DeviceStore
   }

   override fun getRoot(): View {
      return when (kind) {
         // Every kind returns first as the root, so first must hold the LinearLayout set by the
         // view constructor.
         3 -> first as LinearLayout
         4 -> first as LinearLayout
         else -> first as LinearLayout
      }
   }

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

   fun saveLog(serializable: Serializable?) {
      // Each log type is queued as a LogInsertTask with its own code, and the executor is
      // initialized before every submit. Null and any type not listed here are dropped without
      // error.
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
    * All four page actions are removed first, with a notification after each. Then only the ones
    * that still apply are added back. None are added when the adapter is null, it has no items, or
    * pager.K is false.
    */
   fun updatePageAccessibilityActions() {
      val pager = fourth as ViewPager2
      var backwardAction = android.R.id.accessibilityActionPageLeft
      ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageLeft)
      var isRtl = false
      ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageRight)
      ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageUp)
      ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageDown)
      if (pager.adapter != null) {
         val itemCount = pager.adapter!!.itemCount
         if (itemCount != 0 && pager.isUserInputEnabled) {
            val orientation = pager.orientation
            val previousAction = second as PreviousPageAction
            val nextAction = first as NextPageAction
            // ViewPager2 orientation 0 is horizontal. Any other value uses PageDown for next and
            // PageUp for previous.
            if (orientation == 0) {
               // When pager.i.I() returns 1, horizontal forward and backward swap, so forward
               // becomes PageLeft and backward PageRight.
               if (pager.layoutDirection == 1) {
                  isRtl = true
               }
               val forwardAction = if (isRtl) android.R.id.accessibilityActionPageLeft
                  else android.R.id.accessibilityActionPageRight
               if (isRtl) {
                  backwardAction = android.R.id.accessibilityActionPageRight
               }
               // With itemCount 3: pager.d 0 gets only the forward action, 1 gets both, and 2 gets
               // only the backward action.
               if (pager.currentItem < itemCount - 1) {
                  ViewCompat.replaceAccessibilityAction(pager, AccessibilityActionCompat(forwardAction, null), null, nextAction)
               }
               if (pager.currentItem > 0) {
                  ViewCompat.replaceAccessibilityAction(pager, AccessibilityActionCompat(backwardAction, null), null, previousAction)
                  return
               }
            } else {
               if (pager.currentItem < itemCount - 1) {
                  ViewCompat.replaceAccessibilityAction(
                     pager, AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, null), null, nextAction
                  )
               }
               if (pager.currentItem > 0) {
                  ViewCompat.replaceAccessibilityAction(
                     pager, AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, null), null, previousAction
                  )
               }
            }
         }
      }
   }

   override fun toString(): String {
      return when (kind) {
         // Only header and payload are printed, never the signature or signed bytes. For example:
         // DeleteAccountBinding{header=…, payload=…}.
         7 -> {
            val simpleName = javaClass.simpleName
            val head = ValueHolder(19)
            val header = first as JsonWebSignature.Header?
            val headerHolder = ValueHolder(19)
            head.next = headerHolder
            headerHolder.value = header
            headerHolder.name = "header"
            val payloadHolder = ValueHolder(19)
            headerHolder.next = payloadHolder
            payloadHolder.value = second as JsonWebToken.Payload?
            payloadHolder.name = "payload"
            val builder = StringBuilder(32)
            builder.append(simpleName)
            builder.append('{')
            // Printing starts after the empty head holder. The separator is empty before the first
            // field and ", " after it.
            var holder = head.next as ValueHolder?
            var separator = ""
            while (holder != null) {
               builder.append(separator)
               val name = holder.name as String?
               if (name != null) {
                  builder.append(name)
                  builder.append('=')
               }
               builder.append(holder.value)
               holder = holder.next as ValueHolder?
               separator = ", "
            }
            builder.append('}').toString()
         }
         else -> super.toString()
      }
   }
}
