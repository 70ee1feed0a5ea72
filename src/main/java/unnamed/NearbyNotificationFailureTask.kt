/*
 * Reports a failed attempt to set a nearby notification on the buddy detail screen. The target is
 * cast to BuddyDetailHolder, and its fragment drives every step. First a toast shows the
 * near_by_notification_fail text, then BuddiesMapFragment's failure handling runs, and finally the
 * fragment's views are reset and redrawn.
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

/**
 * Buddy detail's nearby-notification failure: toast, then views reset. Nothing in the app
 * constructs this kind. Moved out of BackUpTask kind 23.
 */
class NearbyNotificationFailureTask(val target: Any, val taskId: Int) : Runnable {

    override fun run() {
        // A target that is not a BuddyDetailHolder throws ClassCastException before anything is
        // shown.
        val buddyDetailHolder = target as BuddyDetailHolder
        val buddyDetailFragment = buddyDetailHolder.fragment
        AppUtils.showToastOnMain(buddyDetailFragment.getBaseActivity(), buddyDetailFragment.getString(R.string.near_by_notification_fail))
        BuddiesMapFragment.handleNotificationFailure(buddyDetailFragment)
        // Views are reset before refreshView runs, so the redraw reflects the reset state rather
        // than the failed attempt.
        buddyDetailFragment.resetViews()
        buddyDetailFragment.refreshView()
        return
    }
}
