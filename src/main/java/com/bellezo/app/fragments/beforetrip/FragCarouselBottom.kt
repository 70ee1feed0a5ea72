/*
 * Shows a horizontally paged carousel of cards chosen by a CarouselType and, on buddy screens,
 * filled in with one buddy's data. refreshCarousel parses the JSON in App.carouselInfo, finds the
 * entry keyed by the type string, picks one random card from each group, repeats the list, and
 * hands that same list to the adapter. It then schedules auto-scroll after autoScrollDelay and
 * sets the CTA button text. A scroll listener records the settled page in currentIndex, which
 * setCtaText and updateCarouselSpeed read. onCarouselClick logs a CleverTap event, then opens
 * membership navigation, a buddy dialog or a video depending on the type, while lifecycle
 * callbacks cancel and repost the auto-scroll runnable.
 */
package com.bellezo.app.fragments.beforetrip

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.DummyEvent
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.carouselData.Carousel
import com.bellezo.app.framework.carouselData.CarouselData
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import com.bellezo.app.helper.Constant.MemberShipType
import com.bellezo.app.helper.Constant.WistiaVideos
import kotlin.random.Random
import velretor.com.blellibrary.clever.CleverTapConstant
import androidx.recyclerview.widget.PagerSnapHelper
import org.json.JSONArray
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.BuddyListAdapter
import unnamed.CancelableTask
import unnamed.CarouselBottomBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.CarouselItemViewHolder
import unnamed.CleverTapTracker
import unnamed.DispatchHolder
import unnamed.EventBusHelper
import unnamed.ScreenClickListener
import org.greenrobot.eventbus.Subscribe

class FragCarouselBottom : BaseFragment() {

    /**
     * Set in onCreateView and read through safe calls everywhere, so calls made before the view
     * exists do nothing to the UI.
     */
    var binding: CarouselBottomBinding? = null
    var adapter: BuddyListAdapter? = null
    /**
     * Index of the page that was fully visible when scrolling last came to rest; setCtaText and
     * updateCarouselSpeed read it, and each new view starts it at 0.
     */
    var currentIndex = 0
    /**
     * The adapter receives this same instance as its items, so in-place changes made by
     * updateCarouselSpeed are what the adapter binds on its next rebind.
     */
    val carouselItems = ArrayList<CarouselData?>()
    var buddy: GetBuddyData? = null
    /**
     * The type's string is the key looked up in the carousel JSON; with null, refreshCarousel only
     * clears the items.
     */
    var carouselType: CarouselType? = CarouselType.NONE
    /**
     * Bound to the main looper, so the auto-scroll runnable runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val autoScrollDelay = 10000L // 10 seconds
    /**
     * Posted and removed by identity, so every removeCallbacks below cancels this exact instance.
     */
    val autoScrollRunnable = CancelableTask(this, 16)

    /**
     * Each type string must match a key in an object of the App.carouselInfo JSON array for that
     * screen to show cards; NONE looks up the literal key "NONE".
     */
    enum class CarouselType(val type: String) {
        FAMILY_SCREEN("family_screen"),
        BUDDY_SCREEN_DURING_TRIP("buddy_screen_during_trip"),
        BUDDY_SCREEN_STATIONARY("buddy_screen_stationary"),
        BUDDY_SCREEN_WHILE_DRIVING("buddy_screen_while_driving"),
        USER_TRIP_DETAILS_SCREEN("user_trip_details_screen"),
        BUDDY_TRIP_DETAILS_SCREEN("buddy_trip_details_screen"),
        SPEEDING_ALERT_SCREEN("speeding_alert_screen"),
        NOTIFY_ME_FOR_BUDDY_SCREEN("notify_me_for_buddy_screen"),
        EMERGENCY_CRASH_RESPONSE_SCREEN("emergency_crash_response_screen"),
        SOS_BUTTON_SCREEN("sos_button_screen"),
        PHONE_USAGE_SCREEN("phone_usage_screen"),
        CALENDAR_REMINDER_SCREEN("calendar_reminder_screen"),
        USER_WDS_SCREEN("user_wds_screen"),
        USER_DRIVES_SCREEN("user_drives_screen"),
        BUDDY_WDS_SCREEN("buddy_wds_screen"),
        BUDDY_DRIVES_SCREEN("buddy_drives_screen"),
        FAMILY_INSIGHT_SCREEN("family_insight_screen"),
        NONE("NONE")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CarouselBottomBinding.inflate(inflater, container, false)
        currentIndex = 0

