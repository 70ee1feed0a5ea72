/*
 * Updates a DatePicker's columns from its calendar values. run walks the column indexes N, M and O
 * from last to first and maps each position to a calendar field through DatePicker.V. A column's
 * range is bounded by R and S only while every column handled before it matched them exactly.
 * After the first mismatch, the range falls back to T's actual minimum and maximum. A changed
 * range is passed to datePicker.a, and then the column's current value and its VerticalGridView
 * selection are set from T.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.location.LocationManager
import android.os.Handler
import android.os.Messenger
import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import androidx.leanback.widget.GridLayoutManager
import androidx.leanback.widget.VerticalGridView
import androidx.leanback.widget.picker.DatePicker
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.otomesssage.ActOtoMessage
import com.bellezo.app.activities.otomesssage.AudioMessageBottomSheet
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import java.lang.ref.ReferenceQueue
import java.util.Date
import java.util.concurrent.ScheduledExecutorService
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.proxy.BleProxy.TripType

/**
 * Leanback DatePicker column range update (library internal), moved out of CancelableTask kind 10.
 */
class DatePickerColumnsTask(@JvmField val target: Any) : Runnable {

    override fun run() {
        val datePicker = target as DatePicker
        var isMin = true
        var isMax = true
        val dims = intArrayOf(datePicker.N, datePicker.M, datePicker.O)
        var i = dims.size - 1
        while (i >= 0) {
            // A negative entry is skipped, so a picker that lacks one of these columns still goes
            // through the others.
            if (dims[i] < 0) {
                i--
                continue
            }
            val calField: Int =
                DatePicker.V[i]
            val pickerCols = datePicker.c
            val col = if (pickerCols == null) null else pickerCols[dims[i]] as DateColumn?
            //  Adjust picker's columns data if min, max values of calendar have been updated
            var needUpdatePickerCol = false
            // Suppose T and R agree on the first field handled: the next column's minimum still
            // comes from R. Once they differ on one field, every column after it takes
            // T.getActualMinimum instead.
            if (isMin) {
                val minValue = datePicker.R[calField]
                if (minValue != col!!.minValue) {
                    col.minValue = minValue
                    needUpdatePickerCol = true
                }
            } else {
                val minValue: Int = datePicker.T.getActualMinimum(calField)
                if (minValue != col!!.minValue) {
                    col.minValue = minValue
                    needUpdatePickerCol = true
                }
            }
            if (isMax) {
                val maxValue: Int = datePicker.S.get(calField)
                if (maxValue != col.maxValue) {
                    col.maxValue = maxValue
                    needUpdatePickerCol = true
                }
            } else {
                val maxValue: Int = datePicker.T.getActualMaximum(calField)
                if (maxValue != col.maxValue) {
                    col.maxValue = maxValue
                    needUpdatePickerCol = true
                }
            }
            //  Check if current date in picker is contained in min, max range
            isMin = isMin and (datePicker.T[calField] == datePicker.R[calField])
            isMax = isMax and (datePicker.T[calField] == datePicker.S[calField])
            // a is called only when the minimum or the maximum really changed.
            if (needUpdatePickerCol) {
                //  Update pickers columns
                datePicker.a(dims[i], col)
            }
            val colIndex = dims[i]
            val userTime: Int = datePicker.T[calField]
            val pickerCol = datePicker.c[colIndex] as DateColumn
            // The list is moved only when the value differs. Its position counts from the column's
            // minimum, so a value of 7 with minimum 1 selects row 6.
            if (pickerCol.currentValue != userTime) {
                pickerCol.currentValue = userTime
                val listView =
                    datePicker.b[colIndex] as VerticalGridView?
                listView?.setSelectedPosition(userTime - (datePicker.c[colIndex] as DateColumn).minValue)
            }
            i--
        }
    }
}
