/*
 * Base activity that the app's screens extend. On create it wraps the context with ViewPump,
 * registers with the event bus and stores a weak reference to itself in App.activityRef. On resume
 * it refreshes that reference, and on destroy it unregisters, hides its loading dialog and
 * disposes its subscriptions. Between those lifecycle points it offers shared helpers: one
 * reusable loading dialog, an internet check that posts a runnable when offline, membership-gated
 * navigation, and buddy and notification requests observed on the main thread. A buddy-error
 * helper either opens an SMS invite or starts a location permission request. Several helpers read
 * the current user id and membership type from App.
 */
package com.bellezo.app.activities.baseclass

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.splash.ActSplash
import com.bellezo.app.eventbus.messages.DummyEvent
import com.bellezo.app.eventbus.messages.ShowGPSEnableSettings
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.Constant
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import java.lang.ref.WeakReference
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyErrorType
import unnamed.ActionRunnable
import unnamed.ActivityResultListener
import unnamed.AlertDialogBuilder
import unnamed.ApiCallback2
import unnamed.ApiClient
import unnamed.AppLocationHelper
import unnamed.AppUtilities
import unnamed.AppUtils
import unnamed.BackPressCallback
import unnamed.BackgroundSchedulers
import unnamed.BuddyCallback
import unnamed.CallbackHandler
import unnamed.DialogActionListener2
import unnamed.Dispatchable
import unnamed.DispatchHolder
import unnamed.DisposableBag
import unnamed.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import unnamed.LoadingDialog
import unnamed.MapTypeSelectionDialog
import unnamed.PermissionRequest
import androidx.core.content.ContextCompat
import unnamed.ResultConsumer
import unnamed.TokenUploadListener
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.UpgradeClickListener

@SuppressLint("Registered")
open class ActBase : FragmentActivity(), Dispatchable {
    /**
     * Set to this activity in onCreate.
     */
    var activityInstance: ActBase? = null

    /**
     * Empty implementation of Dispatchable; override members stay open, so subclasses may replace
     * it.
     */
    override fun dispatch() {}
    /**
     * Created lazily by showLoading and set back to null by hideLoading after dismissal, so a show
     * after a hide builds a fresh dialog.
     */
    var loadingDialog: LoadingDialog? = null

    @JvmField var internetDialog: MaterialDialog? = null
    /**
     * Disposed in onDestroy unless it is already disposed.
     */
    @JvmField val disposables = DisposableBag(0)

