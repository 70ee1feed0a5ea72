/*
 * Combines several callback roles in one class, and the constructor values decide what each role
 * does. onSuccess writes the flag to messaging preferences. onClick either cancels an SOS with the
 * flag (kind 1) or sends a buddy status update built from the flag. run computes map bounds for a
 * drive score screen and posts them to the main thread. Each role casts the context to the type it
 * needs, so a context of the wrong type fails with a ClassCastException when that role is called.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.sos.ActSosButtonCancel
import com.bellezo.app.framework.commonclass.CommonRequest
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Handles dialog button clicks, stores the proxy retention flag on success and
 * updates the drive score map bounds.
 */
class DialogConfirmListener(val context: Any, val proxyRetention: Boolean, val kind: Int) :
    DialogButtonCallback, DialogButtonHandler, OnSuccessListener<Void>, Runnable {

    public override fun onSuccess(result: Void?) {
        MiscUtils.getMessagingPreferences(context as Context).edit().also {
            it.putBoolean("proxy_retention", proxyRetention)
            it.apply()
        }
    }

    override fun onClick(materialDialog: MaterialDialog, dialogAction: DialogAction) {
        when (kind) {
            1 -> {
                context as ActSosButtonCancel
                // The dialog is dismissed before cancelSos runs, so it closes whatever the cancel
                // does next.
                materialDialog.dismiss()
                context.cancelSos(proxyRetention)
            }
            else -> {
                context as BaseFragment

                val action = BuddyTripListener(context, 0)
                val activity = context.getBaseActivity() as ActBase

                val requestParam = CommonRequest()
                requestParam.userId = App.getUserId()
                if (proxyRetention) {
                    requestParam.status = "1"
                } else {
                    requestParam.status = "0"
                }

                // Without a connection, nothing is sent and no loading indicator is shown.
                if (activity.checkInternetConnection()) {
                    activity.showLoading()
                    // The request runs on the io scheduler, and its result reaches
                    // BuddyUpdateCallback on the main thread. The callback also receives the flag
                    // and a BuddyTripListener created with 0.
                    ApiClient.getInstance().api()
                        .updateBuddyStatus(
                            requestParam.userId,
                            requestParam.status
                        )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(BuddyUpdateCallback(activity, proxyRetention, action))
                }
            }
        }
    }

    override fun run() {
        context as ActMyDriveScore
        // The bounds start from the trip's start and end coordinates. The !! calls throw if the
        // trip response or any of those four values is null.
        val bound = LatLngBounds.Builder().apply {
            this.include(LatLng(context.tripResponse!!.startlatitude!!.toDouble(), context.tripResponse!!.startlongitude!!.toDouble()))
            this.include(LatLng(context.tripResponse!!.endlatitude!!.toDouble(), context.tripResponse!!.endlongitude!!.toDouble()))
        }
        // ActivityTask with 22 is posted to the main thread before the path points are added, so
        // it may run while the bounds here are still being built.
        Handler(Looper.getMainLooper()).post(ActivityTask(context, 22))

        // Each path point widens the bounds, so the final box covers the start, the end and the
        // whole path.
        for (k in 0..<context.pathPoints.size) {
            bound.include(LatLng(context.pathPoints.get(k).latitude, context.pathPoints.get(k).longitude))
        }

        // The builder itself is passed along with the flag to the main thread, not a built
        // LatLngBounds.
        Handler(Looper.getMainLooper()).post(DriveScoreBoundsTask(context, proxyRetention, bound))
    }
}
