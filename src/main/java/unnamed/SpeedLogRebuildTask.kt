/*
 * Reads speedLog.csv from the app's files directory and works out a km/h speed for each data row
 * from its distance and time to the previous row. All rows are then written to a recreated
 * speedLogManual.csv through LocationListener2.writeLocationCsv. Only kind 9 does work, and
 * nothing happens when speedLog.csv is missing. captured must be a LocationListener2. After
 * writing, a SpeedLogRefreshTask for it is posted to the main thread. A failure while reading or
 * writing posts an ErrorNotifier with the exception instead.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView

import androidx.activity.result.ActivityResult

import com.afollestad.materialdialogs.DialogAction
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.adapters.ClickType
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.backup.BackUpStoreClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.helper.googledrive.GoogleDriveHelper
import com.bellezo.app.helper.socket.SocketHelper
import com.bellezo.app.triproomdao.MyTripOtoZenDao

import velretor.com.blellibrary.clever.CleverTapConstant

import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Calendar
import java.util.LinkedList
import java.util.Objects


/**
 * Kind 9 rebuilds speedLogManual.csv from speedLog.csv, adding a speed for each row.
 * Moved out of PermissionHolder2 (nothing constructs it).
 */
class SpeedLogRebuildTask : Runnable {
    val kind: Int
    /**
     * captured is only passed on, as a LocationListener2, to whichever main-thread task reports
     * the outcome.
     */
    val captured: Any?

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        captured = value
    }

    override fun run() {
        when (kind) {
            9 -> {
                val parentFilePath =
                    ContextWrapper(App.instance).filesDir.absolutePath + File.separator + "speedLog.csv"
                val backupFile = File(parentFilePath)
                if (backupFile.exists()) {
                    try {
                        val csvFileReader = com.opencsv.CSVReader(
                            FileReader(
                                backupFile.absolutePath
                            )
                        )
                        val csvAllRead = LinkedList<Array<String>>()
                        try {
                            // peek() is checked before each readNext(), and a null row is skipped,
                            // so every stored row is a non-null array. The reader is closed in
                            // finally even when a read throws.
                            while (csvFileReader.peek() != null) {
                                csvFileReader.readNext()?.let { csvAllRead.add(it) }
                            }
                        } finally {
                            csvFileReader.close()
                        }
                        var dataList = ArrayList<SpeedLogEntry>()
                        // These hold the previous row. An empty lastLatitude means no row has been
                        // read yet.
                        var lastLatitude = ""
                        var lastLongitude = ""
                        var lastDateTime = ""
                        // The first row is the CSV header.
                        for (i in 1 until csvAllRead.size) {

                            // Each row needs at least seven columns: latitude, longitude, four
                            // columns copied as they are, and the time. A shorter row throws, and
                            // the outer catch reports it.
                            var latitude = csvAllRead[i][0]
                            var longitude = csvAllRead[i][1]
                            var column2 = csvAllRead[i][2]
                            var column3 = csvAllRead[i][3]
                            var column4 = csvAllRead[i][4]
                            var column5 = csvAllRead[i][5]
                            var time = csvAllRead[i][6]

                            val addPosToList = SpeedLogEntry()
                            addPosToList.speed = ""
                            addPosToList.latitude = latitude
                            addPosToList.longitude = longitude
                            addPosToList.column2 = column2
                            addPosToList.column3 = column3
                            addPosToList.column4 = column4
                            addPosToList.column5 = column5
                            addPosToList.time = time

                            // The first data row has nothing to compare against and gets speed
                            // "0". A row whose latitude is empty also makes the next row get "0".
                            if (lastLatitude.isEmpty()) {
                                addPosToList.speed = "0"
                            } else {
                                val oldLocation = Location("OldLocation")

                                oldLocation.latitude = lastLatitude.toDouble()
                                oldLocation.longitude = lastLongitude.toDouble()

                                val newLocation = Location("NewLocation")
                                newLocation.latitude = latitude.toDouble()
                                newLocation.longitude = longitude.toDouble()

                                // Both timestamps must follow yyyy-MM-dd HH:mm:ss:SSS, with the
                                // milliseconds after a colon.
                                val lastDate = AppUtils.parseDate(
                                    lastDateTime,
                                    "yyyy-MM-dd HH:mm:ss:SSS"
                                )
                                val latDate = AppUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss:SSS")

                                // distanceTo gives the distance between the two points in metres.
                                val meter = newLocation.distanceTo(oldLocation)

                                // abs makes the order of the two timestamps irrelevant, and
                                // dividing the millisecond difference by 1000 gives seconds as a
                                // Float.
                                val sec = Math.abs(lastDate.time - latDate.time) / 1000.0f

                                // Metres per second to km/h, rounded.
                                val speed = if (sec != 0f) {
                                    // For example, 100 m in 5 s is 20 m/s, and 20 × 3.6 gives 72
                                    // km/h. It is stored as "72.0" because the rounded Long is
                                    // turned into a Double. Two rows with the same time get 0.0
                                    // instead of a division by zero.
                                    Math.round(meter / sec * 3.6).toDouble()
                                } else {
                                    0.0
                                }

                                addPosToList.speed = "" + speed
                            }
                            dataList.add(addPosToList)
                            // The previous-row values move on after every row, including the
                            // first.
                            lastDateTime = time
                            lastLatitude = latitude
                            lastLongitude = longitude
                        }

                        val parentFilePathManual =
                            ContextWrapper(App.instance).filesDir.absolutePath + File.separator + "speedLogManual.csv"
                        val backupFileManual = File(parentFilePathManual)
                        // Deleting and recreating the file makes writing start from an empty file.
                        // A failed createNewFile is only printed, and writing still goes ahead.
                        if (backupFileManual.exists()) {
                            backupFileManual.delete()
                        }
                        if (!backupFileManual.exists()) {
                            try {
                                backupFileManual.createNewFile()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        for (i in 0 until dataList.size) {
                            // Rows are written one at a time in file order. A file with only a
                            // header produces no rows but still leads to the refresh below.
                            LocationListener2.writeLocationCsv(backupFileManual, dataList[i])
                        }
                        // Posting to the main looper runs the refresh on the main thread, whatever
                        // thread runs this task.
                        Handler(Looper.getMainLooper()).post(SpeedLogRefreshTask(captured as LocationListener2, 22))
                    } catch (ex: Exception) {
                        // The exception itself goes to ErrorNotifier kind 0 on the main thread,
                        // and speedLogManual.csv may then be partly written.
                        Handler(Looper.getMainLooper()).post(ErrorNotifier(0, captured as LocationListener2, ex))
                    }
                }
            }
        }
    }
}
