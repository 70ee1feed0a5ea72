/*
 * Starts the contacts permission request for the share-buddy flow screen. For kind 10, target is
 * taken as that screen. A PermissionRequest of kind 1 is given the contacts permission list, the
 * screen as its activity and a PermissionAndNavigationAction of kind 2 on the same screen as its
 * callback, and is then sent. Any other kind does nothing.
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
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.SpotlightView
import com.takusemba.spotlight.Target
import io.reactivex.disposables.Disposable

/** Asks for the contacts permission for the share-buddy flow (kind 10 of MultiTargetHandler, which nothing of the app builds). */
class ShareBuddyContactsPermission(@JvmField var target: Any?, @JvmField val kind: Int) {
    /**
     * Can be called more than once; each call builds and sends a new request from the current
     * target.
     */
    fun requestContactsPermission() {
        when (kind) {
            10 -> {
                // target is a var, so the screen is read at call time. A null or other-typed
                // target throws here, before any request is built.
                val shareBuddyFlow = target as ActShareBuddyFlow
                // A fresh request is made on each call, so no fields from an earlier call carry
                // over.
                val permissionRequest = PermissionRequest(1)
                permissionRequest.permissions = Constant.PermissionEnum.CONTACTS.permissionList
                permissionRequest.activity = shareBuddyFlow
                // The callback is built on the same screen that is set as the activity.
                permissionRequest.callback = PermissionAndNavigationAction(shareBuddyFlow, 2)
                // Sent last, after the permissions, activity and callback have all been set on it.
                permissionRequest.request()
            }
        }
    }
}
