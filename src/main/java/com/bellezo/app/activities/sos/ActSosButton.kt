/*
 * Runs the SOS screen. It lays out the SOS button, a horizontal buddy list, and either a carousel
 * or a buddy panel depending on country and plan. When the button raises or cancels an alert, it
 * opens ActSosButtonCancel. Buddies arrive as JSON in the launch intent or later through
 * RefreshBuddyListScreen events. They are pruned of the current user and of custom users, then
 * pushed into the adapter and the count texts by updateBuddyCount. setupSosUi rebuilds everything
 * and runs on create, after a PurchaseCompleted event, and when the cancel screen returns
 * RESULT_OK.
 */
package com.bellezo.app.activities.sos

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.reflect.TypeToken
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.eventbus.messages.RefreshBuddyListScreen
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.helper.Constant
import org.greenrobot.eventbus.ThreadMode
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.ActSosButtonBinding
import unnamed.AppUtils
import unnamed.CleverTapTracker
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.JsonParser
import unnamed.MultiTypeAdapter
import unnamed.SosButtonCallback
import org.greenrobot.eventbus.Subscribe

class ActSosButton : ActBase() {

    /**
     * Set in onCreate and null before it, which is why every access goes through a safe call.
     */
    var binding: ActSosButtonBinding? = null
    /**
     * setupSosUi rebuilds this on every call, and cancelSosFlow cancels it and resets the button's
     * scale to 1.
     */
    var pulseAnimator: ObjectAnimator? = null
    private var buddyAdapter: MultiTypeAdapter? = null

    /**
     * onCreate replaces this list wholesale, while the event handler clears and refills it in
     * place while holding the class-object lock.
     */
    @Volatile
    var buddyList: MutableList<GetBuddyData> = mutableListOf()

