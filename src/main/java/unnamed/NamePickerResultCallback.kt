/*
 * Delivers the name picker's activity result to the sheet that asked for it. The incoming value is
 * cast to ActivityResult, and the target is cast to NamePickerSheet. When the sheet has a name
 * callback, the sheet is closed first and then the callback gets the "name" extra. When the sheet
 * has no callback, it is only closed and the result is dropped.
 */
package unnamed

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import android.app.Activity
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.activities.location.labellocation.ActAddLocation
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.membership.ActCancelSubscription
import com.bellezo.app.activities.restore.ActRestore
import com.bellezo.app.activities.trip.ActFavPlaces
import com.bellezo.app.activities.trip.ActMyPark
import com.bellezo.app.fragments.notification.ActOtherNotificationList
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyResponse
import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyResult
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.getuser.GetUserData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.formatOrdinalDate
import velretor.com.blellibrary.clever.CleverTapConstant
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import okhttp3.ResponseBody

/**
 * The name picker sheet's activity result, moved out of CallbackAdapter: nothing in this build
 * constructs it.
 */
class NamePickerResultCallback(@JvmField val target: Any?) : ActivityResultHandler<Any?> {

    override fun onResult(o: Any?) {
        // A null result, or one that is not an ActivityResult, throws here before the sheet is
        // touched.
        val result = o as ActivityResult
        // The target given at construction must implement NamePickerSheet.
        val sheet = target as NamePickerSheet
        if (sheet.nameCallback != null) {
            // Both callback paths close the sheet before the name is handed over.
            sheet.dismissSheet()
            val data = result.data
            // The caller always receives a result: the picked name, or an empty string when no
            // name came back.
            if (data != null && data.hasExtra("name")) {
                // getStringExtra returns null when the "name" extra holds a value that is not a
                // String, so the callback can receive null even though hasExtra was true.
                sheet.nameCallback!!.onNameResult(result.data!!.getStringExtra("name"))
                return
            }
            sheet.nameCallback!!.onNameResult("")
            return
        }
        sheet.dismissSheet()
    }
}
