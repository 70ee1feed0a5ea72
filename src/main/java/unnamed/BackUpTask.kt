/*
 * Runs one of several small jobs chosen by taskId, and each id reads target as a different type.
 * The jobs show toasts, sync the backup option and version numbers to the analytics profile, focus
 * a field, request a map, invoke a lambda, post an event bus message or resize a map layout. Each
 * id expects one specific target type. A mismatch throws ClassCastException at the cast.
 */
package unnamed

import android.graphics.Rect
import android.os.Trace
import android.view.View
import android.widget.EditText

import androidx.work.CoroutineWorker
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.material.carousel.CarouselLayoutManager
import com.journeyapps.barcodescanner.BarcodeView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.RefreshBuddyDetailFromPullModel
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.service.BackUpService

import kotlinx.coroutines.Job

import java.util.ArrayList
import java.util.HashMap

import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.ProfileEvents
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.UserEvents
import unnamed.CleverTapTracker as AnalyticsProvider

class BackUpTask(val target: Any, val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            2 -> {
                AppUtils.showToastOnMain(App.instance, (target as BaseModelClass).msg)
                return
            }
            3 -> {
                val backUpService = target as BackUpService
                AppUtils.showToastOnMain(App.instance, backUpService.getString(R.string.google_drive_failure_message))
                return
            }
            8 -> {
                val backUpOption = target as String
                // some becomes true when the tracker is null, nothing is stored, or the stored
                // value differs from target. For example, stored "off" with target "daily" pushes
                // both the event and the profile update, while stored "daily" pushes nothing.
                var some = false
                val tracker = AnalyticsProvider.getTracker()
                val other2: Any? = tracker?.getProperty("back_up_option")

                if (other2 == null || other2 != backUpOption) {
                    some = true
                }
                other2.toString()
                if (some) {
                    val a2: MutableMap<String, Any> = HashMap()
                    a2["backup_status"] = backUpOption
                    AnalyticsProvider.getTracker()?.pushEvent(
                        CleverTapModule.PROFILE,
                        a2,
                        ProfileEvents.DAILY_AUTO_BACKUP_STATUS
                    )

                    val b2: MutableMap<String, Any> = HashMap()
                    b2["back_up_option"] = backUpOption
                    AnalyticsProvider.getTracker()?.pushProfile(b2, false)

                }
                return
            }
            9 -> {
                val tracker = AnalyticsProvider.getTracker()
                val other: Any? = tracker?.getProperty("app_global_version")
                var some1 = false
                var some2 = false
                val i = 6
                // Only an Int equal to 6 counts as current. Null, a missing tracker or any other
                // value sets some1.
                some1 = other == null || other != 6
                if (some1) {
                    val a2: MutableMap<String, Any> = HashMap()
                    val num = i

                    a2["app_global_version"] = num
                    // The old value is saved to prefs before the profile is overwritten. A non-Int
                    // or absent value saves 1 instead, so stored 5 saves 5 and stored null saves
                    // 1.
                    val valueOf2: Int? = if (other is Int) {
                        other
                    } else {
                        null
                    }
                    if (valueOf2 != null) {
                        PrefsHelper.putInt(valueOf2, "PREV_APP_GLOBAL_VERSION")
                    } else {
                        PrefsHelper.putInt(1, "PREV_APP_GLOBAL_VERSION")
                    }
                    AnalyticsProvider.getTracker()?.pushProfile(a2, false)
                }

                val tracker2 = AnalyticsProvider.getTracker()
                val other2: Any? = tracker2?.getProperty("ct_engagement_version")

                // This is the same check for ct_engagement_version against 9, and a non-Int saves
                // the fallback 4.
                some2 = other2 == null || other2 != 9

                if (some2) {
                    val a2: MutableMap<String, Any> = HashMap()
                    val num2 = 9

                    a2["ct_engagement_version"] = num2
                    val valueOf3: Int? = if (other2 is Int) {
                        other2
                    } else {
                        null
                    }
                    if (valueOf3 != null) {
                        PrefsHelper.putInt(valueOf3, "PREV_CT_ENGAGEMENT_VERSION")
                    } else {
                        PrefsHelper.putInt(4, "PREV_CT_ENGAGEMENT_VERSION")
                    }

                    AnalyticsProvider.getTracker()?.pushProfile(a2, false)
                }
                if (some1 || some2) {
                    val a2: MutableMap<String, Any> = HashMap()
                    val num = 6
                    val num2 = 9
                    a2["app_global_version"] = num
                    a2["ct_engagement_version"] = num2
                    // The previous values are read back after the writes above. A field that did
                    // not change therefore reports what an earlier change saved, or the default 1
                    // or 4. For example, stored 5 and 9 give prev_app_global_version 5, and
                    // prev_ct_engagement_version comes from older prefs or is 4.
                    val num3 = PrefsHelper.getInt("PREV_APP_GLOBAL_VERSION", 1)
                    val num4 = PrefsHelper.getInt("PREV_CT_ENGAGEMENT_VERSION", 4)
                    a2["prev_app_global_version"] = num3
                    a2["prev_ct_engagement_version"] = num4
                    val p = AnalyticsProvider.getTracker()
                    p?.pushEvent(CleverTapModule.USER, a2, UserEvents.CUSTOM_APP_VERSION_CHANGED)

                    return
                }
                return
            }
            15 -> {
                val editText = target as EditText
                editText.requestFocus()
                // Posting to the view's queue makes the runnable run on the UI thread after this
                // focus request.
                editText.post(MultiTaskRunnable(editText, 16))
                return
            }
            25 -> {
                val etaNearbyDialog = target as EtaNearbyDialog
                // The dialog itself is passed as the map-ready callback.
                etaNearbyDialog.mapFragment.getMapAsync(etaNearbyDialog)
                return
            }
            26 -> {
                (target as () -> Unit).invoke()
                return
            }
            28 -> {
                // Without a registered subscriber for this message class, the message is dropped.
                if (EventBusHelper.hasSubscriber(RefreshBuddyDetailFromPullModel::class.java)) {
                    EventBusHelper.post(target as RefreshBuddyDetailFromPullModel?)
                    return
                }
                return
            }
            else -> {
                // Every id not matched above, including unknown ones, is treated as a map layout
                // resize.
                val layoutReadyListener = target as MapLayoutReadyListener
                val buddiesMapFragment2 = layoutReadyListener.owner
                val coordinatorLayout = buddiesMapFragment2.mapLayout

                if (coordinatorLayout != null) {
                    val rect = Rect()
                    // bottomSheetLayout and mapContainer must be non-null whenever mapLayout is,
                    // or the !! throws.
                    buddiesMapFragment2.bottomSheetLayout!!.getGlobalVisibleRect(rect)
                    // i5 is the sheet's visible height minus 15dp converted to pixels.
                    val i5 = (rect.bottom - rect.top - AppUtils.dpToPx(15.0f, App.instance)).toInt()

                    if (!AppUtils.hasFullAccess()) {
                        val i7 = buddiesMapFragment2.mapContainer!!.height - i5
                        // The map height is the container height minus the sheet, but never below
                        // half the screen. For example, container 2000, i5 555 and screen 2200
                        // give 1445, while i5 1200 gives 800, which is raised to 1100.
                        val i6 = if (i7 <= AppUtils.getScreenHeight() / 2) AppUtils.getScreenHeight() / 2 else i7
                        coordinatorLayout.layoutParams.height = i6
                    } else {
                        val h = buddiesMapFragment2.mapContainer!!.height
                        coordinatorLayout.layoutParams.height = h
                    }

                    // The new height takes effect only after requestLayout.
                    coordinatorLayout.requestLayout()
                }
                return
            }
        }
    }


}
