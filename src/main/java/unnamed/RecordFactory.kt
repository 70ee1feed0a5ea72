/*
 * Bundles several roles in one class. An integer mode picks the record layout that read decodes
 * from a ThriftProtocol and write encodes to one. writeTo and readFrom convert DataStore
 * preferences to and from their protobuf form, create supplies a coroutine dispatcher to a
 * Firebase component, and the other overrides serve as task, Rx and async callbacks. In the
 * companion, updateDriveAlerts groups trip notification data by UUID under a lock, stores
 * BuddyDriveAlertData rows, applies drive-score updates to their end info and posts a refresh
 * event. It then calls syncNotificationStatus, which sends the collected push ids to the server
 * off the main thread.
 */
package unnamed

import kotlinx.coroutines.asCoroutineDispatcher
import io.reactivex.disposables.Disposable

import android.graphics.Bitmap
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase
import androidx.datastore.preferences.PreferencesProto
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.protobuf.CodedOutputStream
import java.io.OutputStream
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import com.google.android.gms.tasks.SuccessContinuation
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.zxing.BarcodeFormat
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.RefreshNotificationCount
import com.bellezo.app.eventbus.messages.RefreshTripTrip
import com.bellezo.app.framework.TripRelatedInfoClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import com.bellezo.app.triproomdao.notificationmodel.NotificationTripHistoryData
import java.io.FileInputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.Executor
import com.google.firebase.annotations.concurrent.Background
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The mode is fixed at construction and only read and write look at it. Values 13, 16 through 22,
 * 27 and 28 each pick a record layout. Every other value, including the 0 used by getInstance and
 * the 2, 3 and 4 of the preset instances, falls to the VisitEvent layout.
 */
