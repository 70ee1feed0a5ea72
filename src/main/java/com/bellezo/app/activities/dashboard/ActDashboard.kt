package com.bellezo.app.activities.dashboard

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.onboarding.ActOnboardingAddFavPlace
import com.bellezo.app.eventbus.messages.MapReady
import com.bellezo.app.eventbus.messages.OpenDriveScreenFromLog
import com.bellezo.app.eventbus.messages.OtherScreenOpenType
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.eventbus.messages.RefreshNotificationCount
import com.bellezo.app.eventbus.messages.RefreshNotificationIconProfile
import com.bellezo.app.fragments.insights.InsightsMainFragment
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.Constant.BackUpOptionEnum
import com.bellezo.app.framework.notificationhistory.NotificationHistoryClass
import com.bellezo.app.framework.notificationhistory.NotificationHistoryResponse
import com.bellezo.app.otozenmap.AppMapFragment
import com.bellezo.app.service.BackUpService
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.ThreadMode
import unnamed.ApiClient
import unnamed.BuddiesMapFragment
import unnamed.CallbackHolder
import unnamed.DispatchRunnable4
import unnamed.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import unnamed.InAppUpdaterHelper
import unnamed.LayoutBinding
import unnamed.MapRouteDrawer
import unnamed.MultiActionRunnable
import unnamed.PrefsHelper
import unnamed.PushNotificationRunnable
import unnamed.SafetyFragment
import unnamed.ProfileFragment
import unnamed.DashboardFragment

/**
 * Main screen: a fragment container with the bottom menu (family map, drives, insights, safety,
 * settings, plan). Every push, deep link and in-app route ends here and is sent on to one of the tabs.
 * The family map is the root; every other tab is put on the back stack above it, so back returns
 * to the map and [DashboardMenuSyncListener] keeps the menu highlight in step.
 */
class ActDashboard : ActBase() {

    enum class MenuIcon { BUDDIES, MY_TRIP, INSIGHTS, BEFORE_TRIP, PROFILE, PLAN }

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Refreshes the family map; the map fragment pushes it back 20 s on every fetch, so it runs
     * only once the map has been idle that long.
     */
    val deferredRefreshTask = Runnable { refreshDashboard() }

    lateinit var buddiesLayout: View
    lateinit var myTripLayout: View
    lateinit var insightsLayout: View
    lateinit var beforeTripLayout: View
    lateinit var profileLayout: View
    lateinit var planLayout: View
    lateinit var buddiesIcon: ImageView
    lateinit var myTripIcon: ImageView
    lateinit var insightsIcon: ImageView
    lateinit var beforeTripIcon: ImageView
    lateinit var profileIcon: ImageView
    lateinit var planIcon: ImageView

    /** Unread other-notifications; the family map's bell is lit when it is not 0. */
    var notificationCount = 0

    /** Opens the settings screens whose result the dashboard waits for (favourite places). */
    val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { refreshDashboard() }