        binding?.txtCTAButtonMain?.setOnClickListener(ScreenClickListener(this, 29))

        adapter = BuddyListAdapter(DispatchHolder(this, 0))
        binding?.recyclerView?.setAdapter(adapter)

        // Snapping leaves one page fully in view when scrolling stops, which is what the idle
        // check below reads.
        PagerSnapHelper().attachToRecyclerView(binding?.recyclerView)

        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast requires a LinearLayoutManager on the RecyclerView; any other
                    // layout manager throws ClassCastException here.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val position  = layoutManager.findFirstCompletelyVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION) {
                        // This return leaves onScrollStateChanged only, so a missing adapter or
                        // item list skips the index update.
                        val adapterSize = adapter?.items?.size ?: return
                        // The modulo keeps the index within the adapter's item count; for example,
                        // position 5 with 303 items gives 5.
                        val realIndex = position % adapterSize
                        currentIndex = realIndex
                        setCtaText(realIndex)
                    }
                }
            }
        })

        // A finger going down cancels the pending auto-scroll so it cannot move the list under the
        // user's drag. Returning false leaves the touch to the RecyclerView, so swiping still
        // works. This listener does not repost the runnable.
        binding?.recyclerView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        handler.removeCallbacks(autoScrollRunnable)
                    }
                }
                return false
            }
        })
        // Runs after the adapter is attached so the adapter can receive the items; carouselType
        // and buddy must already be set, as newInstance does.
        refreshCarousel()
        return binding?.root
    }

    fun refreshCarousel() {
        // Clearing first means every early exit below leaves the list empty rather than holding
        // old cards.
        carouselItems.clear()
        carouselType?.type?.let {
            val carouselInfo = App.carouselInfo
            // This return leaves refreshCarousel itself because let is inline, so nothing below
            // runs when there is no carousel JSON.
            if (carouselInfo.isNullOrEmpty()) return
            // A string that is not a JSON array throws JSONException out of this method.
            val cleverTapCallback = JSONArray(carouselInfo)
            var carouselList: Any? = null
            var isShowCta = false
            // Find the entry for this carousel type and whether it shows the CTA button
            for (index in 0 until cleverTapCallback.length()) {
                val entry = cleverTapCallback.getJSONObject(index)
                val map = entry
                // Only the first object holding the key is used; a missing is_show_cta flag counts
                // as false.
                if (map.has(it)) {
                    carouselList = entry.get(it)
                    if (map.has("is_show_cta")) {
                        isShowCta = entry.getBoolean("is_show_cta")
                    } else {
                        isShowCta = false
                    }
                    break
                }
            }
            if (isShowCta == true) {
                // The CTA button shows whenever the flag is true, except on the speeding alert
                // screen for a user whose AppUtils.hasFullAccess() returns true.
                if (carouselType != CarouselType.SPEEDING_ALERT_SCREEN || AppUtils.hasFullAccess() == false) {
                    binding?.txtCTAButtonMain?.visibility = View.VISIBLE
                } else {
                    binding?.txtCTAButtonMain?.visibility = View.GONE
                }
            } else {
                binding?.txtCTAButtonMain?.visibility = View.GONE
            }
            // When no entry matched, carouselList is null and its string is "null", which Gson
            // parses to null, so the block below is skipped.
            val carouselList1 = Gson().fromJson<ArrayList<Carousel?>>(
                carouselList.toString().toString(),
                object : TypeToken<ArrayList<Carousel?>>() {}.type
            )

            if (carouselList1 != null) {
                    // Shuffling the groups randomizes card order; each group then adds one random
                    // card, and groups whose data is null or empty add none.
                    carouselList1.shuffle()
                    for (carousel in carouselList1) {
                        carousel?.data?.takeIf { it.isNotEmpty() }?.let { data ->
                            val randomCarouselItem = data[Random.nextInt(data.size)]
                            randomCarouselItem?.let { carouselItems.add(it) }
                        }
                    }

                // flatten builds a new list of 100 copies before addAll, so the list is never read
                // while it is being appended to. For example, 3 picked cards become 3 + 300 = 303
                // items, which gives a long run of pages to scroll through.
                val repeatedItems = List(100){ carouselItems}.flatten()
                carouselItems.addAll(repeatedItems)

                adapter?.apply {
                    items = carouselItems as ArrayList<Any?>
                    this.buddy = this@FragCarouselBottom.buddy
                    notifyDataSetChanged()
                }
                // After the repeat step, one picked card already yields 101 items, so auto-scroll
                // starts whenever at least one card was picked.
                if (carouselItems.size >= 2) {
                    // Removing before posting keeps at most one pending auto-scroll post.
                    handler.removeCallbacks(autoScrollRunnable)
                    handler.postDelayed(autoScrollRunnable, autoScrollDelay)
                }
                setCtaText(0)
            }

        }
    }

    /**
     * isCtaClicked separates a tap on the CTA button from a tap on a card, which matters only for
     * the user-side types below.
     */
    fun onCarouselClick(carouselData: CarouselData?, isCtaClicked: Boolean) {
        val properties = HashMap<String, String>()
        val dialogMemberShipClass = DialogMemberShipClass()
        // MEMBERSHIP is the fallback source for NONE and for a null type.
        var screenSource = CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.MEMBERSHIP
        dialogMemberShipClass.actionSource =
            CleverTapConstant.MembershipModule.MembershipTappedSourceEnum.CAROUSEL.message
        if (carouselType != null) {
            when (carouselType) {
                CarouselType.FAMILY_SCREEN -> screenSource =
                    CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.FAMILY_SCREEN

                CarouselType.USER_WDS_SCREEN -> screenSource =
                    CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.MY_TRIP

                CarouselType.USER_TRIP_DETAILS_SCREEN -> screenSource =
                    CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.MY_TRIP_DETAIL_SCREEN

                CarouselType.USER_DRIVES_SCREEN -> screenSource =
                    CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.MY_DRIVE_SCORE

                CarouselType.EMERGENCY_CRASH_RESPONSE_SCREEN -> screenSource =
                    CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.EMERGENCY_CRASH_RESPONSE

                CarouselType.SOS_BUTTON_SCREEN -> screenSource =
                    CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.SOS_BUTTON_SCREEN

                CarouselType.PHONE_USAGE_SCREEN -> screenSource =
                    CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.PHONE_USAGE

                CarouselType.CALENDAR_REMINDER_SCREEN -> screenSource =
                    CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.CALENDAR_REMINDER

                CarouselType.SPEEDING_ALERT_SCREEN -> screenSource =
                    CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.SPEEDING_ALERTS

                CarouselType.BUDDY_WDS_SCREEN -> screenSource =
                    CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.BUDDY_TRIP

                CarouselType.BUDDY_TRIP_DETAILS_SCREEN -> screenSource =
                    CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.BUDDY_TRIP_DETAIL_SCREEN

                CarouselType.BUDDY_DRIVES_SCREEN -> screenSource =
                    CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.BUDDY_DRIVE_SCORE

                CarouselType.BUDDY_SCREEN_DURING_TRIP -> screenSource =
                    CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.BUDDY_LIVE_TRIP_SCREEN

                CarouselType.BUDDY_SCREEN_STATIONARY -> screenSource =
                    CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.BUDDY_LIVE_STATIONARY_SCREEN

                CarouselType.BUDDY_SCREEN_WHILE_DRIVING -> screenSource =
                    CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.BUDDY_LIVE_WHILE_DRIVING_SCREEN

                CarouselType.NOTIFY_ME_FOR_BUDDY_SCREEN -> screenSource =
                    CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.BUDDY_NOTIFY_ME

                else -> {}
            }
        }

        properties["source"] = screenSource.message
        // Each tracking property is added only when its value exists; the same title and buddy id
        // also go to the dialog object.
        carouselData?.title?.let {
            properties["carousel_message"] = it
            dialogMemberShipClass.carouselMessage = it
        }
        buddy?.let {
            properties["buddy_identity"] = it.userBuddyId
            dialogMemberShipClass.buddyIdentity = it.userBuddyId
        }

        // A null membership type is reported as FREE.
        val currentMemberType: String = when (App.getMembershipType() ?: MemberShipType.FREE) {
            MemberShipType.FREE -> CleverTapConstant.MembershipModule.CurrentMembershipTypeEnum.FREE.message
            MemberShipType.PURCHASER -> CleverTapConstant.MembershipModule.CurrentMembershipTypeEnum.PURCHASER.message
            MemberShipType.ADDON -> CleverTapConstant.MembershipModule.CurrentMembershipTypeEnum.ADDON.message
            else -> CleverTapConstant.MembershipModule.CurrentMembershipTypeEnum.FREE.message
        }
        properties["user_membership_type"] = currentMemberType

        CleverTapTracker.getInstance()?.track(
            CleverTapConstant.CleverTapModule.USER,
            properties,
            CleverTapConstant.UserModule.UserEvents.CAROUSEL_CLICKED
        )
        // The dialog object is complete only from here on, so routing must come after this
        // assignment.
        dialogMemberShipClass.screenSourceEnum = screenSource
        // On user-side types a card tap opens membership navigation; a CTA tap does something only
        // on the speeding alert screen, where it plays a video. Buddy types open the buddy dialog
        // for either kind of tap, and NONE or null falls back to membership navigation.
        when (carouselType) {
            CarouselType.FAMILY_SCREEN,
            CarouselType.USER_WDS_SCREEN,
            CarouselType.USER_TRIP_DETAILS_SCREEN,
            CarouselType.USER_DRIVES_SCREEN,
            CarouselType.EMERGENCY_CRASH_RESPONSE_SCREEN,
            CarouselType.SOS_BUTTON_SCREEN,
            CarouselType.PHONE_USAGE_SCREEN,
            CarouselType.CALENDAR_REMINDER_SCREEN,
            CarouselType.SPEEDING_ALERT_SCREEN -> {
                if(!isCtaClicked) {
                    navigateWithMembership(PushNavigationClass(), dialogMemberShipClass)
                } else{
                    if (carouselType == CarouselType.SPEEDING_ALERT_SCREEN) {
                        AppUtils.showWistiaVideoDialog(
                            WistiaVideos.SPEEDING_ALERTS_FEATURE.videoLink,
                            requireActivity(),
                            CleverTapConstant.UserModule.WatchVideoSourceEnum.SPEEDING_ALERTS_SCREEN
                        )
                    }
                }
            }

            CarouselType.BUDDY_WDS_SCREEN,
            CarouselType.BUDDY_TRIP_DETAILS_SCREEN,
            CarouselType.BUDDY_DRIVES_SCREEN,
            CarouselType.BUDDY_SCREEN_DURING_TRIP,
            CarouselType.BUDDY_SCREEN_STATIONARY,
            CarouselType.BUDDY_SCREEN_WHILE_DRIVING,
            CarouselType.NOTIFY_ME_FOR_BUDDY_SCREEN -> showBuddyDialog(buddy, dialogMemberShipClass)

            else -> navigateWithMembership(PushNavigationClass(), dialogMemberShipClass)
        }
    }

    fun updateCarouselSpeed(showCarSpeed: Boolean) {
        carouselItems.forEach {
            if (it != null && (it.title?.contains("@carSpeed") == true || it.description?.contains("@carSpeed") == true)) {
                val result = AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH)
                // The second value of the unit pair picks between the rounded raw speed and the
                // rounded miles-to-km conversion. The first value is then appended after a space,
                // so a rounded speed of 40 with unit label U becomes "40 U".
                it.speed = if (result.second as Boolean) "${AppUtils.parseRoundedInt(buddy?.carSpeed)}" else "${
                    AppUtils.convertMilesToKmRounded(buddy?.carSpeed)
                }"
                it.speed = it.speed + " " + result.first
                it.isShowCarSpeed = showCarSpeed
            }
        }
        // This is null when the page at currentIndex is not bound, and in that case only the data
        // is updated.
        val viewHolder = binding?.recyclerView?.findViewHolderForAdapterPosition(currentIndex) as? CarouselItemViewHolder
        if (viewHolder != null) {
            val carouselData = viewHolder.owner.items[currentIndex] as CarouselData?
            if (carouselData?.speed?.isNotEmpty() == true) {
                // The title comes from carouselItems, the same list as the adapter's items, so it
                // still holds the raw placeholders.
                val title = carouselItems[currentIndex]?.title ?: ""
                val buddyName = if (buddy != null) AppUtils.getFirstName(buddy?.name) else ""
                val buddyFamilyType = carouselType?.type
                val result = AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH)
                val buddySpeed = if (result.second as Boolean == true)
                    "${AppUtils.parseRoundedInt(buddy?.carSpeed)}"
                else
                    "${AppUtils.convertMilesToKmRounded(buddy?.carSpeed)}"

                val formatMessageWithSpeed = title.replace("@carSpeed", buddySpeed + " " + result.first).replace("@buddyName", buddyName)
                // With the speed hidden, "@carSpeed" becomes the words "car speed"; "@buddyName"
                // becomes the buddy's first name either way, or nothing when there is no buddy.
                // Only the title view is rewritten here.
                val formatMessage = if (showCarSpeed) formatMessageWithSpeed else title.replace("@carSpeed", "car speed").replace("@buddyName", buddyName)
                (viewHolder.binding as BuddyListAdapter.CarouselItemBinding).title.setText(formatMessage)
            } else {
                val buddyFamilyType = carouselType?.type
            }
        }    }

    /**
     * Positions past the end of carouselItems leave the button text unchanged.
     */
    fun setCtaText(position: Int) {
        if (position < carouselItems.size) {
            val buddyName = if (buddy != null) AppUtils.getFirstName(buddy?.name) else ""

            // A null card gives null here, and a null membership type gives an empty string; both
            // end up as empty button text.
            var ctaFree: String? = carouselItems[position]?.let { it ->
                when (App.getMembershipType()) {
                    MemberShipType.FREE -> it.ctaFreeUser ?: ""
                    MemberShipType.PURCHASER -> it.ctaPurchaserUser ?: ""
                    MemberShipType.ADDON -> it.ctaAddonUser ?: ""
                    else ->  ""
                }
            }
            binding?.txtCTAButtonMain?.setText(ctaFree?.replace(newValue = buddyName, oldValue = "@buddyName") ?: "")
        }
    }

    @Subscribe
    fun onEvent(message: DummyEvent) {
    }
    /**
     * Unregistering here pairs with the registration in onAttach.
     */
    override fun onDetach() {
        super.onDetach()
        EventBusHelper.unregister(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBusHelper.register(this)
    }

    /**
     * Cancelling here stops auto-scroll from running while the fragment is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(autoScrollRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Matches the check in refreshCarousel, so resuming with no cards schedules nothing.
        if (carouselItems.size >= 2) {
            handler.removeCallbacks(autoScrollRunnable)
            handler.postDelayed(autoScrollRunnable, autoScrollDelay)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any pending post so it cannot run after the view is gone.
        handler.removeCallbacks(autoScrollRunnable)
    }

    companion object {
        /** A carousel of the given type, about the given buddy (null for the user's own screens). */
        @JvmStatic
        fun newInstance(type: CarouselType, buddy: GetBuddyData?): FragCarouselBottom {
            // Both fields are set directly on the instance before any view exists, so the first
            // onCreateView sees them.
            val fragment = FragCarouselBottom()
            fragment.carouselType = type
            fragment.buddy = buddy
            return fragment
        }
    }
}
