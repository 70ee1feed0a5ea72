/*
 * Applies one PlaybackUpdate to a PlayerImpl. Each update counts down the player's pending
 * operation acknowledgements and carries forward discontinuity and play-when-ready reasons. Only
 * when no acknowledgements remain is the new info published: source holders take their own
 * timelines, masking resets when the timeline empties, and the discontinuity position is computed
 * before updatePlaybackInfo.
 */
package unnamed

import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.labellocation.LocationEditAddressFragment
import com.bellezo.app.eventbus.messages.BuddyStartEndDrivePush
import com.bellezo.app.eventbus.messages.DeletedBuddyCloseScreen
import com.bellezo.app.eventbus.messages.RefreshBuddySafetyPermissionStatus
import com.bellezo.app.eventbus.messages.RefreshTripBaseCountPerBuddy
import com.bellezo.app.eventbus.messages.RefreshTripTrip
import com.bellezo.app.eventbus.messages.UpdateTripObjectAfterChange
import com.bellezo.app.framework.ETALocationRequest
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.InsightBaseModel
import com.bellezo.app.framework.insights.viewmodels.SharedInsightsViewModel
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.notificationmodel.BuddyDriveAlertData
import com.bellezo.app.fragments.insights.BuddyInsightsFragment
import com.bellezo.app.fragments.insights.InsightsMainFragment
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.fragments.loginphoneverification.LoginPhoneVerificationFragment
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.CrashScreenActionType
import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.NotificationType

/**
 * ExoPlayer playback info update (library internal; the library's own copy runs inside its jar). Moved out of UiEventTask kind 8.
 */
class PlaybackInfoUpdateTask(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        // === Playback info update ===
        val player = target as PlayerImpl
        val update = payload as PlaybackUpdate
        // Acknowledged operations come off the pending count. For example, 3 pending and 2
        // acknowledged leaves 1, so this update is held back until a later one brings the count to
        // 0.
        player.pendingOperationAcks -= update.operationAcks
        val remainingAcks = player.pendingOperationAcks
        // These pending fields stay set across held-back updates, so a discontinuity from an
        // earlier update is still reported when the count reaches 0; the latest reason replaces
        // older ones.
        if (update.hasPositionDiscontinuity) {
            player.pendingDiscontinuityReason = update.discontinuityReason
            player.pendingDiscontinuity = true
        }
        if (update.hasPlayWhenReadyChangeReason) {
            player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
        }
        if (remainingAcks == 0) {
            val newTimeline = update.playbackInfo.timeline
            // Only a change from a non-empty to an empty timeline clears the masking window index
            // and position.
            if (!player.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                player.maskingWindowIndex = -1
                player.maskingWindowPositionMs = 0L
            }
            if (!newTimeline.isEmpty()) {
                // Child timeline i goes to source holder i, and the check requires both lists to
                // have the same size before any assignment.
                val timelines = (newTimeline as MultiTimeline).timelines.asList()
                StateChecks.check(timelines.size == player.sourceHolders.size)
                for (index in 0 until timelines.size) {
                    (player.sourceHolders[index] as SourceHolder).timeline = timelines[index]
                }
            }
            var positionDiscontinuity = true
            // unset time marker
            var discontinuityPositionUs = -9223372036854775807L
            if (player.pendingDiscontinuity) {
                // When the period is the same and the update starts where the player already is,
                // no discontinuity is reported. For example, start 5000000 µs and position 5000000
                // µs.
                if (update.playbackInfo.periodId.equals(player.playbackInfo.periodId)
                    && update.playbackInfo.startPositionUs == player.playbackInfo.positionUs
                ) {
                    positionDiscontinuity = false
                }
                if (positionDiscontinuity) {
                    // For a non-ad period in a non-empty timeline, the position is made
                    // window-relative. For example, start 2000000 plus positionInWindowUs 500000
                    // gives 2500000 µs. Otherwise the raw start position is used.
                    if (!newTimeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                        val info = update.playbackInfo
                        val periodId = info.periodId
                        val startPositionUs = info.startPositionUs
                        val periodUid = periodId.periodUid
                        val period = player.period
                        // getPeriodByUid fills the shared player.period in place, and the next
                        // line reads it, so this call must come first.
                        newTimeline.getPeriodByUid(periodUid, period)
                        discontinuityPositionUs = startPositionUs + period.positionInWindowUs
                    } else {
                        discontinuityPositionUs = update.playbackInfo.startPositionUs
                    }
                }
            } else {
                // With no pending discontinuity, nothing is reported and the position keeps its
                // initial value.
                positionDiscontinuity = false
            }
            // Only the flag is cleared before publishing; both reason fields keep their values
            // until a later update overwrites them.
            player.pendingDiscontinuity = false
            // Publishes the new info with the carried-forward play-when-ready and discontinuity
            // reasons, the computed flag and the computed position.
            player.updatePlaybackInfo(
                update.playbackInfo,
                1,
                player.pendingPlayWhenReadyChangeReason,
                positionDiscontinuity,
                player.pendingDiscontinuityReason,
                discontinuityPositionUs,
                -1,
                false
            )
        }
    }
}