    override fun onCreate(inBundle: Bundle?) {
        super.onCreate(inBundle)
        setContentView(R.layout.act_dashboard)
        buddiesLayout = findViewById(R.id.lnrBuddies)
        myTripLayout = findViewById(R.id.lnrMyTrip)
        insightsLayout = findViewById(R.id.lnrInsights)
        beforeTripLayout = findViewById(R.id.lnrBeforeTrip)
        profileLayout = findViewById(R.id.lnrProfile)
        planLayout = findViewById(R.id.lnrPlan)
        buddiesIcon = findViewById(R.id.imgBuddies)
        myTripIcon = findViewById(R.id.imgMyTrip)
        insightsIcon = findViewById(R.id.imgInsights)
        beforeTripIcon = findViewById(R.id.imgBeforeTrip)
        profileIcon = findViewById(R.id.imgProfile)
        planIcon = findViewById(R.id.imgPlan)
        // The drives lists load once the hidden map that draws their route snapshots is ready.
        val snapshotMap = supportFragmentManager.findFragmentById(R.id.snapshotMap) as AppMapFragment
        snapshotMap.getMapAsync { map ->
            App.instance.activityTracker = LayoutBinding(MapRouteDrawer(map, snapshotMap), HashSet<String>(),
                ConcurrentHashMap.newKeySet<String>(), ArrayDeque<Any>(), null, null, null, null, null,
                ConcurrentHashMap.newKeySet<String>(), null, 3).apply {
                pendingTasks = ArrayDeque<Any>(); bitmapSourceImageIndex = HashSet<String>(); executor = PublishSubject.create<Any>()
            }
            EventBusHelper.post(MapReady().apply { message = "OnMapReady" })
        }
        buddiesLayout.setOnClickListener { openBuddiesScreen(PushNavigationClass()) }
        myTripLayout.setOnClickListener { openMyTripScreen(PushNavigationClass()) }
        insightsLayout.setOnClickListener { navigateToInsights(PushNavigationClass()) }
        beforeTripLayout.setOnClickListener { openBeforeTripScreen(PushNavigationClass()) }
        profileLayout.setOnClickListener { openProfileScreen(PushNavigationClass()) }
        planLayout.setOnClickListener { openPlanScreen() }

        supportFragmentManager.addOnBackStackChangedListener(DashboardMenuSyncListener(this))
        if (inBundle == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragContainer, BuddiesMapFragment(), BUDDIES_TAG)
                .commitNow()
        }
        selectMenuIcon(MenuIcon.BUDDIES)
        // Recreated (a rotation), the tab restored on top of the back stack is highlighted instead.
        DashboardMenuSyncListener(this).onBackStackChanged()
        fetchFcmToken()
        InAppUpdaterHelper(this)
        if (inBundle == null) {
            handlePushIntent(intent)
        }
        // Onboarding ends on the dashboard with this extra: the first favourite place is added over it.
        if (inBundle == null && intent.getBooleanExtra("isNeedToAddLocation", false)) {
            startActivity(Intent(this, ActOnboardingAddFavPlace::class.java))
        }
        // The onboarding exits that skip the paywall step (which removes the progress itself) end
        // here with CLEAR_ON_BOARDING_INTENT set: the progress goes, so no later start resumes it.
        if (PrefsHelper.getBoolean("CLEAR_ON_BOARDING_INTENT", false)) {
            PrefsHelper.remove("ONBOARDING_PROGRESS")
            PrefsHelper.remove("CLEAR_ON_BOARDING_INTENT")
        }
        // The Drive backup the user chose daily, weekly or monthly runs once it is due, as an
        // automatic run of BackUpService (no isAutoBackUp extra).
        val store = App.getBackUpStore()
        val days = mapOf(BackUpOptionEnum.DAILY to 1L, BackUpOptionEnum.WEEKLY to 7L, BackUpOptionEnum.MONTHLY to 30L)
            .entries.firstOrNull { it.key.backUpOptionValue == store.backUpOption }?.value
        if (days != null && System.currentTimeMillis() - store.driveBackupTime >= TimeUnit.DAYS.toMillis(days)) {
            startService(Intent(this, BackUpService::class.java))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handlePushIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Back from the notification list (which marks what it showed seen), the bell follows.
        countUnreadNotifications()
        // A deep link stored by the app is routed once the dashboard is showing.
        val screen = App.instance.appsFlyScreen
        if (screen.screenType.isNotEmpty()) {
            mainHandler.post(DispatchRunnable4(13, this, screen))
        }
    }

    override fun onDestroy() {
        mainHandler.removeCallbacks(deferredRefreshTask)
        super.onDestroy()
    }

    /**
     * Routes a notification tap: CleverTap pushes carry push_info_type, a location request (type
     * 60) asks to send the current location, a stored history entry opens that drive, so does the
     * app's own trip-end notification (its tripData), the person's id opens the family map on that
     * person (their drive, with its UUID), and a trip UUID alone opens the drives tab.
     */
    fun handlePushIntent(intent: Intent?) {
        val extras = intent?.extras ?: return
        val pushId = extras.getString("push_id")
        if (!pushId.isNullOrEmpty() && extras.getString("type") != "60") {
            markNotificationSeen(pushId)
        }
        val history = intent.getSerializableExtra("notificationHistory") as NotificationHistoryClass?
        val trip = intent.getSerializableExtra("tripData") as MyTripOtozenResponse?
        when {
            !extras.getString("push_info_type").isNullOrEmpty() ->
                mainHandler.post(PushNotificationRunnable(this, intent, 1))
            extras.getString("type") == "60" ->
                mainHandler.post(MultiActionRunnable(this, extras.getString("userBuddyId"), intent, 1))
            history != null -> mainHandler.post(DispatchRunnable4(16, this, history))
            // The app's own trip-end notification carries the drive: it opens above the drives tab.
            trip != null -> {
                openMyTripScreen(PushNavigationClass())
                startActivity(Intent(this, ActMyDriveScore::class.java).putExtra("tripOtozen", trip))
            }
            !extras.getString("userBuddyId").isNullOrEmpty() -> {
                val pnc = PushNavigationClass()
                pnc.userBuddyId = extras.getString("userBuddyId")
                pnc.type = extras.getString("type") ?: ""
                pnc.UUID = extras.getString("UUID") ?: ""
                pnc.alarmId = extras.getString("alarm_id") ?: ""
                pnc.isFromOSPushCenter = true
                openBuddiesScreen(pnc)
            }
            !extras.getString("UUID").isNullOrEmpty() ->
                mainHandler.post(PushNotificationRunnable(this, intent, 0))
        }
    }

