/*
 * Acts as one multi-purpose callback object whose fixed `kind` code and mutable `target` object
 * decide what each interface method does: most methods cast `target` to the type their branch
 * expects and act on it, so `target` must hold that type before the callback fires or the cast
 * throws ClassCastException. The constructors pair a kind with a target, some building the target
 * themselves. `showSpotlight` turns a list of SpotlightModel entries into Spotlight library
 * targets, starts the overlay, and stores the running Spotlight in `target`. The remaining
 * callbacks do several jobs: Retrofit callbacks complete a CompletableFuture, result callbacks
 * refresh screens or post purchase events, and `obtain()` hands out one shared kind-0 instance.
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

/**
 * The same two fields serve every implemented interface, so which interface method is meaningful
 * for an instance depends on what was stored in `target`, not on how the instance is referenced.
 */
class MultiTargetHandler :
    SingleCallback, ContentBuilderCallback,
    Callback<Any?>, AnalyticsEventListener, io.github.inflationx.viewpump.FallbackViewCreator,
    BottomSheetListener, PurchaseListener,
    SosActionListener, AddFamilyListener,
    com.google.android.gms.maps.GoogleMap.CancelableCallback
{

    // Dispatch code checked by the `when` blocks in showLocationSpotlight, bottomSheetHide,
    // onSuccess, onError and onResult; a kind matching no numbered branch takes the `else` branch,
    // so the kind-0 instance from obtain() casts `target` to AddAddressDialog in onSuccess.
    @JvmField
    val kind: Int

    // Public and reassignable; showSpotlight overwrites it with the Spotlight it starts, replacing
    // whatever the constructor stored.
    @JvmField
    var target: Any? = null

    // Leaves `target` null, which is how obtain() builds the shared instance before showSpotlight
    // fills it.
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // Kind 25 with a fresh, empty ArrayDeque as its target.
    constructor() {
        kind = 25
        target = ArrayDeque<Any?>()
    }

    // Kind 1 wraps an inflater factory so onCreateView can forward view creation to it.
    constructor(factory: LayoutInflater.Factory) {
        kind = 1
        target = factory
    }

    // Kind 22 creates a platform ContentInfo.Builder from the clip and source; build, setExtras,
    // setLinkUri and setFlags all forward to it.
    constructor(clip: ClipData, source: Int) {
        kind = 22
        target = ContentInfo.Builder(clip, source)
    }

    // Builds one library Target per SpotlightModel, each with its own inflated overlay card, then
    // shows them in list order on the activity's decor view after a fade-in. The callback is
    // handed to every target's listener and to the Next button.
    fun showSpotlight(activity: Activity?, targets: ArrayList<*>, spotlightCallback: SpotlightCallback) {
        val spotlightTargets = ArrayList<Target>()
        // An empty list returns before anything is inflated; a null activity skips both the loop
        // and the display block, so nothing is shown.
        if (targets.isEmpty()) return
        if (activity != null) {
            for (target in targets) {
                // Every element must be a SpotlightModel; any other type makes this cast throw.
                target as SpotlightModel
                val frameLayout = FrameLayout(activity)
                // Inflating with a non-null root attaches the layout and returns that root, so
                // `overLayout` is the new FrameLayout and the lookups below search its children.
                val overLayout = LayoutInflater.from(App.appContext)
                    .inflate(R.layout.spotlight_target_layout, frameLayout)

                val close = overLayout.findViewById<ImageView>(R.id.imgCloseSpotLight)
                if (target.isShowCloseButton) {
                    close.visibility = View.VISIBLE
                } else {
                    close.visibility = View.GONE
                }

                // The close button's listener receives this handler and the activity along with
                // its code 10.
                close.setOnClickListener(
                    SwitchingClickListener2(10, this, activity)
                )

                val next = overLayout.findViewById<TextView>(R.id.txtNext)
                next.typeface = FontLoader.getFont(R.font.manrope_bold, activity)
                next.text = target.buttonTitle
                // The Next button gets the model and the caller's callback, so stepping forward is
                // driven from the card itself.
                next.setOnClickListener(MultiActionClickListener(this, target, spotlightCallback, 8))

                // The semibold face is applied to both the title and the description.
                val boldFont = FontLoader.getFont(R.font.manrope_semibold, activity)

                val title = overLayout.findViewById<TextView>(R.id.txtTitle)
                title.typeface = boldFont
                title.text = target.title

                val description = overLayout.findViewById<TextView>(R.id.txtDescription)
                description.typeface = boldFont
                // An empty description is hidden instead of leaving a blank line in the card.
                if (target.description.isEmpty()) {
                    description.visibility = View.GONE
                } else {
                    description.visibility = View.VISIBLE
                    description.text = target.description
                }

                val lnrMain = overLayout.findViewById<LinearLayout>(R.id.lnrMain)
                // Worked example: with a 40px by 100px view on a density-2 screen, 10dp is 20px,
                // so the default passes 60 from the height, then 120 from the width, with 16px
                // (8dp) as the third value.
                var roundedRectangle = target.roundedRectangle
                if (roundedRectangle == null) {
                    // default highlight: the target view plus a small padding
                    roundedRectangle = RoundedRectangle(
                        target.view!!.height.toFloat() + AppUtils.dpToPx(10f, activity),
                        target.view!!.width.toFloat() + AppUtils.dpToPx(10f, activity), AppUtils.dpToPx(8f, activity), 0
                    )
                }

                // Intro cards are centred in the overlay with 16dp side margins; other cards are
                // placed by SpotlightLayoutListener once the overlay has been laid out and sizes
                // exist.
                if (target.isIntro) {
                    val paramLmain = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )

                    paramLmain.setMargins(
                        AppUtils.dpToPx(16f, activity).toInt(), 0,
                        AppUtils.dpToPx(16f, activity).toInt(), 0
                    )

                    paramLmain.gravity = Gravity.CENTER
                    lnrMain.layoutParams = paramLmain
                } else {
                    overLayout.viewTreeObserver.addOnGlobalLayoutListener(
                        SpotlightLayoutListener(overLayout, target, lnrMain)
                    )
                }

                // Hiding the overlay hides only the card; the target still joins the tour.
                if (target.isShowOverlay) {
                    overLayout.visibility = View.VISIBLE
                } else {
                    overLayout.visibility = View.GONE
                }

                val myTarget: Target
                // Map markers have no view to measure, so the anchor comes from the stored marker
                // screen point; without markerPoints the view path is used, and `target.view!!`
                // throws if the view is also null.
                if (target.isCarIconOnMap && target.markerPoints != null) {
                    val builder = Target.Builder().apply {
                        anchor = PointF(
                            target.markerPoints!!.x.toFloat(),
                            target.markerPoints!!.y.toFloat()
                        )
                        shape = roundedRectangle!!
                        overlay = overLayout
                    }
                    // Target is constructed directly from the builder's fields, so the effect
                    // keeps the builder's default while the listener ties the step to the caller's
                    // callback.
                    myTarget = Target(
                        builder.anchor, builder.shape, builder.effect, builder.overlay,
                        SpotlightTargetListener(spotlightCallback, target)
                    )
                } else {
                    val builder = Target.Builder().apply {
                        val view: View = target.view!!
                        val point = IntArray(2)
                        // Window coordinates. Example: a view at (100, 300) that is 80px wide and
                        // 40px high gets the anchor (140, 320).
                        view.getLocationInWindow(point)
                        // anchor at the centre of the target view
                        val x = point[0] + view.width / 2f
                        val y = point[1] + view.height / 2f
                        anchor = PointF(x, y)
                        shape = roundedRectangle!!
                        overlay = overLayout
                    }
                    myTarget = Target(
                        builder.anchor, builder.shape, builder.effect, builder.overlay,
                        SpotlightTargetListener(spotlightCallback, target)
                    )
                }
                spotlightTargets.add(myTarget)
            }
        }
        activity?.let {
            val myBuilder = Spotlight.Builder().apply {
                // These library defaults are partly replaced below by the themed colour, a 10 ms
                // duration and a decelerating interpolator.
                duration = Spotlight.Builder.DEFAULT_DURATION
                interpolator = Spotlight.Builder.DEFAULT_ANIMATION
                backgroundColor = Spotlight.Builder.DEFAULT_OVERLAY_COLOR
            }

            if (spotlightTargets.isEmpty()) {
                throw IllegalArgumentException("targets should not be empty. ")
            }

            myBuilder.targets = spotlightTargets.toTypedArray<Target>()
            val backgroundColor = androidx.core.content.ContextCompat.getColor(activity, R.color.spotlight_color)
            myBuilder.backgroundColor = backgroundColor
            myBuilder.duration = 10
            myBuilder.interpolator = DecelerateInterpolator(1f)
            // The overlay view is drawn in the same colour that the builder holds, and the event
            // listener is bound to that view.
            val overlayView = SpotlightView(activity, backgroundColor)
            val anchor = SpotlightEventListener(overlayView)
            myBuilder.listener = anchor

            val targetArray = myBuilder.targets
            if (targetArray == null) {
                throw IllegalArgumentException("targets should not be null. ")
            }

            // The window's decor view is passed as the container, so the overlay is placed above
            // the activity's whole view tree.
            val container = activity.window
                .decorView as ViewGroup
            val mySpotlight = myBuilder.run {
                Spotlight(overlayView, targetArray, myBuilder.duration, myBuilder.interpolator, container, anchor)
            }

            // Keeps the running Spotlight in `target`; on the shared instance this replaces the
            // previous tour.
            target = mySpotlight
            val spotListener = Spotlight.StartListener(mySpotlight)
            // Fades the overlay from transparent to opaque using the builder's duration and
            // interpolator, and hands the animator's events to a StartListener for this Spotlight.
            val holeAnimator = ObjectAnimator.ofFloat(overlayView, "alpha", 0f, 1f)
            holeAnimator.duration = myBuilder.duration
            holeAnimator.interpolator = myBuilder.interpolator
            holeAnimator.addListener(spotListener)
            holeAnimator.start()
        }
    }

    // Kind 6 resolves the selected address on the map screen. Every other kind expects a
    // BuddyUpdateCallback whose `secondary` is the buddies map fragment, and offers at most one
    // step highlighting the current user's pin.
    fun showLocationSpotlight() {
        when (kind) {
            6 -> {
                val mapLocation = target as ActMapLocation
                ActMapLocation.resolveSelectedAddress(mapLocation)
            }
            else -> {
                val request = target as BuddyUpdateCallback
                val fragment = request.secondary as BuddiesMapFragment
                // An 8dp corner size for the highlight shape.
                val whiteRoundRectangle = AppUtils.dpToPx(8f, App.appContext!!)
                val targets = ArrayList<SpotlightModel>()

                // Only a pin that exists and is shown (visible through its whole parent chain)
                // becomes a target; the request's flag decides whether the close button appears.
                val frameLayout = fragment.findBuddyById(App.getUserId())
                val showClose = request.flag
                if (frameLayout != null && frameLayout.pinView.isShown()) {
                    targets.add(
                        SpotlightModel().apply {
                            view = frameLayout.pinView
                            title = "Location of You and Your Family"
                            description =
                                "Click on each member to explore more."
                            buttonTitle = "Next"
                            isShowCloseButton = showClose
                            isTop = false
                            // Pads the pin by 30dp rather than the 10dp default. On a density-2
                            // screen, a 48px pin gets 48 + 60 = 108.
                            roundedRectangle = RoundedRectangle(
                                frameLayout.pinView.height.toFloat() + AppUtils.dpToPx(
                                    30f,
                                    App.appContext!!
                                ),
                                frameLayout.pinView.width.toFloat() + AppUtils.dpToPx(
                                    30f,
                                    App.appContext!!
                                ), whiteRoundRectangle, 0
                            )
                        }
                    )
                }

                // With no visible pin, the fragment is told the tour finished so its flow
                // continues; otherwise the shared obtain() instance runs the tour, not this
                // handler.
                if (targets.isEmpty()) {
                    fragment.onSpotlightFinished()
                } else {
                    obtain().showSpotlight(
                        fragment.getBaseActivity(),
                        targets,
                        FamilyLocationSpotlightCallback(
                            fragment
                        )
                    )
                }
            }
        }
    }

    // The camera animations of kinds 6 and 29 end here: a finished one takes the spotlight step,
    // a cancelled one the sheet-hide step.
    override fun onFinish() = showLocationSpotlight()

    override fun onCancel() = bottomSheetHide()

    override fun bottomSheetExpanded() {}

    // Kind 6 resolves the address here too, so a cancelled camera move ends the same way as a
    // finished one for that screen.
    override fun bottomSheetHide() {
        when (kind) {
            3 -> {

            }
            6 -> {
                val mapLocation = target as ActMapLocation
                ActMapLocation.resolveSelectedAddress(mapLocation)
            }
        }
    }

    // Result handler. Kind 9 reports a purchase outcome, kind 11 fills the share-ETA list, and
    // every other kind fills the nearby-places dialog.
    override fun onSuccess(value: Any?) {
        when (kind) {
            9 -> {
                // The value is cast only as a check; the posted event carries the
                // membership-screen flag read from the DialogMemberShipClass target, and nothing
                // is posted without a subscriber.
                value as CommonClass
                if (EventBusHelper.hasSubscriber(
                        PurchaseCompleted::class.java
                    )
                ) EventBusHelper.post(
                    PurchaseCompleted().apply {
                        this.isNeedToOpenMemberShipScreen =
                            (target as DialogMemberShipClass).isNeedToOpenMemberShipScreen
                    }
                )
            }
            11 -> {
                val response = value as GetBuddyResponse?
                val shareEta = target as ActShareETA
                // The selected list is hidden first and shown again only for non-empty data, so a
                // null response, null data or an empty list leaves it hidden.
                shareEta.selectedEtaLayout.visibility = View.GONE
                if (response != null && response.data != null) {
                    if (response.data!!.size > 0) {
                        shareEta.selectedEtaLayout.visibility = View.VISIBLE
                        val adapter = shareEta.selectedEtaAdapter
                        adapter.items = response.data
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                val response = value as FourSquareNearbyResponse?
                val nearbyScreen = target as AddAddressDialog
                // The dialog is dismissed before the response is examined, whatever the response
                // holds.
                nearbyScreen.postDismiss()
                // Matches are added to the dialog's existing places list, which the adapter is
                // then given, so earlier entries stay in it.
                val nearByAddressList = nearbyScreen.places as ArrayList<FourSquareNearbyResult>
                if (response != null) {
                    for (i in 0..<response.resultList.size) {
                        val nearByAddress: FourSquareNearbyResult = response.resultList[i]
                        // Inclusive limit. Example: distances 400, 1000 and 1500 keep the first
                        // two.
                        if (nearByAddress.distance <= 1000) {
                            nearByAddressList.add(nearByAddress)
                        }
                    }
                    Collections.sort(nearByAddressList, LocationSortComparator(8))
                    val adapter = nearbyScreen.placesAdapter
                    adapter.items = nearByAddressList
                    adapter.notifyDataSetChanged()
                }
                nearbyScreen.labelEdit.hint = App.appContext!!.resources.getString(R.string.label_address_hint)
                // Decided from the list itself, so a null response with an empty list hides the
                // section.
                if (nearByAddressList.isEmpty()) {
                    nearbyScreen.nearByPlaceLayout.visibility = View.GONE
                } else {
                    nearbyScreen.nearByPlaceLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    // Opens the membership flow from the dashboard with the add-on push screen source and the
    // notification tap source; `target` must be ActDashboard.
    override fun onSuccess() {
        val dialogMemberShip = DialogMemberShipClass()
        dialogMemberShip.screenSourceEnum =
            CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.ADD_ON_PUSH
        dialogMemberShip.actionSource =
            CleverTapConstant.MembershipModule.MembershipTappedSourceEnum.NOTIFICATION.message
        val pushNavigation = PushNavigationClass()
        (target as ActDashboard).navigateWithMembership(pushNavigation, dialogMemberShip)
    }

    // Kind 9 posts the same event as on success, so subscribers hear about both outcomes; kind 11
    // ignores errors; every other kind only dismisses the dialog.
    override fun onError(error: Throwable) {
        when (kind) {
            9 -> {
                if (EventBusHelper.hasSubscriber(
                        PurchaseCompleted::class.java
                    )
                ) EventBusHelper.post(PurchaseCompleted().apply {
                    this.isNeedToOpenMemberShipScreen =
                        (target as DialogMemberShipClass).isNeedToOpenMemberShipScreen
                })
            }
            11 -> {

            }
            else -> {
                (target as AddAddressDialog).postDismiss()
            }
        }
    }

    // Kind 11 collects the subscription in the share-ETA screen's disposables; the other kinds
    // drop it.
    override fun onResult(disposable: Disposable) {
        when (kind) {
            9 -> {

            }
            11 -> {
                (target as ActShareETA).disposables.add(disposable)
            }
            else -> {

            }
        }
    }

    override fun requestContactsPermission() {
        when (kind) {
            else -> {

            }
        }
    }

    override fun onNameChanged(name: String) {}

    // OkHttp counts codes 200 to 299 as successful. A success completes the future with the body,
    // which may be null; any other code completes it with an HttpException that carries the
    // response.
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val successful = response.raw().isSuccessful
        val future: CompletableFuture<Any?> = target as CompletableFuture<Any?>
        if (successful) {
            future.complete(response.body())
            return
        }
        future.completeExceptionally(HttpException(response))
    }

    // Transport and conversion failures reach the same future, so its waiter sees a body, an
    // HttpException or this throwable.
    override fun onFailure(call: Call<Any?>, error: Throwable) {
        (target as CompletableFuture<Any?>).completeExceptionally(error)
    }

    // Builds an AddContactSheet for the activity in buddy mode, with a kind-3 MultiCallback bound
    // to the same activity.
    override fun openAddFamily() {
        val activity = target as ActAddFamilyConnections
        AddContactSheet(
            activity, Constant.AddContactType.BUDDY, MultiCallback(activity, 3), 0
        )
    }

    // Builds the platform ContentInfo and wraps it as the compat type.
    override fun build(): ContentInfoCompat {
        return ContentInfoCompat.toContentInfoCompat((target as ContentInfo.Builder).build())
    }

    override fun setExtras(extras: Bundle) {
        (target as ContentInfo.Builder).setExtras(extras)
    }

    override fun setLinkUri(uri: Uri) {
        (target as ContentInfo.Builder).setLinkUri(uri)
    }

    override fun setFlags(flags: Int) {
        (target as ContentInfo.Builder).setFlags(flags)
    }

    // The parent is ignored. Without attributes null is returned, leaving view creation to the
    // caller; otherwise the wrapped factory decides.
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        if (attrs != null) {
            return (target as LayoutInflater.Factory).onCreateView(name, context, attrs)
        }
        return null
    }

    // Removing the pending runnable first means repeated calls move the deadline instead of
    // queueing several timeouts; it fires 5000 ms after the last call.
    override fun scheduleTimeout() {
        val sosActivity = target as ActSosButtonCancel
        val handler = sosActivity.mainHandler
        val runnable = sosActivity.timeoutRunnable
        // restart the timeout
        handler.removeCallbacks(runnable)
        sosActivity.mainHandler.postDelayed(runnable, 5000)
    }

    // With an instant alert pending, the location is sent at once and not stored; otherwise it is
    // kept for a later send.
    override fun onLocationUpdate(lastLocation: Location) {
        val sosActivity = target as ActSosButtonCancel
        if (sosActivity.instantAlert) {
            ActSosButtonCancel.sendSosAlert(lastLocation)
            return
        }
        sosActivity.lastLocation = lastLocation
    }

    override fun onJsonReceived(json: String) {}

    // Forwards every bundle under a fixed origin and event name.
    override fun onEvent(bundle: Bundle) {
        (target as AnalyticsConnector).logEvent("clx", "_ae", bundle)
    }

    // CLEAR_TOP with SINGLE_TOP reuses an existing dashboard and removes the activities above it,
    // then this SOS screen finishes.
    override fun finishToDashboard() {
        val sosActivity = target as ActSosButtonCancel
        val intent = Intent(sosActivity, ActDashboard::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        sosActivity.startActivity(intent)
        sosActivity.finish()
    }

    companion object {
        @JvmField
        var instance: MultiTargetHandler? = null

        @JvmStatic
        fun obtain(): MultiTargetHandler {
            synchronized(MultiTargetHandler::class.java) {
                return instance ?: MultiTargetHandler(0).also {
                    instance = it
                }
            }
        }
    }
}