    /**
     * Registered when the activity object is built, because result launchers must be registered
     * before the activity starts; only RESULT_OK triggers a full UI rebuild.
     */
    private val cancelLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setupSosUi()
        }
    }

    companion object {
        /**
         * Stops the pulse and restores full scale before opening the cancel screen with no extras;
         * its result comes back through cancelLauncher.
         */
        fun cancelSosFlow(act: ActSosButton) {
            act.pulseAnimator?.cancel()
            act.binding?.imgSosButton?.scaleX = 1f
            act.binding?.imgSosButton?.scaleY = 1f
            trackSosTap("")
            val intent = Intent(act, ActSosButtonCancel::class.java)
            act.cancelLauncher.launch(intent)
        }

        const val DEFAULT_VALUE = 0

        /**
         * For example, "SOS" is sent as source "SOS Call", while an empty string is sent as "SOS
         * Flow".
         */
        fun trackSosTap(eventSource: String) {
            val map = HashMap<String, String>()
            if(eventSource.isNotEmpty()){
                map["source"]=eventSource+" Call"
            }else{
                map["source"]="SOS Flow"
            }

            CleverTapTracker.getInstance()?.sendEvent(
                CleverTapConstant.CleverTapModule.SOS_MODULE,
                map,
                CleverTapConstant.SOSCardModule.SOSCardEvents.SOS_HOLD_BUTTON_TAPPED
            )
        }
    }

    /**
     * Rebuilding the UI re-reads the current plan, which decides which of the carousel and buddy
     * panel is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PurchaseCompleted) {
        setupSosUi()
    }
    /**
     * No thread mode is given, so EventBus delivers this on the posting thread; that is why the
     * view update is posted to the main looper.
     */
    @Subscribe
    fun onEvent(event: RefreshBuddyListScreen?) {

        // A null event or a null arrBuddy leaves the current list untouched.
        if (event?.arrBuddy != null) {
            synchronized(ActSosButton::class.java) {

                buddyList.clear()

                buddyList.addAll(event.arrBuddy)

                // The posted block runs after this lock is released, and updateBuddyCount takes
                // the same lock again on the main thread.
                Handler(Looper.getMainLooper()).post {

                            updateBuddyCount()

                }
            }
        }
    }

    private fun setupSosUi() {
       // Pruning comes first so that the current user and custom users don't count towards the
       // long-press decision below.
       pruneBuddyList()
        binding?.apply {
            imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            imgInfo.setOnClickListener { AppUtils.openInChromeTab(this@ActSosButton, "https://help.example/help-tab/") }
            // An alert passes its text as "action" and the pruned buddy count as "DATA" to the
            // cancel screen.
            imgSosButton.setSosButtonHolder(object: SosButtonCallback{
                val actSos : ActSosButton = this@ActSosButton
                override val sosButton: ActSosButton? get() = actSos
                override fun SOSAlert(alert: String){
                    trackSosTap("SOS")
                    val intent = Intent(actSos, ActSosButtonCancel::class.java).apply {
                        putExtra("action", alert)
                        putExtra("DATA", buddyList.size)
                    }
                    actSos.cancelLauncher.launch(intent)
                }
                override fun cancelAlert(){
                    cancelSosFlow(actSos)
                }
            })



            // With one or more buddies long press is always on; with none it is on only for a US
            // user on a non-free plan.
            val isLongPress = if (buddyList.isEmpty()) {
                App.isUsCountry() && App.getCurrentPlan() != Constant.PlanType.FREE
            } else {
                true
            }

            imgSosButton.longPressed = isLongPress

            // The adapter is created once and reused across repeated rebuilds, while the layout
            // manager is reassigned every time.
            if(buddyAdapter == null) {
                 buddyAdapter = MultiTypeAdapter(this@ActSosButton)
            }
            rcvBuddySos.layoutManager = LinearLayoutManager(this@ActSosButton, RecyclerView.HORIZONTAL, false)
            rcvBuddySos.adapter = buddyAdapter


            // There are three cases: US paid shows the buddy panel and removes the carousel, US
            // free shows the carousel and adds it once, and any other country hides both.
            if (App.isUsCountry()) {
                if (App.getCurrentPlan() != Constant.PlanType.FREE) {
                    lnrCarouselSos.visibility = View.GONE
                    lnrSosBuddyView.visibility = View.VISIBLE

                    // Paid plans don't show the carousel, so drop it if present
                    val existingFragment = supportFragmentManager.findFragmentByTag(
                        FragCarouselBottom::class.java.name
                    )
                    if (existingFragment != null) {
                        val fragmentTransaction = supportFragmentManager.beginTransaction()
                        fragmentTransaction.remove(existingFragment)
                        fragmentTransaction.commitAllowingStateLoss()
                    }

                } else {
                    lnrCarouselSos.visibility = View.VISIBLE
                    lnrSosBuddyView.visibility = View.GONE

                    // Add the carousel only if it isn't there yet
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    val fragment = supportFragmentManager.findFragmentByTag(
                        FragCarouselBottom::class.java.name
                    )
                    // The tag lookup prevents a duplicate carousel on repeated rebuilds, and
                    // nothing is added once the fragment manager has saved state.
                    if (fragment == null && !supportFragmentManager.isStateSaved) {
                        val actCarsSosFrag = FragCarouselBottom().apply {
                            carouselType = FragCarouselBottom.CarouselType.SOS_BUTTON_SCREEN
                        }
                        fragmentTransaction.add(
                            R.id.frameCarouselSos,
                            actCarsSosFrag,
                            FragCarouselBottom::class.java.name
                        )
                        fragmentTransaction.commitAllowingStateLoss()
                    }
                }
            } else {
                lnrCarouselSos.visibility = View.GONE
                lnrSosBuddyView.visibility = View.GONE
            }
        }

        // Scale swings from 1 to 0.85 and back, taking 1000 ms for each leg and repeating without
        // end.
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding?.imgSosButton,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 0.85f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 0.85f)
        ).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }

        // Runs last so the texts reflect the list as pruned above.
        updateBuddyCount()
    }


    // Runs the SOS button's own action, as a tap on it would.
    fun performAction() {
        binding?.imgSosButton?.performClick()
    }

    /**
     * For example, 6 buddies show the count frame with "+2" and "6 contacts…", 1 buddy hides the
     * frame and says "1 contact…", and 0 sets the count to "0" without changing the frame's
     * visibility.
     */
    private fun updateBuddyCount() {
        synchronized(ActSosButton::class.java) {
            try {
                pruneBuddyList()
                buddyAdapter?.updateItems(buddyList)

                if(buddyList.isEmpty()){
                    binding?.txtSosBuddyCount?.text = "0"
                }else if(buddyList.size > 4) {
                    binding?.frameSosBuddyCountList?.visibility = View.VISIBLE
                    binding?.txtSosBuddyCount?.text = "+${buddyList.size - 4}"
                }else{
                    binding?.frameSosBuddyCountList?.visibility = View.GONE
                }
                if(buddyList.isEmpty()){
                    binding?.txtSosBuddyCountList?.text = "No contacts added for SOS alert. Add family in Roadmate"
                }else if(buddyList.size == 1){
                    binding?.txtSosBuddyCountList?.text = "${buddyList.size} contact will receive your SOS alert"
                }else{
                    binding?.txtSosBuddyCountList?.text = "${buddyList.size} contacts will receive your SOS alert"
                }
                binding?.txtSosButton?.text = "Tap to \nsend SOS \nor \nhold to delay"
               // With no buddies, US paid users return early and keep the tap-or-hold text and the
               // buddy panel. Everyone else gets emergency-number texts and a hidden panel.
               if(buddyList.isEmpty()){
                    // Paid US plans keep the buddy view; everyone else is offered the emergency number
                    if(App.isUsCountry()){
                        if(App.getCurrentPlan() != Constant.PlanType.FREE){
                            binding?.lnrSosBuddyView?.visibility = View.VISIBLE
                            return
                        }
                    }
                    binding?.txtSosTitle?.text = "No contacts for SOS alert. Call ${AppUtils.getEmergencyNumber()} if urgent. Add family in Roadmate to prepare."
                    binding?.txtSosButton?.text = "Tap\n to call\n ${AppUtils.getEmergencyNumber()}"
                    binding?.lnrSosBuddyView?.visibility = View.GONE
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The current user is found by indexOf with a GetBuddyData that carries only userBuddyId, so
     * matching depends on GetBuddyData's equality and only the first match is removed.
     */
    private fun pruneBuddyList() {
        val selfProfile = GetBuddyData().apply { userBuddyId = App.getUserId() }
        val index = buddyList.indexOf(selfProfile)
        if (index != -1) buddyList.removeAt(index)
        // Every entry whose customUser is exactly "1" is dropped.
        val customUserList = buddyList.filter { it.customUser == "1" }
        if (customUserList.isNotEmpty()) buddyList.removeAll(customUserList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActSosButtonBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Replaces the initially empty list with the parsed DATA_BUDDY JSON before setupSosUi
        // prunes and displays it.
        intent?.let {
            if (it.hasExtra("DATA_BUDDY")) {
                val json = it.getStringExtra("DATA_BUDDY")
                val type = object : TypeToken<ArrayList<GetBuddyData?>?>() { }.type
                buddyList = JsonParser().fromJson(json, type)
            }
        }
        setupSosUi()
    }
}
