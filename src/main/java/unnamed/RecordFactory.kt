package unnamed

import kotlinx.coroutines.asCoroutineDispatcher
import io.reactivex.disposables.Disposable

import android.graphics.Bitmap
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.PreferencesProto.Value.ValueCase
import androidx.datastore.preferences.PreferencesProto.PreferenceMap as PreferenceMapMessage
import androidx.datastore.preferences.PreferencesProto.StringSet as StringSetMessage
import androidx.datastore.preferences.PreferencesProto.Value as PreferenceValueMessage
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.Preferences.Key as PreferenceKey
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.protobuf.CodedOutputStream
import java.io.OutputStream as OutputTarget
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

/**
 * mode is fixed at construction and selects which Thrift struct read and write handle: 13, 16 to
 * 22, 27, 28, or the location point for any other value. The other interface methods do not use
 * it.
 */
class RecordFactory(@JvmField val mode: Int) : ComponentFactory<Any>, ErrorHandler,
    AsyncCallback, ResponseParser, ImageAllocator, ThreadPool, SuccessContinuation<Void, Boolean>, Codec,
    ComponentRegistrar2 {

    companion object {
        @JvmField
        var singleton: RecordFactory? = null

        @JvmField
        var lazySingleton: RecordFactory? = null

        @JvmField
        var cachedSingleton: RecordFactory? = null

        @JvmField
        val notificationLock = Any()

        @JvmField
        val secondaryLock = Any()

        /**
         * With read and write, these shared instances for modes 2, 3 and 4 fall through to the
         * location point branch.
         */
        @JvmField
        val modeTwo = RecordFactory(2)

        @JvmField
        val modeThree = RecordFactory(3)

        @JvmField
        val modeFour = RecordFactory(4)

        @JvmStatic
        fun isNotClassFile(filename: FilePath): Boolean {
            // The match ignores case, so ".CLASS" also counts as a class file.
            return !filename.fileName().endsWith(".class", ignoreCase = true)
        }

        @JvmStatic
        fun getInstance(): RecordFactory {
            // Creation is guarded by the class lock, so concurrent first calls build a single
            // mode-0 instance.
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
            // Each list is a comma-separated push-id string such as "p1,p2,p3". It starts from the
            // first id, so there is no leading comma.
            var uuidList = StringBuilder()
            var failedSyncList = StringBuilder()
            var driveScoreUpdateList = StringBuilder()
            for (i in tripNotificationTableData.tripData.indices) {
                // Only entries whose flag equals "0" (ignoring case) are listed. Failed-sync ids
                // come from the isFailedSyncData flag of the same entries.
                if (tripNotificationTableData.tripData[i].isSyncData.equals("0", ignoreCase = true)) {
                    if (uuidList.isEmpty()) uuidList =
                        StringBuilder(tripNotificationTableData.tripData[i].pushId) else {
                        uuidList.append(",")
                        uuidList.append(tripNotificationTableData.tripData[i].pushId)
                    }
                }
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
            // Every updated entry is listed, with no flag check.
            for (i in tripNotificationTableData.updatedTripData.indices) {
                if (driveScoreUpdateList.isEmpty()) driveScoreUpdateList = StringBuilder(
                    tripNotificationTableData.updatedTripData[i].pushId
                ) else {
                    driveScoreUpdateList.append(",")
                    driveScoreUpdateList.append(tripNotificationTableData.updatedTripData[i].pushId)
                }
            }
            // The request goes out only if there are unsynced or updated ids; failed-sync ids
            // alone never trigger it.
            if (!(uuidList.toString().isEmpty() && driveScoreUpdateList.toString().isEmpty())) {
                val commonRequest = CommonRequest()
                commonRequest.userId = App.getUserId()
                commonRequest.pastIdArray = uuidList.toString()
                commonRequest.failedPastIdArray = failedSyncList.toString()
                commonRequest.updatedTripDataArray = driveScoreUpdateList.toString()
                // The call runs on the io scheduler and its result is handled on the main thread,
                // so this method returns before it completes.
                ApiClient.getInstance().getService().syncNotifications(commonRequest)
                    .subscribeOn(SchedulerHolder.io)
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe(ResponseObserver(24))
            }
        }

        /**
         * Groups the notifications by trip UUID, stores them as buddy drive alerts and
         * applies updated drive scores to the stored alerts.
         */
        @JvmStatic
        fun updateDriveAlerts(tripItem: NotificationTripHistoryData?, isFromOneSignal: String?) {
            // All reads and inserts for one batch run under notificationLock, so concurrent
            // callers of this method do not interleave their updates of the same alert row.
            synchronized(notificationLock) {
                // A null item does nothing, not even a sync.
                if (tripItem != null) {
                    val notificationLogTableData =
                        ArrayList(tripItem.tripData)
                    val tripNotificationList = ArrayList<PastTripNotificationClass>()
                    var tuuid = ""
                    for (i in notificationLogTableData.indices) {
                        val dataItem =
                            notificationLogTableData[i] as NotificationTripData
                        // A new group starts only when the UUID differs from the previous item's
                        // UUID, so a UUID that reappears after another one adds a second group
                        // entry.
                        if (dataItem.UUID != tuuid) {
                            val searchItem = PastTripNotificationClass()
                            searchItem.UUID = dataItem.UUID
                            searchItem.userBuddyId =
                                if (!isFromOneSignal.isNullOrEmpty()) isFromOneSignal else dataItem.userBuddyId

                            tripNotificationList.add(searchItem)
                            tuuid = dataItem.UUID
                        }
                        val compareItem = PastTripNotificationClass()
                        compareItem.UUID = dataItem.UUID
                        compareItem.userBuddyId =
                            if (!isFromOneSignal.isNullOrEmpty()) isFromOneSignal else dataItem.userBuddyId
                        // Items are attached through indexOf, which depends on
                        // PastTripNotificationClass equality over the UUID and buddy id set here.
                        // When the index is -1, the item is dropped.
                        val index = tripNotificationList.indexOf(compareItem)
                        if (index != -1) tripNotificationList[index].tripNotificationDataList.add(
                            dataItem
                        )
                    }

                    for (i in tripNotificationList.indices) {
                        val item = tripNotificationList[i]
                        val listList = ArrayList<String>()
                        val tripHistoryTableData =
                            App.instance.tripDatabase
                                .buddyDriveAlertDao().getByUuid(item.UUID)
                        if (tripHistoryTableData.isNotEmpty()) {
                            // The stored lastDate competes with the dates in the batch when the
                            // new lastDate is picked.
                            listList.add(tripHistoryTableData[0].lastDate)
                        }
                        var speedData: NotificationTripData? = null
                        var phoneUnlockData: NotificationTripData? = null
                        for (j in item.tripNotificationDataList.indices) {
                            val model = item.tripNotificationDataList[j]

                            // Only types "33" and "34" are kept, and for each type the last
                            // matching item in the batch wins.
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

                        // Dates are compared as strings by StringComparator(1), and the first one
                        // after sorting becomes lastDate. With no stored row and no matching item,
                        // lastDate is "".
                        listList.sortWith(StringComparator(1))

                        val maxDate = if (!listList.isEmpty()) listList[0] else ""

                        var userLocationTableDataNew: BuddyDriveAlertData? = null

                        if (!tripHistoryTableData.isEmpty()) {
                            userLocationTableDataNew = tripHistoryTableData[0]
                            // An existing row has its item, extra and additional lists reset to
                            // empty JSON arrays. Its speed and unlock data are replaced only when
                            // the batch has them.
                            userLocationTableDataNew.itemListJson = App.jsonConverter.toJson(
                                ArrayList<Any>()
                            )
                            userLocationTableDataNew.lastDate = maxDate

                            if (speedData != null)
                                userLocationTableDataNew.speedDataJson = App.jsonConverter.toJson(
                                    speedData
                                )

                            if (phoneUnlockData != null)
                                userLocationTableDataNew.phoneUnlockDataJson = App.jsonConverter.toJson(
                                    phoneUnlockData
                                )

                            userLocationTableDataNew.extraListJson = App.jsonConverter.toJson(
                                ArrayList<Any>()
                            )
                            userLocationTableDataNew.additionalListJson = App.jsonConverter.toJson(
                                ArrayList<Any>()
                            )
                        } else {
                            userLocationTableDataNew = BuddyDriveAlertData()
                            userLocationTableDataNew.userId = App.getUserId()
                            userLocationTableDataNew.buddyId = item.userBuddyId
                            userLocationTableDataNew.uuid = item.UUID
                            userLocationTableDataNew.itemListJson = App.jsonConverter.toJson(ArrayList<Any>())
                            if (speedData != null)
                                userLocationTableDataNew.speedDataJson = App.jsonConverter.toJson(speedData)
                            if (phoneUnlockData != null)
                                userLocationTableDataNew.phoneUnlockDataJson = App.jsonConverter.toJson(phoneUnlockData)
                            userLocationTableDataNew.extraListJson = App.jsonConverter.toJson(ArrayList<Any>())
                            userLocationTableDataNew.additionalListJson = App.jsonConverter.toJson(ArrayList<Any>())
                            userLocationTableDataNew.lastDate = maxDate
                            // New rows start unread; existing rows keep their read flag.
                            userLocationTableDataNew.isRead = false
                        }
                        App.instance.tripDatabase
                            .buddyDriveAlertDao().insert(userLocationTableDataNew)
                    }

                    for (i in tripItem.updatedTripData.indices) {
                        val model = tripItem.updatedTripData[i]

                        val tripTableList =
                            App.instance.tripDatabase
                                .buddyDriveAlertDao().getByUuid(model.UUID)
                        if (tripTableList.isNotEmpty()) {
                            val tripTableData = tripTableList[0]
                            // Drive-score updates apply only to rows that already hold
                            // phone-unlock data.
                            if (!tripTableData.phoneUnlockDataJson.isEmpty()) {

                                if (model.updatedDriveScoreJsonClass != null) {
                                    val modelClass =
                                        App.jsonConverter.fromJson(
                                            NotificationTripData::class.java,
                                            tripTableData.phoneUnlockDataJson
                                        ) as NotificationTripData

                                    val tripRelatedInfoClass = App.jsonConverter.fromJson(
                                        TripRelatedInfoClass::class.java,
                                        modelClass.tripRelatedInfo
                                    ) as TripRelatedInfoClass

                                    modelClass.tripRelatedInfoClass = tripRelatedInfoClass

                                    var isValueAdded = false

                                    if (model.updatedDriveScoreJsonClass.userType != null) {
                                        isValueAdded = true

                                        // The first user type is kept in originalUserType; later
                                        // updates overwrite only userType.
                                        if (modelClass.tripRelatedInfoClass.originalUserType == null || modelClass.tripRelatedInfoClass.originalUserType.isEmpty()) {
                                            modelClass.tripRelatedInfoClass.originalUserType =
                                                modelClass.tripRelatedInfoClass.userType
                                        }

                                        // The user type is stored as "0" for a primary user type
                                        // and "1" otherwise.
                                        if (App.isPrimaryUserType(model.updatedDriveScoreJsonClass.userType))
                                            modelClass.tripRelatedInfoClass.userType = "0"
                                        else
                                            modelClass.tripRelatedInfoClass.userType = "1"
                                    }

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


                                    // The row is written back only when the update carried at
                                    // least one field.
                                    if (isValueAdded) {
                                        modelClass.tripRelatedInfo =
                                            App.jsonConverter.toJson(
                                                modelClass.tripRelatedInfoClass
                                            )

                                        // This is cleared before serializing so the parsed copy is
                                        // not stored as an object next to the tripRelatedInfo
                                        // string.
                                        modelClass.tripRelatedInfoClass = null

                                        tripTableData.phoneUnlockDataJson =
                                            App.jsonConverter.toJson(
                                                modelClass
                                            )

                                        App.instance.tripDatabase
                                            .buddyDriveAlertDao().insert(tripTableData)


                                    }

                                }
                            }
                        }
                    }

                    // The event is posted only when something listens for it.
                    if (EventBusHelper.hasSubscriberForEvent(RefreshNotificationCount::class.java)) {
                        EventBusHelper.post(RefreshNotificationCount())
                    }

                    // This runs inside the lock, after the local rows are written, and the request
                    // itself completes asynchronously.
                    syncNotificationStatus(tripItem)


                }
            }
        }
    }

    override fun create(container: ComponentContainer): Any {
        // Wraps the Executor registered under ExecutorQualifier.
        return (container.get(Qualified(ExecutorQualifier::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
    }

    /**
     * Encodes text as an Aztec symbol and returns it scaled as a bit grid. Only AZTEC is accepted,
     * and data that fits no symbol up to 32 full layers throws IllegalArgumentException.
     */
    override fun encode(contents: String, format: BarcodeFormat): BitGrid {
        require(format == BarcodeFormat.AZTEC) { "Can only encode AZTEC, but got $format" }
        // ISO-8859-1 gives one byte per character; characters outside it become '?' on conversion.
        val bytes = contents.toByteArray(StandardCharsets.ISO_8859_1)
        val textEncoder = AztecTextEncoder(bytes, null)
        // Each state is one candidate encoding of the text read so far. Every character branches
        // into latch, shift and binary-shift alternatives, and simplifyStates reduces the set.
        var states: Collection<EncodeState> = Collections.singletonList(EncodeState.INITIAL)
        val text = textEncoder.text
        var index = 0
        while (index < text.size) {
            val nextIndex = index + 1
            // next is 0 past the end, so the last character never starts a pair.
            val next = if (nextIndex < text.size) text[nextIndex].toInt() else 0
            // Character pairs that have their own code in punctuation mode
            val pairCode = when (text[index].toInt()) {
                // Pair codes are: CR LF 2, ". " 3, ", " 4, ": " 5. A code of 0 means no pair.
                13 -> if (next == 10) 2 else 0
                44 -> if (next == 32) 4 else 0
                46 -> if (next == 32) 3 else 0
                58 -> if (next == 32) 5 else 0
                else -> 0
            }
            if (pairCode > 0) {
                val nextStates = LinkedList<EncodeState>()
                for (state in states) {
                    val stateNoBinary = state.endBinaryShift(index)
                    nextStates.add(stateNoBinary.latchAndAppend(4, pairCode))
                    // Shifting into mode 4 for one pair is only an alternative from another mode;
                    // in mode 4 the latch above already appends it.
                    if (state.mode != 4) {
                        nextStates.add(stateNoBinary.shiftAndAppend(4, pairCode))
                    }
                    if (pairCode == 3 || pairCode == 4) {
                        // ". " and ", " can also be written in mode 2. 16 - pairCode gives 13 for
                        // '.' and 12 for ',', and the second append writes code 1, the space.
                        nextStates.add(stateNoBinary.latchAndAppend(2, 16 - pairCode).latchAndAppend(2, 1))
                    }
                    if (state.binaryShiftCount > 0) {
                        // States already in a binary shift may instead take both characters as raw
                        // bytes.
                        nextStates.add(state.addBinaryShiftChar(index).addBinaryShiftChar(nextIndex))
                    }
                }
                states = AztecTextEncoder.simplifyStates(nextStates)
                // Together with the increment at the end of the loop, a pair consumes two
                // characters.
                index = nextIndex
            } else {
                val nextStates = LinkedList<EncodeState>()
                for (state in states) {
                    // Bytes are signed, so masking gives the 0 to 255 index the character tables
                    // use.
                    val ch = text[index].toInt() and 0xff
                    val charMap = AztecTextEncoder.charMap
                    val currentMode = state.mode
                    val charInCurrentTable = charMap[currentMode][ch] > 0
                    var stateNoBinary: EncodeState? = null
                    for (targetMode in 0..4) {
                        val charInMode = charMap[targetMode][ch]
                        if (charInMode > 0) {
                            if (stateNoBinary == null) {
                                stateNoBinary = state.endBinaryShift(index)
                            }
                            // A latch is tried when the current mode lacks the character, when the
                            // target is the current mode, or always into mode 2. A shift is tried
                            // only when the current mode lacks the character and shiftTable allows
                            // the move (entry >= 0).
                            if (!charInCurrentTable || targetMode == currentMode || targetMode == 2) {
                                nextStates.add(stateNoBinary.latchAndAppend(targetMode, charInMode))
                            }
                            if (!charInCurrentTable && AztecTextEncoder.shiftTable[currentMode][targetMode] >= 0) {
                                nextStates.add(stateNoBinary.shiftAndAppend(targetMode, charInMode))
                            }
                        }
                    }
                    // A binary-shift alternative is kept while a shift run is open, and whenever
                    // the current mode has no code for the character.
                    if (state.binaryShiftCount > 0 || charMap[currentMode][ch] == 0) {
                        nextStates.add(state.addBinaryShiftChar(index))
                    }
                }
                states = AztecTextEncoder.simplifyStates(nextStates)
            }
            index++
        }
        // The final state is the minimum under StateComparator(9).
        val minState = Collections.min(states, StateComparator(9))
        val tokens = ArrayList<EncodeToken>()
        // Tokens are linked from last to first, so they are collected here and replayed in reverse
        // below.
        var token: EncodeToken? = minState.endBinaryShift(text.size).token
        while (token != null) {
            tokens.add(token)
            token = token.previous
        }
        val bits = BitBuffer()
        for (i in tokens.size - 1 downTo 0) {
            tokens[i].appendTo(bits, text)
        }
        val bitCount = bits.size
        // Error-correction bits are sized from the data length before stuffing, and data plus
        // these bits must fit one of the candidate sizes below.
        val eccBits = CodecUtils.scaledSize(bitCount, 33, 100, 11)
        val totalSizeBits = bitCount + eccBits
        val wordSizes = AztecHelper.WORD_SIZE
        var stuffedBits: BitBuffer? = null
        var wordSize = 0
        // Sizes are tried from smallest up, and the first that fits is used. i 0 to 3 are compact
        // symbols with 1 to 4 layers; i 4 to 32 are full symbols with 4 to 32 layers.
        for (i in 0..32) {
            val compact = i <= 3
            val layers = if (compact) i + 1 else i
            // Capacity in bits is (88 + 16L) * L for compact and (112 + 16L) * L for full. For
            // example, compact with one layer holds 104 bits and full with four layers holds 704.
            val totalBitsInLayer = (layers * 16 + (if (compact) 88 else 112)) * layers
            if (totalSizeBits <= totalBitsInLayer) {
                // Stuffing depends only on the word size, so it is redone only when a larger layer
                // count changes the word size.
                if (stuffedBits == null || wordSize != wordSizes[layers]) {
                    wordSize = wordSizes[layers]
                    stuffedBits = BitBuffer()
                    val size = bits.size
                    // The mask covers every bit of a word except the lowest. With wordSize 6 it is
                    // 62 (binary 111110), so a word whose top five bits are all ones or all zeros
                    // gets its low bit forced to the opposite value.
                    val mask = (1 shl wordSize) - 2
                    // Words of all ones or all zeros get a stuffed bit
                    var position = 0
                    while (position < size) {
                        var word = 0
                        for (j in 0 until wordSize) {
                            val bitIndex = position + j
                            // Bits past the end of the data read as ones, so the last partial word
                            // is padded with ones.
                            if (bitIndex >= size || bits.get(bitIndex)) {
                                word = word or (1 shl (wordSize - 1 - j))
                            }
                        }
                        val masked = word and mask
                        if (masked == mask) {
                            stuffedBits.appendBits(masked, wordSize)
                            // The stuffed word carried only wordSize - 1 data bits. Stepping back
                            // one bit makes the next word start at the bit that was displaced.
                            position--
                        } else if (masked == 0) {
                            // When the top bits are all zero, the low bit is set to 1 and the
                            // displaced data bit is read again, the same as in the all-ones case.
                            stuffedBits.appendBits(word or 1, wordSize)
                            position--
                        } else {
                            stuffedBits.appendBits(word, wordSize)
                        }
                        position += wordSize
                    }
                }
                // Capacity is rounded down to whole words: 104 bits with 6-bit words leaves 102.
                val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
                // The compact mode message stores the word count in 6 bits, so a compact symbol
                // takes at most 64 words. Stuffed data plus error-correction bits must also fit
                // the usable capacity.
                if ((!compact || stuffedBits.size <= wordSize * 64) && stuffedBits.size + eccBits <= usableBitsInLayers) {
                    val messageBits = AztecHelper.generateCheckWords(totalBitsInLayer, wordSize, stuffedBits)
                    var messageSizeInWords = stuffedBits.size / wordSize
                    val modeMessage = BitBuffer()
                    val modeMessageBits: BitBuffer
                    if (compact) {
                        modeMessage.appendBits(layers - 1, 2)
                        // The mode message stores layers minus one and word count minus one: 2 + 6
                        // bits for compact, 5 + 11 bits for full.
                        messageSizeInWords--
                        modeMessage.appendBits(messageSizeInWords, 6)
                        // The 8-bit compact mode message is expanded to 28 bits of 4-bit words,
                        // and the 16-bit full one to 40 bits.
                        modeMessageBits = AztecHelper.generateCheckWords(28, 4, modeMessage)
                    } else {
                        modeMessage.appendBits(layers - 1, 5)
                        messageSizeInWords--
                        modeMessage.appendBits(messageSizeInWords, 11)
                        modeMessageBits = AztecHelper.generateCheckWords(40, 4, modeMessage)
                    }
                    // This is the side length without reference grid lines: compact 11 + 4L, full
                    // 14 + 4L.
                    val baseMatrixSize = layers * 4 + (if (compact) 11 else 14)
                    val alignmentMap = IntArray(baseMatrixSize)
                    val matrixSize: Int
                    if (compact) {
                        for (j in 0 until baseMatrixSize) {
                            alignmentMap[j] = j
                        }
                        matrixSize = baseMatrixSize
                    } else {
                        val half = baseMatrixSize / 2
                        // Full symbols get one extra line through the centre plus a pair for every
                        // 15 positions on each side, and alignmentMap maps logical positions onto
                        // the real modules around them. With 4 layers, base 30 gives matrixSize
                        // 31; with 32 layers, base 142 gives 151.
                        matrixSize = (half - 1) / 15 * 2 + (baseMatrixSize + 1)
                        val origCenter = matrixSize / 2
                        for (j in 0 until half) {
                            // j / 15 skips one module each time a grid line is crossed going
                            // outward from the centre.
                            val newOffset = j / 15 + j
                            alignmentMap[half - j - 1] = origCenter - newOffset - 1
                            alignmentMap[half + j] = newOffset + origCenter + 1
                        }
                    }
                    val matrix = BitGrid(matrixSize, matrixSize)
                    var rowOffset = 0
                    // Layers are two modules thick and each is written as four sides of rowSize
                    // modules, so one layer consumes rowSize * 8 bits of messageBits.
                    for (layer in 0 until layers) {
                        // The side length shrinks by 4 for each layer going inward.
                        val rowSize = (layers - layer) * 4 + (if (compact) 9 else 12)
                        for (j in 0 until rowSize) {
                            val columnOffset = j * 2
                            for (k in 0 until 2) {
                                if (messageBits.get(rowOffset + columnOffset + k)) {
                                    val layerOffset = layer * 2
                                    matrix.set(alignmentMap[layerOffset + k], alignmentMap[layerOffset + j])
                                }
                                if (messageBits.get(rowSize * 2 + rowOffset + columnOffset + k)) {
                                    val layerOffset = layer * 2
                                    matrix.set(alignmentMap[layerOffset + j], alignmentMap[baseMatrixSize - 1 - layerOffset - k])
                                }
                                if (messageBits.get(rowSize * 4 + rowOffset + columnOffset + k)) {
                                    val edge = baseMatrixSize - 1 - layer * 2
                                    matrix.set(alignmentMap[edge - k], alignmentMap[edge - j])
                                }
                                if (messageBits.get(rowSize * 6 + rowOffset + columnOffset + k)) {
                                    val layerOffset = layer * 2
                                    matrix.set(alignmentMap[baseMatrixSize - 1 - layerOffset - j], alignmentMap[layerOffset + k])
                                }
                            }
                        }
                        rowOffset += rowSize * 8
                    }
                    val center = matrixSize / 2
                    if (compact) {
                        // The compact mode message is 7 bits on each side of the bullseye, 28 in
                        // total. The last two sides take their bits in reverse index order.
                        for (j in 0 until 7) {
                            val offset = center - 3 + j
                            if (modeMessageBits.get(j)) {
                                matrix.set(offset, center - 5)
                            }
                            if (modeMessageBits.get(j + 7)) {
                                matrix.set(center + 5, offset)
                            }
                            if (modeMessageBits.get(20 - j)) {
                                matrix.set(offset, center + 5)
                            }
                            if (modeMessageBits.get(27 - j)) {
                                matrix.set(center - 5, offset)
                            }
                        }
                    } else {
                        for (j in 0 until 10) {
                            // The full mode message is 10 bits per side, 40 in total. j / 5 steps
                            // over the central grid line in the middle of each side.
                            val offset = j / 5 + (center - 5 + j)
                            if (modeMessageBits.get(j)) {
                                matrix.set(offset, center - 7)
                            }
                            if (modeMessageBits.get(j + 10)) {
                                matrix.set(center + 7, offset)
                            }
                            if (modeMessageBits.get(29 - j)) {
                                matrix.set(offset, center + 7)
                            }
                            if (modeMessageBits.get(39 - j)) {
                                matrix.set(center - 7, offset)
                            }
                        }
                    }
                    if (compact) {
                        AztecHelper.drawBullsEye(matrix, center, 5)
                    } else {
                        AztecHelper.drawBullsEye(matrix, center, 7)
                        // Reference grid of the full-size symbol
                        var gridIndex = 0
                        var gridOffset = 0
                        // Grid lines are 16 modules apart going out from the centre, while
                        // gridIndex advances by 15 logical positions per line, the same spacing
                        // alignmentMap uses.
                        while (gridIndex < baseMatrixSize / 2 - 1) {
                            // Grid modules alternate, starting on the parity of the centre so that
                            // the pattern lines up with the centre row and column.
                            var k = center and 1
                            while (k < matrixSize) {
                                val low = center - gridOffset
                                matrix.set(low, k)
                                val high = center + gridOffset
                                matrix.set(high, k)
                                matrix.set(k, low)
                                matrix.set(k, high)
                                k += 2
                            }
                            gridIndex += 15
                            gridOffset += 16
                        }
                    }
                    // Scale the symbol up to at least 500 x 500
                    val inputWidth = matrix.width
                    val inputHeight = matrix.height
                    val outputWidth = Math.max(500, inputWidth)
                    val outputHeight = Math.max(500, inputHeight)
                    // This is the largest whole-number scale that fits. The symbol is at most 151
                    // modules, so the output is always 500 x 500 with a scale of at least 3.
                    // Example: 23 modules scale by 21 to 483, leaving (500 - 483) / 2 = 8 pixels
                    // of padding on the left and top.
                    val multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
                    val leftPadding = (outputWidth - inputWidth * multiple) / 2
                    var outputY = (outputHeight - inputHeight * multiple) / 2
                    val output = BitGrid(outputWidth, outputHeight)
                    var inputY = 0
                    while (inputY < inputHeight) {
                        var outputX = leftPadding
                        var inputX = 0
                        while (inputX < inputWidth) {
                            if (matrix.get(inputX, inputY)) {
                                output.setRegion(outputX, outputY, multiple, multiple)
                            }
                            inputX++
                            outputX += multiple
                        }
                        inputY++
                        outputY += multiple
                    }
                    return output
                }
            }
        }
        // Reached only when even a 32-layer full symbol cannot hold the data.
        throw IllegalArgumentException("Data too large for an Aztec code")
    }


    override fun put(body: Bitmap) {
        // Nothing is pooled: bitmaps are recycled at once, and get and getDirty always allocate
        // new ones.
        body.recycle()
    }

    override fun clearMemory() {}

    override fun getDirty(width: Int, height: Int, format: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, format)
    }

    override fun trimMemory(level: Int) {}

    @Throws(IOException::class)
    override fun read(protocol: ThriftProtocol): Any {
        // Each branch loops over Thrift fields. Type 0 is the STOP marker that ends the struct,
        // and an unknown id, or a known id with an unexpected type, is skipped.
        when (mode) {
            13 -> {
                val builder = TypedPayloadBuilder(20)
                while (true) {
                    // Field 1 is a struct (type 12) and field 2 is a byte (type 3).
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
                val builder = PersonInstallBuilder(0, false)
                outer@ while (true) {
                    val header = protocol.readFieldBegin()
                    val type = header.type
                    if (type.toInt() == 0) {
                        // Required fields are checked only once STOP is reached; a missing one
                        // throws IllegalStateException.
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
                    // The person struct is read inline. Its STOP ends the inner loop and resumes
                    // the outer one.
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
                while (protocol.readFieldBegin().type.toInt() != 0) {
                }
                return EmptyStruct()
            }
            18 -> {
                while (protocol.readFieldBegin().type.toInt() != 0) {
                }
                return EmptyMessage()
            }
            19 -> {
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
                        // This is a map of byte keys to KeyedEntry structs. The HashMap is sized
                        // from the header count, and a repeated key keeps the last entry.
                        val mapHeader = protocol.readMapBegin()
                        val size = mapHeader.size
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
                while (protocol.readFieldBegin().type.toInt() != 0) {
                }
                return EmptyPayload()
            }
            22 -> {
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
                val builder = PeakThresholdBuilder()
                while (true) {
                    val header = protocol.readFieldBegin()
                    val type = header.type
                    if (type.toInt() == 0) {
                        // peak_threshold, an I16 (type 6) in field 1, is required.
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
                // The record has three string fields (type 11) with ids 1 to 3, and
                // builder.build() creates it.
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
                val builder = LocationPointBuilder(24)
                while (true) {
                    val header = protocol.readFieldBegin()
                    val type = header.type
                    if (type.toInt() == 0) {
                        // type (byte, type 3), latitude and longitude (I32, type 8) are all
                        // required.
                        if (builder.type == null) {
                            throw IllegalStateException("Required field 'type' is missing")
                        }
                        if (builder.latitude == null) {
                            throw IllegalStateException("Required field 'latitude' is missing")
                        }
                        if (builder.longitude == null) {
                            throw IllegalStateException("Required field 'longitude' is missing")
                        }
                        return LocationPoint(builder)
                    }
                    val id = header.id
                    if (id.toInt() != 1) {
                        if (id.toInt() != 2) {
                            if (id.toInt() != 3) {
                                UnknownFieldSkipper.skip(protocol, type)
                                continue
                            }
                            if (type.toInt() == 8) {
                                builder.longitude = protocol.readI32()
                                continue
                            }
                            UnknownFieldSkipper.skip(protocol, type)
                            continue
                        }
                        if (type.toInt() == 8) {
                            builder.latitude = protocol.readI32()
                            continue
                        }
                        UnknownFieldSkipper.skip(protocol, type)
                        continue
                    }
                    if (type.toInt() == 3) {
                        builder.type = protocol.readByte()
                        continue
                    }
                    UnknownFieldSkipper.skip(protocol, type)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun write(writer: ThriftProtocol, value: Any) {
        // Each struct, including nested ones written inline, ends with a 0 byte as its STOP
        // marker, matching what read expects.
        when (mode) {
            13 -> {
                val record = value as TypedPayload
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
                // Person and install are written inline as struct fields 1 and 2, each with its
                // own STOP, followed by the outer STOP.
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
                value as EmptyStruct
                writer.writeByte(0)
            }
            18 -> {
                value as EmptyMessage
                writer.writeByte(0)
            }
            19 -> {
                val record = value as Measurement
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
                    // Key type 3 and value type 12 match the byte keys and struct values that read
                    // expects.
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
                writer.writeFieldBegin(1, 6)
                writer.writeI16(record.peakThreshold)
                writer.writeByte(0)
            }
            28 -> {
                val record = value as TextTriple
                // first and second are always written; third is written only when set.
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
                val record = value as LocationPoint
                writer.writeFieldBegin(1, 3)
                // Field headers and values are interleaved across these helper calls. The output
                // must match read: id 1 as a byte, ids 2 and 3 as I32.
                CodecUtils.writeByteThenField(8, 2, writer, record.type)
                ThriftWriteHelper.writeIntThenField(8, 3, writer, record.latitude)
                writer.writeI32(record.longitude)
                writer.writeByte(0)
            }
        }
    }


    /**
     * One encoding step does one of three things: it packs a digit pair, writes a single
     * character, or writes a switch codeword when the look-ahead picks another mode.
     */
    override fun encodeStep(context: EncoderContext) {
        val start = context.pos
        val message = context.message
        val length = message.length
        var n = start
        while (n < length && TextEncoderUtils.isDigit(message[n])) {
            n++
        }

        val digitCount = n - start
        // Only runs of two or more digits are packed; a single digit goes through the look-ahead
        // below.
        if (digitCount >= 2) {
            var first = message[context.pos].code
            var second = message[context.pos + 1].code
            if (!TextEncoderUtils.isDigit(first.toChar()) || !TextEncoderUtils.isDigit(second.toChar())) {
                throw IllegalArgumentException("not digits: " + first.toChar() + second.toChar())
            }
            first -= 48
            second -= 48
            // Two digits become one codeword of value 130 + their number, so "42" gives 172.
            context.writeCodeword((second + first * 10 + 130).toChar())
            context.pos += 2
            return
        }

        var c = context.currentChar().code
        when (val newMode = TextEncoderUtils.lookAheadTest(message, context.pos, 0)) {
            0 -> {
                if (TextEncoderUtils.isExtendedAscii(c.toChar())) {
                    context.writeCodeword('\u00eb')
                    // Characters above 127 take two codewords, the prefix and then c - 127; for
                    // example, 200 gives the prefix and then 73.
                    c -= 127
                    context.writeCodeword(c.toChar())
                    context.pos++
                    return
                }
                // Other characters are written as c + 1, so 'A' (65) gives 66.
                context.writeCodeword((c + 1).toChar())
                context.pos++
            }
            1 -> {
                context.writeCodeword('\u00e6')
                // On a switch pos is not advanced, so the encoder for newEncoding starts at the
                // same character.
                context.newEncoding = 1
            }
            2 -> {
                context.writeCodeword('\u00ef')
                context.newEncoding = 2
            }
            3 -> {
                context.writeCodeword('\u00ee')
                context.newEncoding = 3
            }
            4 -> {
                context.writeCodeword('\u00f0')
                context.newEncoding = 4
            }
            5 -> {
                context.writeCodeword('\u00e7')
                context.newEncoding = 5
            }
            else -> throw IllegalStateException("Illegal mode: $newMode")
        }
    }

    override fun then(result: Void?): Task<Boolean> {
        // The result is ignored and the task always completes with true.
        return Tasks.forResult(true)
    }

    override fun onError(throwable: Throwable?) {
    }

    override fun onSuccess(resultList: MutableList<Any>?) {
        // A null or empty list leaves the previously cached results in place.
        if (resultList?.isNotEmpty() == true) {
            App.cachedResults = resultList
        }
    }

    override fun onSuccess(result: Any?) {
        // A result that is not a String throws ClassCastException before the event is posted.
        val newFinalOutputData = result as String
        if (EventBusHelper.hasSubscriberForEvent(RefreshTripTrip::class.java)) {
            val updateScreen = RefreshTripTrip()
            updateScreen.isLabelAdded = true
            EventBusHelper.post(updateScreen)
        }
    }

    override fun get(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun onSubscribe(bc: Disposable) {
    }

    override fun copyBytes(array: ByteArray, start: Int, end: Int): ByteArray {
        // end is used as a length: the copy holds end bytes starting at start. For example, start
        // 2 and end 3 copy indices 2 to 4, so start + end must not exceed array.size.
        val output = ByteArray(end)
        System.arraycopy(array, start, output, 0, end)
        return output
    }

    /**
     * Converts each preference into a protobuf value and writes the whole map message to output.
     */
    @Throws(IOException::class)
    fun writeTo(t: Any, output: OutputTarget): Unit {
        val preferencesMap = Collections.unmodifiableMap((t as MutablePreferences).asMap())
        val builder = PreferenceMapMessage.newBuilder()
        for ((key, value) in preferencesMap) {
            val name = (key as PreferenceKey).name
            val protoValue: PreferenceValueMessage
            if (value is Boolean) {
                val valueBuilder = PreferenceValueMessage.newBuilder()
                valueBuilder.setBoolean(value)
                protoValue = valueBuilder.build() as PreferenceValueMessage
            } else if (value is Float) {
                val valueBuilder = PreferenceValueMessage.newBuilder()
                valueBuilder.setFloat(value.toFloat())
                protoValue = valueBuilder.build() as PreferenceValueMessage
            } else if (value is Double) {
                val valueBuilder = PreferenceValueMessage.newBuilder()
                valueBuilder.setDouble(value.toDouble())
                protoValue = valueBuilder.build() as PreferenceValueMessage
            } else if (value is Int) {
                val valueBuilder = PreferenceValueMessage.newBuilder()
                valueBuilder.setInteger(value.toInt())
                protoValue = valueBuilder.build() as PreferenceValueMessage
            } else if (value is Long) {
                val valueBuilder = PreferenceValueMessage.newBuilder()
                valueBuilder.setLong(value.toLong())
                protoValue = valueBuilder.build() as PreferenceValueMessage
            } else if (value is String) {
                val valueBuilder = PreferenceValueMessage.newBuilder()
                valueBuilder.setString(value)
                protoValue = valueBuilder.build() as PreferenceValueMessage
            } else {
                // Only Boolean, Float, Double, Int, Long, String and Set values are supported;
                // anything else throws IllegalStateException. Set elements are added as strings.
                if (value !is Set<*>) {
                    throw IllegalStateException(
                        "PreferencesSerializer does not support type: " + value.javaClass.name
                    )
                }
                val valueBuilder = PreferenceValueMessage.newBuilder()
                val stringSetBuilder = StringSetMessage.newBuilder()
                stringSetBuilder.addAllStrings(value as Iterable<String>)
                valueBuilder.setStringSet(stringSetBuilder)
                protoValue = valueBuilder.build() as PreferenceValueMessage
            }
            builder.putPreferences(name, protoValue)
        }
        val message = builder.build() as PreferenceMapMessage
        val serializedSize = message.serializedSize
        // Buffer at most 4096 bytes at a time
        val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
        // A 100-byte message gets a 100-byte buffer; a 10000-byte one is written through 4096
        // bytes at a time.
        val codedOutput = CodedOutputStream.newInstance(output, bufferSize)
        message.writeTo(codedOutput)
        codedOutput.flush()
        return Unit
    }

    /**
     * Parse failures become CorruptionException so DataStore treats the file as corrupt. A null or
     * unset value case does the same.
     */
    fun readFrom(input: FileInputStream): Preferences {
        val preferencesProto = try {
            PreferenceMapMessage.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Unable to parse preferences proto.", exception)
        }

        val mutablePreferences = mutablePreferencesOf()

        for ((name, prefValue) in preferencesProto.getPreferencesMap()) {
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
        // The entries are copied into a LinkedHashMap, so later changes to mutablePreferences do
        // not show in the result.
        return mutablePreferences.toPreferences()
    }

}
