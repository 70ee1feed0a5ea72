/*
 * Renders the emergency crash and SOS settings screen and keeps it in step with the user's plan
 * and stored emergency contacts. onCreateView looks up every required child view, failing fast if
 * one is absent, and gathers them into an EmergencyViews holder. It then wires click handlers to
 * navigation, loads the saved contact selection and calls refreshStatus. refreshStatus reads the
 * TripController flags, preferences and the current plan to set icons, visibility and the bottom
 * carousel. It runs again when a PurchaseCompleted event arrives, which can happen only between
 * onAttach and onDetach, and onDestroy always sends an OUT_RANGE launch model matching the
 * IN_RANGE one a test dispatch may send.
 */
package unnamed

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView

import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.sosresponse.SOSResponse
import com.bellezo.app.framework.sosresponse.SosContactClass
import com.bellezo.app.helper.Constant

import java.util.ArrayList
import java.util.HashMap

import velretor.com.blellibrary.ble.model.CrashOrSosFunctionModel
import velretor.com.blellibrary.clever.CleverTapConstant
import velretor.com.blellibrary.proxy.AppLaunchModel
import org.greenrobot.eventbus.Subscribe

class EmergencyDispatchFragment : BaseFragment() {
    /**
     * Current contact selection; it starts as an empty SOSResponse in onCreateView, is replaced
     * from the "SOS_EMERGENCY" preference when that holds JSON, and is replaced again by a
     * successful contact-picker result.
     */
    var sosResponse: SOSResponse? = null
    var dialog: com.afollestad.materialdialogs.MaterialDialog? = null
    var pushNavigation: PushNavigationClass? = null
    /**
     * Null until onCreateView builds it; refreshStatus returns early while it is null, so an event
     * arriving before the view exists changes nothing on screen.
     */
    var views: EmergencyViews? = null

    /**
     * Kept as one list instance that is cleared and refilled, never reassigned, so any holder of
     * this reference sees the latest selection.
     */
    val contacts = ArrayList<SosContactClass>()

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created; registering later, for example from a click handler,
     * throws. Results other than RESULT_OK leave the current selection untouched.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                // The non-null assertions mean a RESULT_OK reply without data or extras throws a
                // NullPointerException, so the picker must return both.
                val extras = data!!.extras
                // A reply lacking the "AddedContacts" parcelable sets sosResponse to null, and
                // contacts is then left empty after the clear below.
                sosResponse = extras!!.getParcelable("AddedContacts")