class RecordFactory(@JvmField val mode: Int) : ComponentFactory<Any>,
    AsyncCallback, SuccessContinuation<Void, Boolean>, Codec {

    companion object {
        /**
         * Set by getInstance on its first call to an instance with mode 0.
         */
        @JvmField
        var singleton: RecordFactory? = null

        @JvmField
        var lazySingleton: RecordFactory? = null

        @JvmField
        var cachedSingleton: RecordFactory? = null

        /**
         * Held for the whole of updateDriveAlerts, so concurrent calls run one after another,
         * database writes and the sync request they start included.
         */
        @JvmField
        val notificationLock = Any()

        @JvmField
        val secondaryLock = Any()

        /**
         * Created when the companion initializes. Since read and write have no branch for 2, 3 or
         * 4, these three instances encode and decode the VisitEvent layout like any unlisted mode.
         */
        @JvmField
        val modeTwo = RecordFactory(2)

        @JvmField
        val modeThree = RecordFactory(3)

        @JvmField
        val modeFour = RecordFactory(4)

        /**
         * Returns false when the last path element ends in .class, ignoring case, so "A.CLASS"
         * gives false and "A.java" gives true. A path with no name element, such as a root, has a
         * null fileName and the call throws.
         */
        @JvmStatic
        fun isNotClassFile(filename: java.nio.file.Path): Boolean {
            return !filename.fileName.toString().endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        fun getInstance(): RecordFactory {
            // Locks on the class object so that two first callers cannot each create an instance.
            // The read after the block sees the value set inside it or by an earlier call.
            synchronized(RecordFactory::class.java) {
                if (singleton == null) {
                    singleton = RecordFactory(0)
                }
            }
            return singleton!!
        }

        /**
         * Sends the push ids of unsynced, failed and updated notifications to the server.
         */
        @JvmStatic
        fun syncNotificationStatus(tripNotificationTableData: NotificationTripHistoryData) {
            // Each builder collects push ids joined by commas: the first id replaces the empty
            // builder and later ones follow a comma. For example, trips with push ids a, b, c
            // whose isSyncData is "0", "1", "0" give "a,c".
            var uuidList = StringBuilder()
            var failedSyncList = StringBuilder()
            var driveScoreUpdateList = StringBuilder()
            for (i in tripNotificationTableData.tripData.indices) {
                if (tripNotificationTableData.tripData[i].isSyncData.equals("0", ignoreCase = true)) {
                    if (uuidList.isEmpty()) uuidList =
                        StringBuilder(tripNotificationTableData.tripData[i].pushId) else {
                        uuidList.append(",")
                        uuidList.append(tripNotificationTableData.tripData[i].pushId)
                    }
                }
                // Tested independently of isSyncData, so one trip can land in both lists. The
                // match is on "0", ignoring case.
                if (tripNotificationTableData.tripData[i].isFailedSyncData.equals(
                        "0",
                        ignoreCase = true
                    )
                ) {
                    if (failedSyncList.isEmpty()) failedSyncList =
                        StringBuilder(tripNotificationTableData.tripData[i].pushId) else {
                        failedSyncList.append(",")
                        failedSyncList.append(tripNotificationTableData.tripData[i].pushId)
                    }
                }
            }
            // Every entry of updatedTripData is taken, with no flag check.
            for (i in tripNotificationTableData.updatedTripData.indices) {
                if (driveScoreUpdateList.isEmpty()) driveScoreUpdateList = StringBuilder(
                    tripNotificationTableData.updatedTripData[i].pushId
                ) else {
                    driveScoreUpdateList.append(",")
                    driveScoreUpdateList.append(tripNotificationTableData.updatedTripData[i].pushId)
                }
            }
            // A request goes out when the unsynced list or the updated list has an id. A non-empty
            // failedSyncList alone sends nothing, but it is included whenever a request is sent.
            if (!(uuidList.toString().isEmpty() && driveScoreUpdateList.toString().isEmpty())) {
                val commonRequest = CommonRequest()
                commonRequest.userId = App.getUserId()
                commonRequest.pastIdArray = uuidList.toString()
                commonRequest.failedPastIdArray = failedSyncList.toString()
                commonRequest.updatedTripDataArray = driveScoreUpdateList.toString()
                // The call runs on SchedulerHolder.scheduler and delivers to the Android main
                // thread, with EmptyObserver(24) as the subscriber. This method returns before the
                // request completes.
                ApiClient.getInstance().getService().syncNotifications(commonRequest)
                    .subscribeOn(SchedulerHolder.scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(EmptyObserver(24))
            }
        }

        /**
         * Groups the notifications by trip UUID, stores them as buddy drive alerts and
         * applies updated drive scores to the stored alerts.
         */
        @JvmStatic
        fun updateDriveAlerts(tripItem: NotificationTripHistoryData?, isFromOneSignal: String?) {
            // A null tripItem does nothing at all, the sync included.
            synchronized(notificationLock) {
                if (tripItem != null) {
                    // Copied into a new list so the loop walks a snapshot of tripData.
                    val notificationLogTableData =
                        ArrayList(tripItem.tripData)
                    val tripNotificationList = ArrayList<PastTripNotificationClass>()
                    // tuuid holds the previous item's UUID, so a new group opens whenever the UUID
                    // differs from the one before it. Data sorted by UUID gives one group per
                    // UUID, while a UUID that reappears after another opens a second group with
                    // the same UUID.
                    var tuuid = ""
                    for (i in notificationLogTableData.indices) {
                        val dataItem =
                            notificationLogTableData[i] as NotificationTripData
                        if (dataItem.UUID != tuuid) {
                            val searchItem = PastTripNotificationClass()
                            searchItem.UUID = dataItem.UUID
                            // A non-empty isFromOneSignal overrides every item's userBuddyId, so
                            // in that case all groups carry the same value.
                            searchItem.userBuddyId =
                                if (!isFromOneSignal.isNullOrEmpty()) isFromOneSignal else dataItem.userBuddyId

                            tripNotificationList.add(searchItem)
                            tuuid = dataItem.UUID
                        }
                        // The item joins the first group that indexOf reports as equal to this
                        // probe of UUID and buddy id. That match rests on
                        // PastTripNotificationClass.equals, and with no match the item is dropped.
                        val compareItem = PastTripNotificationClass()
                        compareItem.UUID = dataItem.UUID
                        compareItem.userBuddyId =
                            if (!isFromOneSignal.isNullOrEmpty()) isFromOneSignal else dataItem.userBuddyId
                        val index = tripNotificationList.indexOf(compareItem)
                        if (index != -1) tripNotificationList[index].tripNotificationDataList.add(
                            dataItem
                        )
                    }

                    for (i in tripNotificationList.indices) {
                        val item = tripNotificationList[i]
                        // Gathers the candidate dates: the stored row's createdAt, if a row
                        // exists, plus the createdAt of each type "33" and "34" item.
                        val listList = ArrayList<String>()
                        val tripHistoryTableData =
                            App.instance.tripDatabase
                                .getBuddyDriveAlertDao().queryByUser(item.UUID)
                        if (tripHistoryTableData.isNotEmpty()) {
                            listList.add(tripHistoryTableData[0].createdAt)
                        }
                        var speedData: NotificationTripData? = null
                        var phoneUnlockData: NotificationTripData? = null
                        for (j in item.tripNotificationDataList.indices) {
                            val model = item.tripNotificationDataList[j]

                            // When several items share a type, the later one in the group wins, so
                            // speedData and phoneUnlockData hold the last "33" and the last "34"
                            // item. Other types add nothing.
                            if (model.type.equals(
                                    "33",
                                    ignoreCase = true
                                )
                            ) {
                                listList.add(model.createdAt)
                                speedData = model

                            } else if (model.type.equals(
                                    "34",
                                    ignoreCase = true
                                )
                            ) {
                                listList.add(model.createdAt)
                                phoneUnlockData = model

                            }

                        }

                        // The first element after sorting with StringComparator(1) becomes
                        // createdAt. With no stored row and no "33" or "34" items the list is
                        // empty, and createdAt is set to the empty string.
                        listList.sortWith(StringComparator(1))

                        val maxDate = if (!listList.isEmpty()) listList[0] else ""

                        var userLocationTableDataNew: BuddyDriveAlertData? = null

                        if (!tripHistoryTableData.isEmpty()) {
                            userLocationTableDataNew = tripHistoryTableData[0]
                            // An existing row has its nearby, check-in and push-id fields reset to
                            // empty JSON arrays. Its start and end info are replaced only when
                            // the batch has them.
                            userLocationTableDataNew.nearbyInfo = App.jsonConverter.toJson(
                                ArrayList<Any>()
                            )
                            userLocationTableDataNew.createdAt = maxDate

                            // Without a "33" item the stored startInfo stays as it was, and
                            // likewise endInfo without a "34" item.
                            if (speedData != null)
                                userLocationTableDataNew.startInfo = App.jsonConverter.toJson(
                                    speedData
                                )

                            if (phoneUnlockData != null)
                                userLocationTableDataNew.endInfo = App.jsonConverter.toJson(
                                    phoneUnlockData
                                )

                            userLocationTableDataNew.checkInInfo = App.jsonConverter.toJson(
                                ArrayList<Any>()
                            )
                            userLocationTableDataNew.pushId = App.jsonConverter.toJson(
                                ArrayList<Any>()
                            )
                        } else {
                            // A new row takes the current user id and the group's buddy id and
                            // UUID. startInfo and endInfo are set only when matching items exist,
                            // and isAnimationCompleted starts false.
                            userLocationTableDataNew = BuddyDriveAlertData()
                            userLocationTableDataNew.userId = App.getUserId()
                            userLocationTableDataNew.userBuddyId = item.userBuddyId
                            userLocationTableDataNew.uuid = item.UUID
                            userLocationTableDataNew.nearbyInfo = App.jsonConverter.toJson(ArrayList<Any>())
                            if (speedData != null)
                                userLocationTableDataNew.startInfo = App.jsonConverter.toJson(speedData)
                            if (phoneUnlockData != null)
                                userLocationTableDataNew.endInfo = App.jsonConverter.toJson(phoneUnlockData)
                            userLocationTableDataNew.checkInInfo = App.jsonConverter.toJson(ArrayList<Any>())
                            userLocationTableDataNew.pushId = App.jsonConverter.toJson(ArrayList<Any>())
                            userLocationTableDataNew.createdAt = maxDate
                            userLocationTableDataNew.isAnimationCompleted = false
                        }
                        // insertAlert runs once per group, whether the row was read back or newly
                        // built.
                        App.instance.tripDatabase
                            .getBuddyDriveAlertDao().insertAlert(userLocationTableDataNew)
                    }

                    // Runs only after every group has been passed to insertAlert. Each update
                    // looks up its row by UUID and skips UUIDs that have no row.
                    for (i in tripItem.updatedTripData.indices) {
                        val model = tripItem.updatedTripData[i]

                        val tripTableList =
                            App.instance.tripDatabase
                                .getBuddyDriveAlertDao().queryByUser(model.UUID)
                        if (tripTableList.isNotEmpty()) {
                            val tripTableData = tripTableList[0]
                            // Drive-score updates apply only to rows that already hold
                            // trip-end info.
                            if (!tripTableData.endInfo.isEmpty()) {

                                if (model.updatedDriveScoreJsonClass != null) {
                                    // endInfo holds a serialized NotificationTripData whose
                                    // tripRelatedInfo field is itself a JSON string. Both levels
                                    // are parsed here and written back in reverse order below.
                                    val modelClass =
                                        App.jsonConverter.fromJson(
                                            NotificationTripData::class.java,
                                            tripTableData.endInfo
                                        ) as NotificationTripData

                                    val tripRelatedInfoClass = App.jsonConverter.fromJson(
                                        TripRelatedInfoClass::class.java,
                                        modelClass.tripRelatedInfo
                                    ) as TripRelatedInfoClass

                                    modelClass.tripRelatedInfoClass = tripRelatedInfoClass

                                    // Set by any non-null field of updatedDriveScoreJsonClass.
                                    // When none is set, the row is left untouched and nothing is
                                    // written.
                                    var isValueAdded = false

                                    if (model.updatedDriveScoreJsonClass.userType != null) {
                                        isValueAdded = true

                                        // Filled only while null or empty, so the first update
                                        // saves the user type from before any update and later
                                        // updates keep that saved value.
                                        if (modelClass.tripRelatedInfoClass.originalUserType == null || modelClass.tripRelatedInfoClass.originalUserType.isEmpty()) {
                                            modelClass.tripRelatedInfoClass.originalUserType =
                                                modelClass.tripRelatedInfoClass.userType
                                        }

                                        // The new userType is "0" when App.isPrimaryUserType
                                        // accepts the incoming value and "1" otherwise.
                                        if (App.isPrimaryUserType(model.updatedDriveScoreJsonClass.userType))
                                            modelClass.tripRelatedInfoClass.userType = "0"
                                        else
                                            modelClass.tripRelatedInfoClass.userType = "1"
                                    }

                                    // Each remaining field overwrites its stored counterpart only
                                    // when non-null, so a partial update keeps the other stored
                                    // values.
                                    if (model.updatedDriveScoreJsonClass.topSpeed != null) {
                                        isValueAdded = true
                                        modelClass.tripRelatedInfoClass.highSpeed =
                                            model.updatedDriveScoreJsonClass.topSpeed
                                    }

                                    if (model.updatedDriveScoreJsonClass.speedArrayList != null) {
                                        isValueAdded = true
                                        modelClass.tripRelatedInfoClass.highSpeedList =
                                            model.updatedDriveScoreJsonClass.speedArrayList
                                    }

                                    if (model.updatedDriveScoreJsonClass.correctedSpeedArrayList != null) {
                                        isValueAdded = true
                                        modelClass.tripRelatedInfoClass.correctedSpeedArrayList =
                                            model.updatedDriveScoreJsonClass.correctedSpeedArrayList
                                    }

                                    if (model.updatedDriveScoreJsonClass.phoneUsage != null) {
                                        isValueAdded = true
                                        modelClass.tripRelatedInfoClass.unlockAtHighSpeeds =
                                            model.updatedDriveScoreJsonClass.phoneUsage
                                    }

                                    if (model.updatedDriveScoreJsonClass.correctedPhoneUsage != null) {
                                        isValueAdded = true
                                        modelClass.tripRelatedInfoClass.correctedPhoneUsage =
                                            model.updatedDriveScoreJsonClass.correctedPhoneUsage
                                    }


                                    if (isValueAdded) {
                                        // The updated class goes back into the tripRelatedInfo
                                        // string. The object field is then cleared before
                                        // modelClass is serialized into endInfo, leaving the
                                        // string as the form kept in the row.
                                        modelClass.tripRelatedInfo =
                                            App.jsonConverter.toJson(
                                                modelClass.tripRelatedInfoClass
                                            )

                                        modelClass.tripRelatedInfoClass = null

                                        tripTableData.endInfo =
                                            App.jsonConverter.toJson(
                                                modelClass
                                            )

                                        App.instance.tripDatabase
                                            .getBuddyDriveAlertDao().insertAlert(tripTableData)


                                    }

                                }
                            }
                        }
                    }

                    // The event is posted only when something subscribes to
                    // RefreshNotificationCount.
                    if (EventBusHelper.hasSubscriberForEvent(RefreshNotificationCount::class.java)) {
                        EventBusHelper.post(RefreshNotificationCount())
                    }

                    // The server sync starts last, still under the lock, after all local rows are
                    // written.
                    syncNotificationStatus(tripItem)


                }
            }
        }
    }

    /**
     * Every instance builds this dispatcher whatever its mode, and each call looks the Executor up
     * in the container again.
     */
    override fun create(container: ComponentContainer): Any {
        // Wraps the Executor registered under Background.
        return (container.get(Qualified(Background::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
    }


    /**
     * Each mode decodes one record as a loop over field headers. readFieldBegin gives an id and a
     * type, and type 0 ends the record. A known id with the expected type fills the builder; any
     * other id, or a known id with another type, goes to UnknownFieldSkipper.skip so the stream
     * stays aligned. A repeated field overwrites the earlier value.
     */
    @Throws(IOException::class)
    override fun read(protocol: ThriftProtocol): Any {
        when (mode) {
            13 -> {
                // Field 1 must be type 12 and is read by PayloadStruct.ADAPTER; field 2 must be
                // type 3 and is read as one byte. Neither is required, so an immediate type 0
                // returns a TypedPayload with neither field assigned by this loop.
                val builder = TypedPayloadBuilder(20)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val type = header.type
                    if (type.toInt() == 0) {
                        return TypedPayload(builder)
                    }
                    val id = header.id
                    if (id.toInt() != 1) {
                        if (id.toInt() != 2) {
                            UnknownFieldSkipper.skip(protocol, type)
                            continue
                        }
                        if (type.toInt() == 3) {
                            builder.flag = protocol.readByte()
                            continue
                        }
                        UnknownFieldSkipper.skip(protocol, type)
                        continue
                    }
                    if (type.toInt() == 12) {
                        builder.payload = PayloadStruct.ADAPTER.read(protocol) as PayloadStruct
                        continue
                    }
                    UnknownFieldSkipper.skip(protocol, type)
                }
            }
            16 -> {
                // Both fields are required. Reaching type 0 without either throws
                // IllegalStateException, with person checked first.
                val builder = PersonInstallBuilder(0, false)
                outer@ while (true) {
                    val header = protocol.readFieldBegin()
                    val type = header.type
                    if (type.toInt() == 0) {
                        if (builder.person == null) {
                            throw IllegalStateException("Required field 'person' is missing")
                        }
                        if (builder.install == null) {
                            throw IllegalStateException("Required field 'install' is missing")
                        }
                        return PersonInstall(builder)
                    }
                    val id = header.id
                    if (id.toInt() != 1) {
                        if (id.toInt() != 2) {
                            UnknownFieldSkipper.skip(protocol, type)
                            continue
                        }
                        if (type.toInt() == 12) {
                            builder.install = InstallRef.ADAPTER.read(protocol) as InstallRef
                            continue
                        }
                        UnknownFieldSkipper.skip(protocol, type)
                        continue
                    }
                    // Field 1 is decoded inline: a nested loop reads the inner struct and keeps
                    // only its field 1 string as the id. On the inner type 0 it stores the built
                    // person, and continue@outer resumes reading the outer fields.
                    if (type.toInt() == 12) {
                        val personBuilder = PersonRefBuilder()
                        while (true) {
                            val innerHeader = protocol.readFieldBegin()
                            val innerType = innerHeader.type
                            if (innerType.toInt() == 0) {
                                builder.person = personBuilder.build()
                                continue@outer
                            }
                            if (innerHeader.id.toInt() != 1) {
                                UnknownFieldSkipper.skip(protocol, innerType)
                                continue
                            }
                            if (innerType.toInt() == 11) {
                                personBuilder.id = protocol.readString()
                                continue
                            }
                            UnknownFieldSkipper.skip(protocol, innerType)
                        }
                    }
                    UnknownFieldSkipper.skip(protocol, type)
                }
            }
            17 -> {
                // Headers are read until one has type 0, and an EmptyStruct is returned whatever
                // came before it.
                while (protocol.readFieldBegin().type.toInt() != 0) {
                }
                return EmptyStruct()
            }
            18 -> {
                // Same loop as mode 17, returning EmptyMessage.
                while (protocol.readFieldBegin().type.toInt() != 0) {
                }
                return EmptyMessage()
            }
            19 -> {
                // Fields 1 and 2 are read by the PrimaryReading and SecondaryReading adapters.
                // Field 3 is a LabeledValue decoded inline in the mode 22 layout, with a double at
                // id 1 and a string at id 2. No field is required.
                val builder = MeasurementBuilder()
                outer@ while (true) {
                    val header = protocol.readFieldBegin()
                    val type = header.type
                    if (type.toInt() == 0) {
                        return Measurement(builder)
                    }
                    val id = header.id
                    if (id.toInt() != 1) {
                        if (id.toInt() != 2) {
                            if (id.toInt() != 3) {
                                UnknownFieldSkipper.skip(protocol, type)
                                continue
                            }
                            if (type.toInt() == 12) {
                                val labeledBuilder = LabeledValueBuilder(7, false)
                                while (true) {
                                    val innerHeader = protocol.readFieldBegin()
                                    val innerType = innerHeader.type
                                    if (innerType.toInt() == 0) {
                                        builder.labeled = LabeledValue(labeledBuilder)
                                        continue@outer
                                    }
                                    val innerId = innerHeader.id
                                    if (innerId.toInt() != 1) {
                                        if (innerId.toInt() != 2) {
                                            UnknownFieldSkipper.skip(protocol, innerType)
                                            continue
                                        }
                                        if (innerType.toInt() == 11) {
                                            labeledBuilder.label = protocol.readString()
                                            continue
                                        }
                                        UnknownFieldSkipper.skip(protocol, innerType)
                                        continue
                                    }
                                    if (innerType.toInt() == 4) {
                                        labeledBuilder.value = protocol.readDouble()
                                        continue
                                    }
                                    UnknownFieldSkipper.skip(protocol, innerType)
                                }
                            }
                            UnknownFieldSkipper.skip(protocol, type)
                            continue
                        }
                        if (type.toInt() == 12) {
                            builder.secondary = SecondaryReading.ADAPTER.read(protocol) as SecondaryReading
                            continue
                        }
                        UnknownFieldSkipper.skip(protocol, type)
                        continue
                    }
                    if (type.toInt() == 12) {
                        builder.primary = PrimaryReading.ADAPTER.read(protocol) as PrimaryReading
                        continue
                    }
                    UnknownFieldSkipper.skip(protocol, type)
                }
            }
            20 -> {
                // Field 1 is a map with byte keys and KeyedEntry values; field 2 is a 16-bit count
                // read with readI16. Neither is required.
                val builder = ByteMapBuilder()
                while (true) {
                    val header = protocol.readFieldBegin()
                    val type = header.type
                    if (type.toInt() == 0) {
                        return ByteMapRecord(builder)
                    }
                    val id = header.id
                    if (id.toInt() != 1) {
                        if (id.toInt() != 2) {
                            UnknownFieldSkipper.skip(protocol, type)
                            continue
                        }
                        if (type.toInt() == 6) {
                            builder.count = protocol.readI16()
                            continue
                        }
                        UnknownFieldSkipper.skip(protocol, type)
                        continue
                    }
                    if (type.toInt() == 13) {
                        val mapHeader = protocol.readMapBegin()
                        val size = mapHeader.size
                        // The pair count comes from the map header: a size of 3 reads exactly 3
                        // key and value pairs, and a size of 0 stores an empty map. A repeated key
                        // keeps its last entry.
                        val map = HashMap<Byte, KeyedEntry>(size)
                        for (i in 0 until size) {
                            val key = protocol.readByte()
                            val entry = KeyedEntry.ADAPTER.read(protocol) as KeyedEntry
                            map[key] = entry
                        }
                        builder.entries = map
                        continue
                    }
                    UnknownFieldSkipper.skip(protocol, type)
                }
            }
            21 -> {
                // Same loop as mode 17, returning EmptyPayload.
                while (protocol.readFieldBegin().type.toInt() != 0) {
                }
                return EmptyPayload()
            }
            22 -> {
                // Field 1 is a double read with readDouble and field 2 a string; neither is
                // required.
                val builder = LabeledValueBuilder(7, false)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val type = header.type
                    if (type.toInt() == 0) {
                        return LabeledValue(builder)
                    }
                    val id = header.id
                    if (id.toInt() != 1) {
                        if (id.toInt() != 2) {
                            UnknownFieldSkipper.skip(protocol, type)
                            continue
                        }
                        if (type.toInt() == 11) {
                            builder.label = protocol.readString()
                            continue
                        }
                        UnknownFieldSkipper.skip(protocol, type)
                        continue
                    }
                    if (type.toInt() == 4) {
                        builder.value = protocol.readDouble()
                        continue
                    }
                    UnknownFieldSkipper.skip(protocol, type)
                }
            }
            27 -> {
                // The only field, id 1 read with readI16, is required. If it is absent when type 0
                // arrives, IllegalStateException is thrown.
                val builder = PeakThresholdBuilder()
                while (true) {
                    val header = protocol.readFieldBegin()
                    val type = header.type
                    if (type.toInt() == 0) {
                        if (builder.peakThreshold == null) {
                            throw IllegalStateException("Required field 'peak_threshold' is missing")
                        }
                        return PeakThreshold(builder)
                    }
                    if (header.id.toInt() != 1) {
                        UnknownFieldSkipper.skip(protocol, type)
                        continue
                    }
                    if (type.toInt() == 6) {
                        builder.peakThreshold = protocol.readI16()
                        continue
                    }
                    UnknownFieldSkipper.skip(protocol, type)
                }
            }
            28 -> {
                // Three optional string fields with ids 1 to 3. The record comes from
                // builder.build(), and this loop makes no required-field check of its own.
                val builder = TextTripleBuilder('\u0000', 21)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val type = header.type
                    if (type.toInt() == 0) {
                        return builder.build()
                    }
                    val id = header.id
                    if (id.toInt() != 1) {
                        if (id.toInt() != 2) {
                            if (id.toInt() != 3) {
                                UnknownFieldSkipper.skip(protocol, type)
                                continue
                            }
                            if (type.toInt() == 11) {
                                builder.third = protocol.readString()
                                continue
                            }
                            UnknownFieldSkipper.skip(protocol, type)
                            continue
                        }
                        if (type.toInt() == 11) {
                            builder.second = protocol.readString()
                            continue
                        }
                        UnknownFieldSkipper.skip(protocol, type)
                        continue
                    }
                    if (type.toInt() == 11) {
                        builder.first = protocol.readString()
                        continue
                    }
                    UnknownFieldSkipper.skip(protocol, type)
                }
            }
            else -> {
                // Field 1 is a byte, and fields 2 and 3 are 32-bit ints read with readI32. All
                // three are required and checked in the order 1, 2, 3, each failure naming its
                // field in the message.
                val builder = ApiRequest(24)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val type = header.type
                    if (type.toInt() == 0) {
                        if (builder.primary == null) {
                            throw IllegalStateException("Required field 'type' is missing")
                        }
                        if (builder.secondary == null) {
                            throw IllegalStateException("Required field 'latitude' is missing")
                        }
                        if (builder.tertiary == null) {
                            throw IllegalStateException("Required field 'longitude' is missing")
                        }
                        return VisitEvent(builder)
                    }
                    val id = header.id
                    if (id.toInt() != 1) {
                        if (id.toInt() != 2) {
                            if (id.toInt() != 3) {
                                UnknownFieldSkipper.skip(protocol, type)
                                continue
                            }
                            if (type.toInt() == 8) {
                                builder.tertiary = protocol.readI32()
                                continue
                            }
                            UnknownFieldSkipper.skip(protocol, type)
                            continue
                        }
                        if (type.toInt() == 8) {
                            builder.secondary = protocol.readI32()
                            continue
                        }
                        UnknownFieldSkipper.skip(protocol, type)
                        continue
                    }
                    if (type.toInt() == 3) {
                        builder.primary = protocol.readByte()
                        continue
                    }
                    UnknownFieldSkipper.skip(protocol, type)
                }
            }
        }
    }

    /**
     * Writes the mode's record in the layout read decodes. Each field is writeFieldBegin with id
     * and type, then the value, and one zero byte closes each struct. Casting value to the mode's
     * record type throws ClassCastException when another type is passed.
     */
    @Throws(IOException::class)
    override fun write(writer: ThriftProtocol, value: Any) {
        when (mode) {
            13 -> {
                val record = value as TypedPayload
                // Optional fields are written only when set, so a record with neither field is
                // just the closing zero byte.
                if (record.payload != null) {
                    writer.writeFieldBegin(1, 12)
                    PayloadStruct.ADAPTER.write(writer, record.payload)
                }
                val flag = record.flag
                if (flag != null) {
                    ThriftWriteHelper.writeByteField(3, 2, writer, flag)
                }
                writer.writeByte(0)
            }
            16 -> {
                val record = value as PersonInstall
                // person and install are written with no null check. Each is a nested struct whose
                // only field is the id string, left out when null. The three zero bytes close
                // person, install and the outer record.
                writer.writeFieldBegin(1, 12)
                val person = record.person
                if (person.id != null) {
                    writer.writeFieldBegin(1, 11)
                    writer.writeString(person.id)
                }
                writer.writeByte(0)
                writer.writeFieldBegin(2, 12)
                val install = record.install
                if (install.id != null) {
                    writer.writeFieldBegin(1, 11)
                    writer.writeString(install.id)
                }
                writer.writeByte(0)
                writer.writeByte(0)
            }
            17 -> {
                // Modes 17, 18 and 21 write only the closing zero byte.
                value as EmptyStruct
                writer.writeByte(0)
            }
            18 -> {
                value as EmptyMessage
                writer.writeByte(0)
            }
            19 -> {
                val record = value as Measurement
                // Each of the three nested structs is written inline and only when non-null. Its
                // own fields are likewise skipped when null, and it ends with its own zero byte.
                if (record.primary != null) {
                    writer.writeFieldBegin(1, 12)
                    val primary = record.primary
                    if (primary.first != null) {
                        writer.writeFieldBegin(1, 4)
                        writer.writeDouble(primary.first)
                    }
                    val second = primary.second
                    if (second != null) {
                        ThriftWriteHelper.writeDoubleField(writer, 2, 4, second)
                    }
                    val label = primary.label
                    if (label != null) {
                        writer.writeFieldBegin(3, 11)
                        writer.writeString(label)
                    }
                    writer.writeByte(0)
                }
                val secondary = record.secondary
                if (secondary != null) {
                    writer.writeFieldBegin(2, 12)
                    val first = secondary.first
                    if (first != null) {
                        ThriftWriteHelper.writeDoubleField(writer, 1, 4, first)
                    }
                    val second = secondary.second
                    if (second != null) {
                        ThriftWriteHelper.writeDoubleField(writer, 2, 4, second)
                    }
                    val label = secondary.label
                    if (label != null) {
                        writer.writeFieldBegin(3, 11)
                        writer.writeString(label)
                    }
                    writer.writeByte(0)
                }
                val labeled = record.labeled
                if (labeled != null) {
                    writer.writeFieldBegin(3, 12)
                    val labeledValue = labeled.value
                    if (labeledValue != null) {
                        ThriftWriteHelper.writeDoubleField(writer, 1, 4, labeledValue)
                    }
                    val label = labeled.label
                    if (label != null) {
                        writer.writeFieldBegin(2, 11)
                        writer.writeString(label)
                    }
                    writer.writeByte(0)
                }
                writer.writeByte(0)
            }
            20 -> {
                val record = value as ByteMapRecord
                if (record.entries != null) {
                    writer.writeFieldBegin(1, 13)
                    // ThriftWriteHelper.writeMapBegin returns the iterator over the entries. Each
                    // pair is then written as the key byte followed by the KeyedEntry struct, the
                    // order read expects.
                    val iterator = ThriftWriteHelper.writeMapBegin(record.entries, writer, 3, 12)
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Map.Entry<*, *>
                        val key = entry.key as Byte
                        val entryValue = entry.value as KeyedEntry
                        writer.writeByte(key)
                        KeyedEntry.ADAPTER.write(writer, entryValue)
                    }
                }
                val count = record.count
                if (count != null) {
                    ThriftWriteHelper.writeShortField(6, 2, writer, count)
                }
                writer.writeByte(0)
            }
            21 -> {
                value as EmptyPayload
                writer.writeByte(0)
            }
            22 -> {
                val record = value as LabeledValue
                if (record.value != null) {
                    writer.writeFieldBegin(1, 4)
                    writer.writeDouble(record.value)
                }
                val label = record.label
                if (label != null) {
                    writer.writeFieldBegin(2, 11)
                    writer.writeString(label)
                }
                writer.writeByte(0)
            }
            27 -> {
                val record = value as PeakThreshold
                // peakThreshold is written unconditionally, matching read, which requires it.
                writer.writeFieldBegin(1, 6)
                writer.writeI16(record.peakThreshold)
                writer.writeByte(0)
            }
            28 -> {
                val record = value as TextTriple
                // first and second are written without null checks; only third is optional.
                writer.writeFieldBegin(1, 11)
                writer.writeString(record.first)
                writer.writeFieldBegin(2, 11)
                writer.writeString(record.second)
                val third = record.third
                if (third != null) {
                    writer.writeFieldBegin(3, 11)
                    writer.writeString(third)
                }
                writer.writeByte(0)
            }
            else -> {
                val record = value as VisitEvent
                // Field 1 is opened here with type 3. type, latitude and longitude then follow in
                // that order through the two helpers and writeI32, before the closing zero byte.
                writer.writeFieldBegin(1, 3)
                CodecUtils.writeByteThenField(8, 2, writer, record.type)
                ThriftWriteHelper.writeIntThenField(8, 3, writer, record.latitude)
                writer.writeI32(record.longitude)
                writer.writeByte(0)
            }
        }
    }


    /**
     * Ignores the Void result and returns an already completed Task holding true, so the chained
     * task resolves to true once the previous one succeeds.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    override fun onError(throwable: Throwable) {
    }

    /**
     * A null or empty list leaves App.cachedResults as it was; any other list replaces it by
     * reference.
     */
    fun onSuccess(resultList: MutableList<Any>?) {
        if (resultList?.isNotEmpty() == true) {
            App.cachedResults = resultList
        }
    }

    /**
     * The cast requires a String result and throws for anything else. The refresh event, with
     * isLabelAdded set, is posted only when a subscriber exists.
     */
    override fun onSuccess(result: Any?) {
        val newFinalOutputData = result as String
        if (EventBusHelper.hasSubscriberForEvent(RefreshTripTrip::class.java)) {
            val updateScreen = RefreshTripTrip()
            updateScreen.isLabelAdded = true
            EventBusHelper.post(updateScreen)
        }
    }

    override fun onSubscribe(bc: Disposable) {
    }

    /**
     * Allocates an array of length end and copies end bytes starting at index start. For start 2
     * and end 3 on a 6-byte array, bytes 2 to 4 come back. System.arraycopy throws
     * IndexOutOfBoundsException when start plus end exceeds the source size.
     */
    fun copyBytes(array: ByteArray, start: Int, end: Int): ByteArray {
        val output = ByteArray(end)
        System.arraycopy(array, start, output, 0, end)
        return output
    }

    /**
     * Serializes a MutablePreferences into the DataStore PreferenceMap proto and writes it to
     * output. Each entry is stored under its key's name as a Value chosen by the runtime type of
     * its value. readFrom performs the reverse mapping.
     */
    @Throws(IOException::class)
    fun writeTo(t: Any, output: OutputStream): Unit {
        val preferencesMap = Collections.unmodifiableMap((t as MutablePreferences).asMap())
        val builder = PreferencesProto.PreferenceMap.newBuilder()
        for ((key, value) in preferencesMap) {
            val name = (key as Preferences.Key).name
            val protoValue: PreferencesProto.Value
            // Types are checked in a fixed order. A value that is not a Boolean, Float, Double,
            // Int, Long, String or Set throws IllegalStateException naming its class, and nothing
            // reaches output because the throw comes before the map is built.
            if (value is Boolean) {
                val valueBuilder = PreferencesProto.Value.newBuilder()
                valueBuilder.setBoolean(value)
                protoValue = valueBuilder.build() as PreferencesProto.Value
            } else if (value is Float) {
                val valueBuilder = PreferencesProto.Value.newBuilder()
                valueBuilder.setFloat(value.toFloat())
                protoValue = valueBuilder.build() as PreferencesProto.Value
            } else if (value is Double) {
                val valueBuilder = PreferencesProto.Value.newBuilder()
                valueBuilder.setDouble(value.toDouble())
                protoValue = valueBuilder.build() as PreferencesProto.Value
            } else if (value is Int) {
                val valueBuilder = PreferencesProto.Value.newBuilder()
                valueBuilder.setInteger(value.toInt())
                protoValue = valueBuilder.build() as PreferencesProto.Value
            } else if (value is Long) {
                val valueBuilder = PreferencesProto.Value.newBuilder()
                valueBuilder.setLong(value.toLong())
                protoValue = valueBuilder.build() as PreferencesProto.Value
            } else if (value is String) {
                val valueBuilder = PreferencesProto.Value.newBuilder()
                valueBuilder.setString(value)
                protoValue = valueBuilder.build() as PreferencesProto.Value
            } else {
                if (value !is Set<*>) {
                    throw IllegalStateException(
                        "PreferencesSerializer does not support type: " + value.javaClass.name
                    )
                }
                // A Set is stored as a StringSet, matching the stringSetPreferencesKey case in
                // readFrom.
                val valueBuilder = PreferencesProto.Value.newBuilder()
                val stringSetBuilder = PreferencesProto.StringSet.newBuilder()
                stringSetBuilder.addAllStrings(value as Iterable<String>)
                valueBuilder.setStringSet(stringSetBuilder)
                protoValue = valueBuilder.build() as PreferencesProto.Value
            }
            builder.putPreferences(name, protoValue)
        }
        val message = builder.build() as PreferencesProto.PreferenceMap
        val serializedSize = message.serializedSize
        // Buffer at most 4096 bytes at a time
        val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
        // For a 10,000-byte message the buffer is 4096 bytes; for a 300-byte message it is 300,
        // enough for the whole message.
        val codedOutput = CodedOutputStream.newInstance(output, bufferSize)
        message.writeTo(codedOutput)
        // flush pushes the bytes still held in the CodedOutputStream buffer to output; without it,
        // part of the message could stay unwritten. output itself is not closed here.
        codedOutput.flush()
        return Unit
    }

    /**
     * A stream that fails to parse is reported as CorruptionException, which DataStore treats as a
     * damaged file. An empty stream parses to an empty map and gives empty Preferences.
     */
    fun readFrom(input: FileInputStream): Preferences {
        val preferencesProto = try {
            PreferencesProto.PreferenceMap.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Unable to parse preferences proto.", exception)
        }

        val mutablePreferences = mutablePreferencesOf()

        for ((name, prefValue) in preferencesProto.getPreferencesMap()) {
            // Each proto value is restored under a key of the matching type built from its name. A
            // null or unset value case throws CorruptionException, and any case not listed is
            // skipped.
            when (prefValue.getValueCase()) {
                null -> throw CorruptionException("Value case is null.")
                ValueCase.BOOLEAN ->
                    mutablePreferences.set(booleanPreferencesKey(name), prefValue.getBoolean())
                ValueCase.FLOAT ->
                    mutablePreferences.set(floatPreferencesKey(name), prefValue.getFloat())
                ValueCase.DOUBLE ->
                    mutablePreferences.set(doublePreferencesKey(name), prefValue.getDouble())
                ValueCase.INTEGER ->
                    mutablePreferences.set(intPreferencesKey(name), prefValue.getInteger())
                ValueCase.LONG ->
                    mutablePreferences.set(longPreferencesKey(name), prefValue.getLong())
                ValueCase.STRING ->
                    mutablePreferences.set(stringPreferencesKey(name), prefValue.getString())
                // The repeated strings become a Set, so duplicates in the stored list collapse to
                // one.
                ValueCase.STRING_SET ->
                    mutablePreferences.set(
                        stringSetPreferencesKey(name),
                        prefValue.getStringSet().getStringsList().toSet()
                    )
                ValueCase.VALUE_NOT_SET ->
                    throw CorruptionException("Value not set.")
                else -> {}
            }
        }
        // toPreferences returns the collected values as read-only Preferences.
        return mutablePreferences.toPreferences()
    }

}