    /**
     * Builds the dialog only when none exists and the activity is not finishing, then shows it
     * only if it is hidden, so two calls in a row give one visible dialog. Exceptions from
     * construction or show are printed and swallowed.
     */
    fun showLoading() {
        try {
            if (loadingDialog == null && !isFinishing)
                loadingDialog = LoadingDialog(this)
            if (loadingDialog != null && !loadingDialog!!.isShowing) {
                loadingDialog!!.show()
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * Dismisses and drops the dialog only while it is showing; a dialog that exists but is hidden
     * stays referenced. Errors are printed, not thrown.
     */
    fun hideLoading() {
        try {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
                loadingDialog = null
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    // Runs a task of this screen on its main thread (FixedLocationSaveObserver).
    fun runTask(task: Runnable) {
        runOnUiThread(task)
    }

    fun showProgress() {
        showLoading()
    }

    /**
     * Open, unlike showProgress, so a subclass can change how progress is hidden while showing
     * stays the same.
     */
    open fun hideProgress() {
        hideLoading()
    }

    /**
     * Returns true at once when AppUtils reports active internet. Otherwise, unless the activity
     * is finishing, it posts an InternetCheckRunnable to the main looper, which runs after the
     * current call returns, and then returns false. navigateWithMembership and fetchFcmToken stop
     * on false.
     */
    fun checkInternetConnection(): Boolean {
        if (AppUtils.hasActiveInternet(this)) {
            return true
        }
        if (!isFinishing) {
            Handler(Looper.getMainLooper()).post(InternetCheckRunnable(this, 0))
        }
        return false
    }

    fun showInternetOffDialog() {
        // A new dialog is built only if none is held or the held one is hidden, so repeated calls
        // while it shows do nothing. The returned dialog is kept so that onResume can dismiss it
        // once a connection is back.
        if ((internetDialog == null || !internetDialog!!.isShowing) && !isFinishing) {
            val builder = AlertDialogBuilder(this)
            builder.setTitleRes(R.string.internet_off)
            builder.setMessageRes(R.string.wants_to_internet_on)
            builder.setPositiveButtonRes(R.string.ok)
            builder.positiveCallback = TokenUploadListener(this)
            internetDialog = builder.show()
        }
    }

    /**
     * Reports the push as seen by sending isSeen "1" with its id. The request runs on the io
     * scheduler and ResultConsumer gets the result on the main thread; pushId is assigned without
     * a null check.
     */
    fun markNotificationSeen(pushId: String?) {
        val request = CommonRequest()
        request.pushId = pushId
        request.isSeen = "1"
        ApiClient.getInstance().api().updateNotificationStatus(request)
            .subscribeOn(BackgroundSchedulers.io)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultConsumer(5))
    }

    /**
     * Does nothing when offline. PURCHASER and ADDON members have their user record fetched with
     * the loading dialog shown, and the result goes to ApiCallback2 with this activity and pnc.
     * Any other membership type fills dmsc for the membership screen, with an empty buddy plan
     * list and the feature-details flag, and shows the membership dialog instead.
     */
    fun navigateWithMembership(pnc: PushNavigationClass, dmsc: DialogMemberShipClass) {
        if (!checkInternetConnection()) {
            return
        }
        if (App.membershipType == Constant.MemberShipType.PURCHASER
            || App.membershipType == Constant.MemberShipType.ADDON
        ) {
            val request = CommonRequest()
            request.userId = App.userId
            showLoading()
            ApiClient.getInstance().fetchUser(request).subscribe(ApiCallback2(3, this, pnc))
        } else {
            dmsc.placement = App.getMembershipScreen(false)
            dmsc.buddyListPlan = ArrayList()
            dmsc.isForFeatureDetails = true
            App.showMembershipDialog(this, dmsc)
        }
    }

    /**
     * Final, so no subclass can skip the ViewPump wrapping that inflation relies on.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(inBundle: Bundle?) {
        super.onCreate(inBundle)
        // Pairs with the unregister in onDestroy, so subclasses must call super.onCreate for their
        // @Subscribe methods to receive events.
        EventBusHelper.register(this)
        App.activityRef = WeakReference(this)
        activityInstance = this
        // Compares the runtime class's simple name with ActSplash.TAG. Only a class whose simple
        // name equals the tag gets the blue navigation bar; every other screen gets a white one.
        if (javaClass.simpleName == ActSplash.TAG) {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.new_blue_color);
        } else {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.white);
            var flag = window.decorView.systemUiVisibility // get current flag
            // On the white bar, the light-navigation-bar flag draws the bar's icons dark; the OR
            // keeps the flags that were already set.
            flag = flag or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            window.decorView.systemUiVisibility = flag
        }

        // Added with this activity as lifecycle owner, so androidx removes the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 0))
    }

    override fun onDestroy() {
        // All cleanup sits in one try, so an exception in an early step skips the later steps, but
        // super.onDestroy below still runs.
        try {
            hideLoading()
            EventBusHelper.unregister(this)
            // Creates the shared holder on demand, so dismissDialog is called even when nothing
            // has set secondaryInstance yet.
            if (DispatchHolder.secondaryInstance == null) {
                DispatchHolder.secondaryInstance = DispatchHolder(20)
            }
            DispatchHolder.secondaryInstance!!.dismissDialog()
            if (!disposables.isDisposed)
                disposables.dispose()
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the reference so App points at whichever activity resumed last, for example
        // after returning from another screen.
        App.activityRef = WeakReference(this)
        // Uses hasInternetConnection here, whereas checkInternetConnection uses hasActiveInternet.
        if (AppUtils.hasInternetConnection(this)) {
            if (internetDialog != null && internetDialog!!.isShowing) {
                internetDialog!!.dismiss()
            }
        }
        // Posted 1000 ms after every resume, whether or not the connection check above passed.
        Handler(Looper.getMainLooper()).postDelayed(InternetCheckRunnable(this, 1), 1000)
    }

    @Subscribe
    open fun refreshNotificationCount(event: DummyEvent) {
        // Does nothing here; subclasses may override.
    }

    fun handleBuddyPlan(data: GetBuddyData, dmsc: DialogMemberShipClass) {
        // FREE users get a non-cancelable dialog whose OK passes data and dmsc to
        // UpgradeClickListener. For example, if getFirstWord yields "Sam", the title reads "Ask
        // Sam to Upgrade". ADDON and PURCHASER users go through navigateWithMembership with a new,
        // empty PushNavigationClass. Any other type does nothing.
        when (App.membershipType) {
            Constant.MemberShipType.FREE -> {
                val buddyName = AppUtils.getFirstWord(data.name)
                val builder = AlertDialogBuilder(this)
                // Neither back nor an outside tap closes this dialog, so the positive button is
                // its only exit.
                builder.cancelable = false
                builder.canceledOnTouchOutside = false
                builder.title = "Ask $buddyName to Upgrade"
                builder.setMessage("$buddyName does not have a premium plan yet.")
                builder.setPositiveButtonRes(R.string.ok)
                builder.positiveCallback = UpgradeClickListener(this, data, dmsc, 0)
                builder.show()
            }
            Constant.MemberShipType.ADDON,
            Constant.MemberShipType.PURCHASER -> {
                navigateWithMembership(PushNavigationClass(), dmsc)
            }
            else -> {}
        }
    }

    fun showBottomSheet(activity: FragmentActivity, listener: ActivityResultListener) {
        val dialogFragment = MapTypeSelectionDialog(listener)
        // The sheet is tagged with the dialog's class name on the given activity's fragment
        // manager. While a fragment with that tag exists, it is not shown again, so repeated taps
        // don't stack sheets.
        if (activity.supportFragmentManager.findFragmentByTag(MapTypeSelectionDialog::class.java.name) == null)
            dialogFragment.show(activity.supportFragmentManager, MapTypeSelectionDialog::class.java.name)
    }

    fun fetchBuddyData(callback: BuddyCallback) {
        val request = CommonRequest()
        request.userId = App.userId
        // Unlike navigateWithMembership, there is no connectivity check and no loading dialog
        // here. The result reaches CallbackHandler, with this activity and callback, on the main
        // thread.
        ApiClient.getInstance().api().getBuddyList(request.userId)
            .subscribeOn(BackgroundSchedulers.io)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackHandler(3, this, callback))
    }

    fun fetchFcmToken() {
        if (!checkInternetConnection()) return

        // Asks Firebase Messaging for the registration token. Success goes to TokenUploadListener
        // for this activity and failure to DialogActionListener2.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(TokenUploadListener(this)).addOnFailureListener(
            DialogActionListener2(5)
        )
    }

    fun sendBuddyErrorMessage(
        messageType: BuddyErrorType, buddy: GetBuddyData,
        recentActivity: String
    ) {
        val buddyName = AppUtils.getFirstWord(buddy.name)
        // Stays empty for ME_LOCATION_PERMISSION and for unlisted types, and the isNotEmpty check
        // at the end uses that to skip the SMS dialog.
        var shareMsg = ""
        when (messageType) {
            BuddyErrorType.UNINSTALLED -> shareMsg =
                "Hi $buddyName, did you uninstall the Roadly app? Please let me know, as your location isn't showing up."
            BuddyErrorType.TEMP_ACCOUNT -> shareMsg =
                "Hi $buddyName, remember to download and set up the Roadly app. You can install the app by clicking here: https://app.roadly.example/install"
            // The three NOT_ON_ANY_PLAN types share one text, as do the three permission types
            // below and the two give-access types.
            BuddyErrorType.NOT_ON_ANY_PLAN_ME_FREE, BuddyErrorType.NOT_ON_ANY_PLAN_ME_PURCHASER, BuddyErrorType.NOT_ON_ANY_PLAN_ME_ADDON -> shareMsg =
                "Hi $buddyName, unlock awesome driving safety features with an Roadly premium plan. I'm already on one, and you should be too! Upgrade now: https://go.roadly.example/XQ9X/UpgradeNow"
            BuddyErrorType.PHYSICAL_AND_LOCATION_PERMISSION, BuddyErrorType.PHYSICAL_PERMISSION, BuddyErrorType.LOCATION_PERMISSION -> shareMsg =
                "Hi $buddyName, please open the Roadly app and complete the Safety Checklist in Settings. Ensure all necessary permissions are granted. Tap here:. \n" +
                        "https://go.roadly.example/XQ9X/SafetyCheckList"
            BuddyErrorType.GIVE_ACCESS_CUSTOM_PERMISSION, BuddyErrorType.GIVE_ACCESS_MAIN_PERMISSION -> shareMsg =
                "Hi $buddyName, please open the Roadly app, and in the 'Give Access' tab, enable me to see your location and drives. Thanks!"
            BuddyErrorType.GO_INVISIBLE -> shareMsg =
                "Hi $buddyName, I can't view your location in the Roadly app. Could you disable 'Hide My Location' mode in your privacy settings to grant me access? Thanks!"
            BuddyErrorType.ME_LOCATION_PERMISSION -> {
                val permissionList = App.buildPermissionList(App.PermissionConsider.LOCATION, true)
                // Only the first entry's permissions are requested, with AppUtilities as callback.
                if (permissionList.isNotEmpty()) {
                    val permissionRequester = PermissionRequest(1)
                    permissionRequester.activity = this
                    permissionRequester.permissions = permissionList[0].permissionEnum.permissionList
                    permissionRequester.callback = AppUtilities(5)
                    permissionRequester.request()
                } else if (!AppLocationHelper.getInstance().isGooglePlayServicesAvailable
                    && EventBusHelper.hasSubscriber(ShowGPSEnableSettings::class.java)
                ) {
                    EventBusHelper.post(ShowGPSEnableSettings())
                }
            }
            else -> {}
        }
        if (shareMsg.isNotEmpty()) {
            AppUtils.showSmsInviteDialog(this, buddy, shareMsg, recentActivity)
        }
    }

    /**
     * A settings screen's setup-wizard sheet is done (ActAlertScreen, ActOtoSetting): the wizard
     * goes on with the sheet that names its next step, and the screen closes with it.
     */
    fun openNextSetUpWizard() {
        val dialog = unnamed.SetupWizardFragment()
        // The listener calls finish() on this activity when the fragment invokes it; the sheet is
        // shown with the fragment's class name as its tag.
        dialog.setWizardData(false, Constant.SetupWizardType.CURRENT_WIZARD_STATUS_INFORMATION, unnamed.SetupWizardListener { finish() })
        dialog.show(supportFragmentManager, unnamed.SetupWizardFragment::class.java.name)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