                contacts.clear()
                sosResponse?.selectContact?.let { contacts.addAll(it) }
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the unregister in onDetach, so onEvent is delivered only while the fragment
        // is attached.
        EventBusHelper.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.frag_emergency_dispatch, container, false)

        // Fails like a generated view binding when a required child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup either yields a typed view or calls missingView, which throws with the
        // resource name; lookups whose result is discarded, such as fragContainer, only assert
        // that the view exists.
        val cvOtoZenEmergency = ViewFinder.findChildViewById(view, R.id.cvOtoZenEmergency) as CardView?
            ?: missingView(R.id.cvOtoZenEmergency)
        ViewFinder.findChildViewById(view, R.id.fragContainer) as FrameLayout?
            ?: missingView(R.id.fragContainer)
        val imgBack = ViewFinder.findChildViewById(view, R.id.imgBack) as ImageView?
            ?: missingView(R.id.imgBack)
        val imgCrashDetection = ViewFinder.findChildViewById(view, R.id.imgCrashDetection) as ImageView?
            ?: missingView(R.id.imgCrashDetection)
        val imgCrashUpgrade = ViewFinder.findChildViewById(view, R.id.imgCrashUpgrade) as ImageView?
            ?: missingView(R.id.imgCrashUpgrade)
        val imgLockHelp = ViewFinder.findChildViewById(view, R.id.imgLockHelp) as ImageView?
            ?: missingView(R.id.imgLockHelp)
        val imgOtoZenEmergencyContactStatus =
            ViewFinder.findChildViewById(view, R.id.imgOtoZenEmergencyContactStatus) as ImageView?
                ?: missingView(R.id.imgOtoZenEmergencyContactStatus)
        val imgSOSDetection = ViewFinder.findChildViewById(view, R.id.imgSOSDetection) as ImageView?
            ?: missingView(R.id.imgSOSDetection)
        val imgSOSFamilyAlerts = ViewFinder.findChildViewById(view, R.id.imgSOSFamilyAlerts) as ImageView?
            ?: missingView(R.id.imgSOSFamilyAlerts)
        val imgSOSUpgrade = ViewFinder.findChildViewById(view, R.id.imgSOSUpgrade) as ImageView?
            ?: missingView(R.id.imgSOSUpgrade)
        val lnrEmergencyContacts = ViewFinder.findChildViewById(view, R.id.lnrEmergencyContacts) as LinearLayout?
            ?: missingView(R.id.lnrEmergencyContacts)
        val scrollEmergencyDispatch =
            ViewFinder.findChildViewById(view, R.id.scrollEmergencyDispatch) as NestedScrollView?
                ?: missingView(R.id.scrollEmergencyDispatch)
        val txtAddContactDesc = ViewFinder.findChildViewById(view, R.id.txtAddContactDesc) as TextView?
            ?: missingView(R.id.txtAddContactDesc)
        ViewFinder.findChildViewById(view, R.id.txtEmergencyDispatch) as TextView?
            ?: missingView(R.id.txtEmergencyDispatch)
        val txtLearnMoreRequirement =
            ViewFinder.findChildViewById(view, R.id.txtLearnMoreRequirement) as TextView?
                ?: missingView(R.id.txtLearnMoreRequirement)
        val txtOtoZenAddContact = ViewFinder.findChildViewById(view, R.id.txtOtoZenAddContact) as TextView?
            ?: missingView(R.id.txtOtoZenAddContact)
        ViewFinder.findChildViewById(view, R.id.txtSOSDispatch) as TextView?
            ?: missingView(R.id.txtSOSDispatch)
        val txtTestEmergencyContacts =
            ViewFinder.findChildViewById(view, R.id.txtTestEmergencyContacts) as TextView?
                ?: missingView(R.id.txtTestEmergencyContacts)
        ViewFinder.findChildViewById(view, R.id.txtTitle) as TextView?
            ?: missingView(R.id.txtTitle)
        val txtUpgradeCrash = ViewFinder.findChildViewById(view, R.id.txtUpgradeCrash) as TextView?
            ?: missingView(R.id.txtUpgradeCrash)
        val txtUpgradeSOS = ViewFinder.findChildViewById(view, R.id.txtUpgradeSOS) as TextView?
            ?: missingView(R.id.txtUpgradeSOS)
        val txtWatchVideo = ViewFinder.findChildViewById(view, R.id.txtWatchVideo) as TextView?
            ?: missingView(R.id.txtWatchVideo)

        val emergencyViews = EmergencyViews()
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        emergencyViews.root = view as LinearLayout
        emergencyViews.imgCrashDetection = imgCrashDetection
        emergencyViews.imgCrashUpgrade = imgCrashUpgrade
        emergencyViews.imgLockHelp = imgLockHelp
        emergencyViews.imgOtoZenEmergencyContactStatus = imgOtoZenEmergencyContactStatus
        emergencyViews.imgSOSDetection = imgSOSDetection
        emergencyViews.imgSOSFamilyAlerts = imgSOSFamilyAlerts
        emergencyViews.imgSOSUpgrade = imgSOSUpgrade
        emergencyViews.lnrEmergencyContacts = lnrEmergencyContacts
        emergencyViews.scrollEmergencyDispatch = scrollEmergencyDispatch
        emergencyViews.txtAddContactDesc = txtAddContactDesc
        emergencyViews.txtOtoZenAddContact = txtOtoZenAddContact
        emergencyViews.txtTestEmergencyContacts = txtTestEmergencyContacts
        emergencyViews.txtUpgradeCrash = txtUpgradeCrash
        emergencyViews.txtUpgradeSOS = txtUpgradeSOS
        // Must be set before refreshStatus runs below, which would otherwise return without
        // rendering anything.
        views = emergencyViews

        // Every navigation listener uses a safe call, so taps do nothing while pushNavigation is
        // null.
        imgBack.setOnClickListener {
            pushNavigation?.performPop()
        }

        // Both upgrade links open the same purchase screen type, SAFETY_TEST_EMERGENCY_CONTACTS,
        // whether tapped on the crash card or the SOS card.
        txtUpgradeCrash.setOnClickListener {
            pushNavigation?.navigateToBuyPlansBottomSafety(
                PurchaseScreenType.SAFETY_TEST_EMERGENCY_CONTACTS
            )
        }

        txtUpgradeSOS.setOnClickListener {
            pushNavigation?.navigateToBuyPlansBottomSafety(
                PurchaseScreenType.SAFETY_TEST_EMERGENCY_CONTACTS
            )
        }

        cvOtoZenEmergency.setOnClickListener {
            pushNavigation?.navigateToEmergencyAgentCall()
        }

        // --- Watch Video Link ---
        val watchVideoListener = object : OnClickListener {
            override fun onClick(view: View) {
                // Checked at tap time rather than at view creation, so a change of user status
                // while the screen is open changes where the link goes.
                if (requireContext().isFreeAndRegularUser()) {
                    pushNavigation?.navigateToBuyPlansBottomSafety(
                        PurchaseScreenType.SAFETY_DEVICE_CARE_VIDEO
                    )
                } else {
                    pushNavigation?.pushNavigateToCrashDetectionSupport()
                }
            }
        }

        // The link text must occur verbatim in the sentence passed below, because
        // applyClickableLink locates it by string search.
        val watchVideoLink = LinkSpec("Watch Video", watchVideoListener)
        applyClickableLink(
            watchVideoLink,
            "A trained Velora agent will assist during a crash and coordinate emergency services. Family gets alerts and location updates. Watch Video",
            txtWatchVideo
        )

        // --- Learn More Link ---
        val learnMoreListener = object : OnClickListener {
            override fun onClick(view: View) {
                pushNavigation?.navigateToCrashDetectionRequirements()
            }
        }

        val learnMoreLink = LinkSpec("Learn more about detection.", learnMoreListener)
        applyClickableLink(
            learnMoreLink,
            "Automatically detects crashes, whether driving or a passenger. Learn more about detection.",
            txtLearnMoreRequirement
        )

        txtTestEmergencyContacts.setOnClickListener {
            requestEmergencyDispatch()
        }

        // Add to contacts, or once added, the "View Contacts" link of the description.
        txtOtoZenAddContact.setOnClickListener(EmergencyCrashClickListener(this, 4))
        txtAddContactDesc.setOnClickListener(EmergencyCrashClickListener(this, 4))

        sosResponse = SOSResponse()
        // An empty string is the default when nothing is stored, and in that case the empty
        // SOSResponse created above is kept.
        val emergencyContacts = PrefsHelper.getString("SOS_EMERGENCY", "")

        if (emergencyContacts.isNotEmpty()) {
            sosResponse = JsonConverter().fromJson(SOSResponse::class.java, emergencyContacts)
        }

        // Replaces rather than appends, so contacts mirrors the stored selection each time the
        // view is created, even while the fragment instance survives.
        contacts.clear()
        sosResponse?.selectContact?.let { contacts.addAll(it) }

        // Runs after views is assigned, so the first render already reflects the stored preference
        // flags and plan.
        refreshStatus()

        // The demo push is scheduled 500 ms later on the main thread and only if a navigation
        // object was present at view creation; the lambda captures that object, so later changes
        // to pushNavigation do not affect it.
        pushNavigation?.let {
            Handler(Looper.getMainLooper()).postDelayed({
                it.performPushNavigateToFamilyEmergencyCrashDemo(this)
            }, 500)
        }
        // Returns the same LinearLayout inflated above, read back from the holder.
        return views?.root
    }

    override fun onDetach() {
        super.onDetach()
        EventBusHelper.unregister(this)
    }

    @Subscribe
    fun onEvent(purchaseCompleted: PurchaseCompleted?) {
        // Runs App.enableSafetyFeatures first and then re-renders; the event payload itself is
        // never read, so a null event is handled the same way.
        App.enableSafetyFeatures()
        refreshStatus()
    }

    fun refreshStatus() {
        val safetyViews = views ?: return

        // Hidden by default and shown only when crash detection or the SOS button is enabled, so
        // with both off the contacts section stays gone.
        safetyViews.lnrEmergencyContacts.visibility = View.GONE

        if (TripController.isCrashDetectionEnabled || TripController.isSosButtonEnabled) {
            safetyViews.lnrEmergencyContacts.visibility = View.VISIBLE

            // The same preference is read twice, here for the status icon's selected state and
            // below for the text branch; both reads fall back to false when it is unset.
            safetyViews.imgOtoZenEmergencyContactStatus.isSelected =
                PrefsHelper.getBoolean("is_otozen_emergency_contact_added", false)

            val isAdded = PrefsHelper.getBoolean("is_otozen_emergency_contact_added", false)

            val txtAddContact = safetyViews.txtOtoZenAddContact
            val txtAddContactDesc = safetyViews.txtAddContactDesc

            // Once added, the description switches to rich text with the View Contacts phrase
            // coloured and the separate add link is hidden, leaving the description's own listener
            // from onCreateView as the way in.
            if (isAdded) {
                txtAddContactDesc.setText(
                    Html.fromHtml(
                        "Added to Contacts. Look for 'Emergency Agent, Velora' on calls or texts. <font color='#5F74FF'> View Contacts</font>",
                        Html.FROM_HTML_MODE_LEGACY
                    ), TextView.BufferType.SPANNABLE
                )
                txtAddContact.visibility = View.GONE
            } else {
                txtAddContactDesc.text = "Velora agents will call or text from these numbers. Ensure you recognize them when they contact you by adding them to your Contacts."
                txtAddContact.visibility = View.VISIBLE
            }
        }

        // The crash and SOS cards follow one pattern: enabled shows green ticks and the upgrade
        // image while hiding the upgrade text; disabled shows locks and the upgrade text while
        // hiding the image.
        val isCrashDetectionEnabled = TripController.isCrashDetectionEnabled

        val imgCrashUpgrade = safetyViews.imgCrashUpgrade
        val txtUpgradeCrash = safetyViews.txtUpgradeCrash

        val imgLockHelp = safetyViews.imgLockHelp
        val imgCrashDetection = safetyViews.imgCrashDetection

        if (isCrashDetectionEnabled) {
            imgCrashDetection.setImageResource(R.drawable.ic_tick_green_safety)
            // The help icon follows the crash detection flag only, not the SOS flag.
            imgLockHelp.setImageResource(R.drawable.ic_tick_green_safety)

            txtUpgradeCrash.visibility = View.GONE
            imgCrashUpgrade.visibility = View.VISIBLE
        } else {
            imgCrashDetection.setImageResource(R.drawable.ic_lock_new)
            imgLockHelp.setImageResource(R.drawable.ic_lock_new)

            txtUpgradeCrash.visibility = View.VISIBLE
            imgCrashUpgrade.visibility = View.GONE
        }

        val isSosButtonEnabled = TripController.isSosButtonEnabled

        val imgSOSUpgrade = safetyViews.imgSOSUpgrade
        val txtUpgradeSOS = safetyViews.txtUpgradeSOS
        val imgSOSDetection = safetyViews.imgSOSDetection

        if (isSosButtonEnabled) {
            imgSOSDetection.setImageResource(R.drawable.ic_tick_green_safety)

            txtUpgradeSOS.visibility = View.GONE
            imgSOSUpgrade.visibility = View.VISIBLE
        } else {
            imgSOSDetection.setImageResource(R.drawable.ic_lock_new)

            txtUpgradeSOS.visibility = View.VISIBLE
            imgSOSUpgrade.visibility = View.GONE
        }

        // SOS family alerts icon is always shown as included
        safetyViews.imgSOSFamilyAlerts.setImageResource(R.drawable.ic_tick_green_safety)

        // commitAllowingStateLoss is used below because this method also runs from onEvent, which
        // may arrive after the fragment's state is saved, where a plain commit would throw.
        val fragmentManager = childFragmentManager
        val ft = fragmentManager.beginTransaction()
        val bottomFragment = fragmentManager.findFragmentByTag(FragCarouselBottom::class.java.getName())

        // Any non-FREE plan removes the carousel if present, found by its class-name tag.
        if (App.currentPlan != Constant.PlanType.FREE) {
            if (bottomFragment != null) {
                ft.remove(bottomFragment).commitAllowingStateLoss()
            }
        } else {
            // This isAdded is the Fragment property reporting attachment, because the local
            // isAdded declared earlier is scoped to the contacts block; a FREE plan therefore
            // shows the carousel only while attached.
            if (isAdded) {
                val fragCarouselBottom = FragCarouselBottom()
                fragCarouselBottom.carouselType = FragCarouselBottom.CarouselType.EMERGENCY_CRASH_RESPONSE_SCREEN

                // replace installs a fresh carousel on every call, discarding any previous one in
                // fragContainer, under the same tag that the removal branch looks up.
                ft.replace(R.id.fragContainer, fragCarouselBottom, FragCarouselBottom::class.java.getName())
                ft.commitAllowingStateLoss()
            }
        }
    }

    /** The membership dialog, opened from the emergency crash response screen. */
    fun showUpgradeDialog() {
        // Uses a newly made PushNavigationClass rather than the pushNavigation field.
        val dialogMemberShip = DialogMemberShipClass()
        dialogMemberShip.screenSourceEnum = CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.EMERGENCY_CRASH_RESPONSE
        navigateWithMembership(PushNavigationClass(), dialogMemberShip)
    }

    fun requestEmergencyDispatch() {
        // The model is built on every call but used only in the branch that sends an IN_RANGE
        // launch; isConsiderCrash is always true here.
        val crashOrSosFunctionModel = CrashOrSosFunctionModel()
        crashOrSosFunctionModel.objectHashMap = HashMap<String, Any>()
        crashOrSosFunctionModel.isConsiderCrash = true
        crashOrSosFunctionModel.sosType = 0

        // With neither crash detection nor the SOS button enabled, the method does nothing, not
        // even showing a dialog.
        if (TripController.isCrashDetectionEnabled || TripController.isSosButtonEnabled) {
            // A ready SDK shows only the informational dialog and sends nothing; otherwise the
            // launch model is sent first and the demo dialog is shown after it.
            if (App.isSdkReady()) {
                val builder = AlertDialogBuilder(requireActivity())
                builder.title = "You have already requested for an emergency dispatch service."
                builder.positiveButton(R.string.str_got_it)
                builder.show()
            } else {
                val launchModel = AppLaunchModel()
                launchModel.action = "velretor.com.blellibrary_IN_RANGE"
                launchModel.type = 5
                launchModel.crashOrSosFunctionModel = crashOrSosFunctionModel

                // Dispatched with the App instance as context; onDestroy later sends the OUT_RANGE
                // action with the same type.
                CallbackAdapter3.getInstance().handleLaunchModel(App.getInstance(), launchModel)

                val builder = AlertDialogBuilder(requireActivity())
                builder.title = "Emergency Dispatch Demo"
                builder.message("You'll receive an SMS and an automated call from our system. No real emergency services will be contacted.")
                builder.positiveButton(R.string.ok)
                builder.show()
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyClickableLink(
            spec: LinkSpec,
            text: String?,
            view: TextView
        ) {
            // Precondition: spec.text must appear in text; if it is absent, indexOf gives -1 and
            // setSpan throws.
            val spannable = SpannableString(text)
            val span = LinkClickSpan(spec, 0)
            val link = spec.text
            // The span runs from the first occurrence to the end of the last one. For a phrase
            // that occurs once, as "Watch Video" does at the end of its sentence, start equals end
            // and exactly that phrase is linked; with repeats, everything between them becomes
            // clickable.
            val start = spannable.toString().indexOf(link)
            val end = spannable.toString().lastIndexOf(link)

            spannable.setSpan(span, start, end + link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            view.text = spannable
            // LinkMovementMethod routes taps to the span, and the transparent highlight hides the
            // pressed colour.
            view.movementMethod = LinkMovementMethod.getInstance()
            view.highlightColor = Color.TRANSPARENT
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Sent every time the fragment is destroyed, whether or not requestEmergencyDispatch ever
        // sent an IN_RANGE launch.
        val launchModel = AppLaunchModel()
        launchModel.action = "velretor.com.blellibrary_OUT_RANGE"
        launchModel.type = 5

        CallbackAdapter3.getInstance().handleLaunchModel(App.getInstance(), launchModel)
    }
}