    fun selectMenuIcon(icon: MenuIcon) {
        buddiesIcon.isSelected = icon == MenuIcon.BUDDIES
        myTripIcon.isSelected = icon == MenuIcon.MY_TRIP
        insightsIcon.isSelected = icon == MenuIcon.INSIGHTS
        beforeTripIcon.isSelected = icon == MenuIcon.BEFORE_TRIP
        profileIcon.isSelected = icon == MenuIcon.PROFILE
        planIcon.isSelected = icon == MenuIcon.PLAN
    }

    fun openBuddiesScreen(pnc: PushNavigationClass?) {
        val fm = supportFragmentManager
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        selectMenuIcon(MenuIcon.BUDDIES)
        val fragment = fm.findFragmentByTag(BUDDIES_TAG) as BuddiesMapFragment?
        if (fragment != null && pnc != null) {
            fragment.setPushNavigation(pnc, true)
        }
    }

    fun openMyTripScreen(pnc: PushNavigationClass) {
        val fragment = DashboardFragment()
        fragment.pushNavigation = pnc
        showTab(fragment, "MY_TRIP FRAGMENT", MenuIcon.MY_TRIP)
    }

    fun navigateToInsights(pnc: PushNavigationClass) {
        val fragment = InsightsMainFragment()
        fragment.pushNavigation = pnc
        showTab(fragment, "INSIGHTS FRAGMENT", MenuIcon.INSIGHTS)
    }

    fun openBeforeTripScreen(pnc: PushNavigationClass) {
        val fragment = SafetyFragment()
        fragment.pushNavigation = pnc
        showTab(fragment, "BEFORE TRIP FRAGMENT", MenuIcon.BEFORE_TRIP)
    }

    fun openProfileScreen(pnc: PushNavigationClass) {
        val fragment = ProfileFragment()
        fragment.pushNavigation = pnc
        showTab(fragment, "PROFILE FRAGMENT", MenuIcon.PROFILE)
    }

    /**
     * The plan tab: no page of its own stands in the code; it offers the membership (the paywall,
     * or a paying member's fresh user fetch), as DashboardRunnable 15 does, over the tab shown.
     */
    fun openPlanScreen() {
        navigateWithMembership(PushNavigationClass(), DialogMemberShipClass())
    }

    /**
     * Puts [fragment] above the family map; a tab opened again replaces the one shown. The map is
     * hidden, not replaced, so its view (and the fetches it holds) lives on under the tab.
     */
    private fun showTab(fragment: Fragment, tag: String, icon: MenuIcon) {
        val fm = supportFragmentManager
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fm.beginTransaction()
            .hide(fm.findFragmentByTag(BUDDIES_TAG)!!)
            .add(R.id.fragContainer, fragment, tag)
            .addToBackStack(tag)
            .commit()
        selectMenuIcon(icon)
    }

    /** Fetches the family again when the map is showing. */
    fun refreshDashboard() {
        val fragment = supportFragmentManager.findFragmentByTag(BUDDIES_TAG) as BuddiesMapFragment?
        if (fragment != null && fragment.isAdded) {
            fragment.fetchBuddies(false)
        }
    }

    /** Shows the crash, SOS or location-request dialog of a single notification. */
    fun showNotification(response: NotificationHistoryResponse, type: String) {
        val handler = CallbackHolder(this, 5)
        handler.onSuccess(response)
    }

    /** Posted as the app comes to the front and as trip alerts arrive. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshNotificationCount) {
        countUnreadNotifications()
    }

    /**
     * The notification status call answers how many other-notifications are unread; the family
     * map's bell follows the count (RefreshNotificationIconProfile).
     */
    fun countUnreadNotifications() {
        val request = CommonRequest()
        request.userId = App.getUserId()
        // Logged out (the dashboard of a session that ended): no one's notifications to count.
        if (request.userId.isEmpty()) return
        ApiClient.getInstance().getService().syncNotifications(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                notificationCount = status.data.otherCount.toIntOrNull() ?: 0
                EventBusHelper.post(RefreshNotificationIconProfile())
            }, { it.printStackTrace() })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OtherScreenOpenType?) {
        DispatchRunnable4(12, this, event).run()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: PurchaseCompleted) {
        DispatchRunnable4(14, this, event).run()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OpenDriveScreenFromLog) {
        DispatchRunnable4(17, this, event).run()
    }

    companion object {
        const val DEFAULT_STATE = 0
        const val BUDDIES_TAG = "BUDDIES FRAGMENT"
    }
}
