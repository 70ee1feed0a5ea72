/*
 * Handles three load outcomes for the source held in target. m reports the load with both times
 * unset through source.x.c. t reports it through source.x.e, stores a derived offset in source.Y
 * and then calls source.c(true). n reports the error through source.x.i, passes it to lm5.U with a
 * fixed message, calls source.c(true) and returns ud3.q. Each method casts target to b11 and the
 * loadable to er3, and builds a fresh wy2 for its report.
 */
package unnamed

import androidx.appcompat.view.menu.MenuBuilder
import com.google.firebase.analytics.connector.AnalyticsConnector
import androidx.appcompat.view.menu.MenuPresenter
import androidx.core.view.ContentInfoCompat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.ContentInfo
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.activities.location.maplocation.ActMapLocation
import com.bellezo.app.activities.onboarding.ActOnboardingAddFavPlace
import com.bellezo.app.activities.onboarding.buddyflow.ActShareBuddyFlow
import com.bellezo.app.activities.otomesssage.OtoMessagePlayer
import com.bellezo.app.activities.shareeta.ActShareETA
import com.bellezo.app.activities.sos.ActSosButtonCancel
import com.bellezo.app.eventbus.messages.PastScreenLabelAdded
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyResponse
import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyResult
import com.bellezo.app.framework.getbuddy.GetBuddyResponse
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.helper.Constant
import velretor.com.blellibrary.clever.CleverTapConstant
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CompletableFuture
import retrofit2.HttpException

/**
 * ExoPlayer's time-offset load callbacks (library internal), moved out of MultiTargetHandler.
 */
class ExoTimeOffsetLoadCallback(@JvmField val target: Any?) : LoadCallback {

    // Reports a cancelled or failed-and-released load with no timing data.
    override fun m(loadable: bz2, elapsedMs: Long, durationMs: Long, released: Boolean) {
        // Every method casts the same way, so a loadable that is not an er3 throws
        // ClassCastException before anything is reported.
        val parsingLoadable = loadable as er3<*>
        val source = target as b11
        // A new wy2 is made on each callback rather than shared between them.
        val loadEventInfo = wy2()
        // -9223372036854775807L marks an unset time
        source.x.c(loadEventInfo, parsingLoadable.c, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L)
    }

    /**
     * Unlike m, this path writes source.Y and calls source.c(true).
     */
    override fun t(loadable: bz2, elapsedMs: Long, durationMs: Long) {
        val parsingLoadable = loadable as er3<*>
        val source = target as b11
        val loadEventInfo = wy2()
        source.x.e(loadEventInfo, parsingLoadable.c)
        // The stored offset is the loaded value minus the load's elapsed time.
        source.Y = (parsingLoadable.f as Long) - elapsedMs
        // Y is written before this call, so any code it runs can read the new offset.
        source.c(true)
    }

    // A failure is reported, logged, and the source continues as if resolved; the returned value
    // is the load's retry decision.
    override fun n(loadable: bz2, error: IOException, errorCount: Int): uy2 {
        val parsingLoadable = loadable as er3<*>
        val source = target as b11
        val loadEventInfo = wy2()
        // The trailing true is passed on every failure, whatever errorCount is.
        source.x.i(loadEventInfo, parsingLoadable.c, error, true)
        lm5.U("Failed to resolve time offset.", error)
        // The source carries on the same way t does, apart from Y, which keeps its earlier value.
        source.c(true)
        // The same ud3.q is returned for every failure, so errorCount does not change the result.
        return ud3.q
    }

}
