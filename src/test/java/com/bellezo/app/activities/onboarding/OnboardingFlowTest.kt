package com.bellezo.app.activities.onboarding

import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.membership.ActFentenoNew
import com.bellezo.app.activities.onboarding.buddyflow.ActAddBuddyLater
import com.bellezo.app.activities.onboarding.buddyflow.ActRequestSubscriptionSharing
import com.bellezo.app.activities.onboarding.buddyflow.ActShareBuddyFlow
import com.bellezo.app.activities.onboarding.paymentflow.ActPaymentFeatureSetupOnboarding
import com.bellezo.app.activities.onboarding.paymentflow.ActShareMemberScreen
import com.bellezo.app.activities.onboarding.permission.ActAlwaysPermissionScreen
import com.bellezo.app.activities.onboarding.permission.ActOnboardingPermissionIntro
import com.bellezo.app.activities.phonenumber.ActPhoneNumber
import com.bellezo.app.activities.splash.ActSplash
import com.bellezo.app.activities.userprofile.ActAddProfile
import com.bellezo.app.activities.welcome.ActWelComeScreen
import com.bellezo.app.fragments.loginphoneverification.FragLoginPhoneNumber
import com.bellezo.app.fragments.loginphoneverification.LoginPhoneVerificationFragment
import com.bellezo.app.fragments.onboarding.RelationShipBottom
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.helper.Constant
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.launch.DisplayUnits
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.stub.server.Backend
import com.bellezo.stub.server.Backend.Companion.waitFor
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import unnamed.EventBusUtils
import unnamed.FamilySafetyFragment
import unnamed.ConnectionPickerDialog
import unnamed.PrefsHelper
import java.time.Duration

/**
 * The onboarding as users meet it: from the start through the code login, the profile, the
 * persona and the onboarding steps to the dashboard, tapping the screens' own views, on what the
 * stand-in backend holds for them.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    private fun tap(a: Activity, text: String) = withText(a.window.decorView, text)!!.performClick()

    /** The screen the app starts next, as Android creates it. */
    private fun <T : Activity> next(screen: Class<T>): T {
        var started: android.content.Intent? = null
        // Android's permission dialogs are not screens of the app.
        assertTrue(waitFor {
            do started = shadowOf(app).nextStartedActivity while (started?.action == "android.content.pm.action.REQUEST_PERMISSIONS")
            started != null
        })
        assertEquals(screen.name, started!!.component?.className ?: started.toString())
        return Robolectric.buildActivity(screen, started).setup().get()
    }

    /** Starts the app, logs [number] in with the code the Firebase stand-in logs, and fills in the profile of a user with no name: [name], and an email. */
    private fun logInAndAddProfile(number: String = "2025550143", name: String = "Sam Lee") {
        Robolectric.buildActivity(ActSplash::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(next(ActWelComeScreen::class.java), "Get started")

        val phone = next(ActPhoneNumber::class.java)
        val login = phone.supportFragmentManager.findFragmentByTag(FragLoginPhoneNumber::class.java.name) as FragLoginPhoneNumber
        login.binding!!.txtIsoCode.text = "+1"
        login.binding!!.edtNumber.setText(number)
        login.binding!!.txtDone.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val code = Regex(": (\\d{6}) ").find(ShadowLog.getLogsForTag("FirebaseAuth").last().msg)!!.groupValues[1]
        val verify = phone.supportFragmentManager.findFragmentByTag(LoginPhoneVerificationFragment::class.java.name) as LoginPhoneVerificationFragment
        verify.binding!!.edtOTP.setText(code)
        verify.binding!!.txtVerifyCode.performClick()

        val profile = next(ActAddProfile::class.java)
        profile.findViewById<TextView>(R.id.edtName).text = name
        profile.findViewById<TextView>(R.id.edtEmail).text = name.substringBefore(" ").lowercase() + "@example.com"
        profile.findViewById<View>(R.id.txtDone).performClick()
    }

    /** Ends the onboarding on the dashboard: its first favourite place, Home, is set at the current fix. */
    private fun addHomeFromDashboard(): ActOnBoardingSetupDone {
        next(ActDashboard::class.java)
        val place = next(ActOnboardingAddFavPlace::class.java)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        (place.binding!!.setupButton as View).performClick()
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.73; longitude = -74.0; time = System.currentTimeMillis() })
        val done = next(ActOnBoardingSetupDone::class.java)
        // The backend's answer lists the saved place: Home (type 1).
        assertEquals("1", App.getFixedLocation().myLocation.single().location_type)
        return done
    }

    /** The permission step, each permission Android asks for granted, location "all the time" on its own screen. */
    private fun grantPermissions() {
        val permissions = next(ActOnboardingPermissionIntro::class.java)
        tap(permissions, "Continue")
        grantAsked(permissions)
        val always = next(ActAlwaysPermissionScreen::class.java)
        tap(always, "Continue")
        grantAsked(always)
        shadowOf(permissions).receiveResult(always.intent, shadowOf(always).resultCode, null)
    }

    /**
     * The feature explorer: with a [backend], CleverTap delivers a page (display unit type 107, its
     * icon on the backend), shown until its button is tapped; with none, the loading ends by itself.
     * Then the landing page.
     */
    private fun exploreFeatures(backend: Backend? = null) {
        val explorer = next(ActFeatureExplanation::class.java)
        if (backend != null) DisplayUnits.deliver("unit-107", mapOf("native_display_type" to "107", "feature_explorer_data" to
            """{"featureDetailList":[{"title":"Crash detection","button":"Got it","icon":"${backend.server.baseUrl()}/files/profile/1"}]}"""))
        tap(explorer, "Let's go")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        if (backend != null) {
            assertTrue(withText(explorer.window.decorView, "Crash detection") != null)
            tap(explorer, "Got it")
            shadowOf(Looper.getMainLooper()).idle()
        }
        tap(explorer, "Next")
    }

    /** Turning the phone on the feature explorer starts it over at its loading page. */
    @Test
    fun featureExplorerStartsOverWhenThePhoneTurns() {
        Backend().use { backend ->
            backend.login()
            val explorer = Robolectric.buildActivity(ActFeatureExplanation::class.java).setup()
            DisplayUnits.deliver("unit-107", mapOf("native_display_type" to "107", "feature_explorer_data" to
                """{"featureDetailList":[{"title":"Crash detection","button":"Got it","icon":"${backend.server.baseUrl()}/files/profile/1"}]}"""))
            tap(explorer.get(), "Let's go")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            assertTrue(withText(explorer.get().window.decorView, "Crash detection") != null)
            val turned = explorer.recreate().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(!turned.isFinishing && withText(turned.window.decorView, "Let's go") != null)
        }
    }

    /** A parent of a non-driver, on both persona pages; the family step follows. */
    private fun choosePersona(): ActOnBoardingPersona {
        val persona = next(ActOnBoardingPersona::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        (withText(persona.window.decorView, "Parent of non-driver(s)")!!.parent as View).performClick()
        persona.findViewById<View>(R.id.txtDone).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        val protect = { persona.supportFragmentManager.findFragmentByTag(FamilySafetyFragment::class.java.name)?.view }
        assertTrue(waitFor { protect() != null })
        protect()!!.findViewById<View>(R.id.txtDone).performClick()
        return persona
    }

    @Test
    fun newUserReachesTheDashboard() {
        Backend().use { backend ->
            logInAndAddProfile()
            choosePersona()

            // The app, started again at the family step, resumes it; with no one
            // added, "Invite now" goes back to it, then the user continues alone.
            next(ActShareBuddyFlow::class.java)
            assertEquals("add_connection", PrefsHelper.getString("ONBOARDING_PROGRESS", ""))
            Robolectric.buildActivity(ActSplash::class.java).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            next(ActOnBoardingResume::class.java).binding!!.txtExploreOtoZen.performClick()
            val family = next(ActShareBuddyFlow::class.java)
            family.binding!!.txtSkipForNow.performClick()
            val later = next(ActAddBuddyLater::class.java)
            (later.binding!!.subtitleView as View).performClick()
            assertTrue(later.isFinishing && !family.isFinishing)
            family.binding!!.txtSkipForNow.performClick()
            next(ActAddBuddyLater::class.java).binding!!.titleView.performClick()

            grantPermissions()
            exploreFeatures(backend)

            // The paywalls are closed unpaid; the user goes on with the free plan.
            val payment = next(ActPaymentFeatureSetupOnboarding::class.java)
            tap(next(ActFentenoNew::class.java), "Close")
            tap(next(ActFentenoNew::class.java), "Close")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(payment.isFinishing)

            // No one was added, so Explore ends on the dashboard.
            val done = addHomeFromDashboard()
            (done.binding!!.txtExploreOtoZen as View).performClick()
            assertTrue(done.isFinishing)

            // Onboarding is over: a new start goes straight to the dashboard.
            assertEquals("none", PrefsHelper.getString("ONBOARDING_PROGRESS", "none"))
            Robolectric.buildActivity(ActSplash::class.java).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            next(ActDashboard::class.java)
        }
    }

    /** Bought: a purchase on the paywall step ends the onboarding on the dashboard, not resumed later. */
    @Test
    fun purchaseOnThePaywallStepEndsTheOnboarding() {
        Backend().use { backend ->
            logInAndAddProfile()
            val persona = choosePersona()
            val family = next(ActShareBuddyFlow::class.java)
            family.binding!!.txtSkipForNow.performClick()
            shadowOf(persona).receiveResult(family.intent, shadowOf(family).resultCode, null)
            next(ActAddBuddyLater::class.java).binding!!.titleView.performClick()
            grantPermissions()
            exploreFeatures()

            // The store sells the plan (its sale recorded at the backend; billing answers unpaid), and
            // the paywall reports the purchase.
            val payment = next(ActPaymentFeatureSetupOnboarding::class.java)
            next(ActFentenoNew::class.java)
            backend.call("updatePurchase", JsonObject().apply { addProperty("user_id", App.userId); addProperty("plan_code", "premium_2_m"); addProperty("membership_type", "1") })
            EventBusUtils.post(PurchaseCompleted())
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(payment.isFinishing)
            next(ActDashboard::class.java)
            next(ActOnboardingAddFavPlace::class.java)

            // Onboarding is over: the app opened again goes straight to the dashboard.
            Robolectric.buildActivity(ActSplash::class.java).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            next(ActDashboard::class.java)
        }
    }

    /** Adds [name] (number [number]), typed by hand on the family step, as a son who does not drive. */
    private fun addByHand(family: ActShareBuddyFlow, name: String, number: String) {
        family.binding!!.txtAddToShare.performClick()
        val add = next(ActAddFamilyConnections::class.java)
        add.findViewById<View>(R.id.txtAddManually).performClick()
        val sheet = (ShadowDialog.getLatestDialog() as MaterialDialog).customView!!
        sheet.findViewById<EditText>(R.id.edtContactName).setText(name)
        sheet.findViewById<EditText>(R.id.edtContactNumber).setText(number)
        sheet.findViewById<View>(R.id.txtAdd).performClick()
        assertTrue(waitFor { add.supportFragmentManager.findFragmentByTag(RelationShipBottom::class.java.name) != null })
        relate(add.supportFragmentManager, "Son / Daughter")
        relate(add.supportFragmentManager, "Non-driver")
        assertTrue(add.isFinishing)
        shadowOf(family).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        assertTrue(waitFor { family.buddies.any { it.contact == number } })
    }

    /**
     * A purchaser (the store's sale of the Duo plan recorded at the
     * backend; billing answers unpaid) adds Bob and Cal, typed by hand and not on the app, invites
     * them into the paid plan, and at the end of the onboarding to the app; Bob then signs up on it.
     */
    @Test
    fun purchaserAddsAFamilyMemberAndSharesThePlan() {
        Backend().use { backend ->
            val id = backend.call("login", JsonObject().apply { addProperty("country_code", "+1"); addProperty("phone", "2025550143") })!!
                .getAsJsonObject("data").get("user_id").asString
            backend.call("updatePurchase", JsonObject().apply {
                addProperty("user_id", id); addProperty("plan_code", "premium_2_m"); addProperty("membership_type", "1")
            })
            logInAndAddProfile()
            val persona = choosePersona()

            val family = next(ActShareBuddyFlow::class.java)
            addByHand(family, "bob", "2015550123")
            addByHand(family, "cal", "2015550124")
            val stored = { backend.call("getBuddies", JsonObject().apply { addProperty("user_id", id) })!!.getAsJsonArray("data").map { it.asJsonObject } }
            assertEquals(listOf("2015550123", "2015550124"), stored().map { it.get("contact").asString })
            assertEquals(Constant.RelationShipType.SON_DAUGHTER_CHILD.id.toString(), stored()[0].get("user_to_buddy_relation").asString)

            // Role and family are set (the summary shows only its own words); the explorer
            // finds a purchaser with Bob and Cal still free.
            (family.binding!!.txtFinishInviteAndContinueSetup as View).performClick()
            shadowOf(persona).receiveResult(family.intent, shadowOf(family).resultCode, null)
            val role = next(ActRoleAndFamilySetupCompleted::class.java)
            assertTrue(withText(role.window.decorView, "Save") == null && withText(role.window.decorView, "Cancel") == null)
            tap(role, "Continue")
            tap(next(ActFeatureExplanation::class.java), "Let's go")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))

            // Both share the plan, each kept once under an id of its own.
            val share = next(ActShareMemberScreen::class.java)
            shadowOf(Looper.getMainLooper()).idle()
            (withText(share.window.decorView, "Bob")!!.parent as View).performClick()
            (withText(share.window.decorView, "Cal")!!.parent as View).performClick()
            share.findViewById<View>(R.id.txtShare).performClick()
            val invite = ShadowDialog.getLatestDialog() as MaterialDialog
            assertEquals("An invite to join your Duo paid plan will be sent to Bob, Cal.", invite.contentView!!.text.toString())
            invite.getActionButton(DialogAction.POSITIVE).performClick()
            assertTrue(waitFor { stored().map { it.get("name").asString } == listOf("Bob", "Cal") })
            assertEquals(2, stored().map { it.get("user_buddy_id").asString }.filter { it.isNotEmpty() }.toSet().size)

            // At the end, the two not on the app are offered the invite to it.
            (addHomeFromDashboard().binding!!.txtExploreOtoZen as View).performClick()
            val sms = next(ActSendSMSCustomUser::class.java)
            (sms.binding!!.addToShareText as View).performClick()
            assertEquals("smsto:2015550123;2015550124", shadowOf(sms).nextStartedActivity.dataString)

            // Bob signs up on his phone (a new install: none of Sam's settings): on Sam's plan, he is offered none,
            // and his explorer says Sam added him.
            PrefsHelper.clear()
            Backend.phoneLogin("2015550123", null)
            val profile = Robolectric.buildActivity(ActAddProfile::class.java, Backend.opened).setup().get()
            profile.findViewById<TextView>(R.id.edtName).text = "Bob"
            profile.findViewById<View>(R.id.txtDone).performClick()
            tap(next(ActAlreadyPersonaForUser::class.java), "Continue")
            grantPermissions()
            val explorer = next(ActFeatureExplanation::class.java)
            assertTrue(withText(explorer.window.decorView, "You're in, Bob! Sam added you to the family group. Here's your personalized safety plan.") != null)
        }
    }

    /**
     * From the phone's contacts: the picker lists Ann, who signed up on her phone, as on the
     * app, and Bob under other contacts; Ann, picked with her relationship, joins the family at the
     * backend. Opened again, the picker suggests Max, in Ann's family, and not Ann again.
     */
    @Test
    fun familyMemberIsPickedFromThePhonesContacts() {
        Backend().use { backend ->
            Robolectric.buildContentProvider(PhoneContacts::class.java).create(ContactsContract.AUTHORITY)
            // Max signs up on his phone; Ann on hers, where she adds Max, who is on the app too, by his number.
            val max = Backend.phoneLogin("2025550100", "Max")
            val ann = Backend.phoneLogin(LoggedInApp.ANN_PHONE, "Ann")
            LoggedInApp(backend).addByNumber("Max", "2025550100")
            // This phone is a new install: none of Ann's settings.
            PrefsHelper.clear()
            logInAndAddProfile()
            choosePersona()
            val family = next(ActShareBuddyFlow::class.java)
            family.binding!!.txtAddToShare.performClick()
            val add = next(ActAddFamilyConnections::class.java)
            add.findViewById<View>(R.id.txtAddFromContact).performClick()
            grantAsked(add)
            val picker = add.supportFragmentManager.findFragmentByTag(ConnectionPickerDialog::class.java.name) as ConnectionPickerDialog
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val rows = picker.requireView().findViewById<RecyclerView>(R.id.rcvOtoZenBuddy)
            assertTrue(waitFor { rows.adapter!!.itemCount == 1 })
            assertEquals(listOf("Bob"), (picker.otherBuddyAdapter.primary as List<GetBuddyData>).map { it.name })
            rows.measure(0, 0); rows.layout(0, 0, 1080, 1000)
            rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            relate(picker.childFragmentManager, "Son / Daughter")
            relate(add.supportFragmentManager, "Non-driver")
            assertTrue(add.isFinishing)
            shadowOf(family).receiveResult(add.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
            assertTrue(waitFor { family.buddies.any { it.name == "Ann" } })
            val stored = backend.call("getBuddies", JsonObject().apply { addProperty("user_id", App.userId) })!!.getAsJsonArray("data").single().asJsonObject
            assertEquals(ann, stored.get("user_buddy_id").asString)

            // The picker opens again: Ann, in the family without access, is listed but a tap does not add her again;
            // Max, not Ann, is among its suggestions: his row asks how he is related.
            family.binding!!.txtAddToShare.performClick()
            val again = next(ActAddFamilyConnections::class.java)
            again.findViewById<View>(R.id.txtAddFromContact).performClick()
            grantAsked(again)
            val reopened = again.supportFragmentManager.findFragmentByTag(ConnectionPickerDialog::class.java.name) as ConnectionPickerDialog
            val members = reopened.requireView().findViewById<RecyclerView>(R.id.rcvOtoZenBuddy)
            assertTrue(waitFor { members.adapter!!.itemCount == 1 })
            members.measure(0, 0); members.layout(0, 0, 1080, 1000)
            members.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(null, reopened.childFragmentManager.findFragmentByTag(RelationShipBottom::class.java.name))
            val suggested = reopened.requireView().findViewById<RecyclerView>(R.id.rcvSuggestedConnections)
            assertTrue(waitFor { suggested.adapter!!.itemCount == 1 })
            assertEquals(listOf(max), (reopened.suggestedAdapter.secondary as List<GetBuddyData>).map { it.userBuddyId })
            suggested.measure(0, 0); suggested.layout(0, 0, 1080, 1000)
            suggested.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(max, (reopened.childFragmentManager.findFragmentByTag(RelationShipBottom::class.java.name) as RelationShipBottom).buddyData!!.userBuddyId)
        }
    }

    /** The phone's contacts as Android's contacts provider answers them: Bob and Ann, with their numbers; a row's Uri (its id last) names one. */
    class PhoneContacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply {
                listOf(mapOf(Phone.CONTACT_ID to 1L, Phone.DISPLAY_NAME to "Bob", Phone.NUMBER to "201 555 0123"), mapOf(Phone.CONTACT_ID to 2L, Phone.DISPLAY_NAME to "Ann", Phone.NUMBER to LoggedInApp.ANN_PHONE))
                    .filter { uri.lastPathSegment?.toLongOrNull() in listOf(null, it[Phone.CONTACT_ID]) }.forEach { row -> addRow(projection!!.map { row[it] }) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    // An account Aceable made for the user (account source 3) is told it is linked.
    @Test
    fun partnerAccountIsToldItIsLinked() {
        Backend().use { backend ->
            backend.call("login", JsonObject().apply { addProperty("country_code", "+1"); addProperty("phone", "2025550143"); addProperty("account_source", "3") })
            logInAndAddProfile()
            val referral = next(ActReferralDiscount::class.java)
            assertEquals("Aceable Account is Linked", referral.binding!!.txtTitle.text.toString())
            referral.binding!!.txtNext.performClick()
            next(ActOnBoardingPersona::class.java)
            assertEquals("add_persona", PrefsHelper.getString("ONBOARDING_PROGRESS", ""))
        }
    }

    /**
     * A non-driver whom Ann, who pays, added to her family: the persona
     * she chose for him is known, and her plan is offered; his onboarding, ended, is not resumed.
     */
    @Test
    fun addedFamilyMemberIsOfferedThePayersPlan() {
        Backend().use { backend ->
            // Ann's phone: she signs up and names herself, her purchase of the plan is recorded, and
            // her family step adds Sam by his number as her son who does not drive.
            logInAndAddProfile(LoggedInApp.ANN_PHONE, "Ann")
            backend.call("updatePurchase", JsonObject().apply { addProperty("user_id", App.userId); addProperty("plan_code", "premium_2_m"); addProperty("membership_type", "1") })
            choosePersona()
            addByHand(next(ActShareBuddyFlow::class.java), "Sam", "2025550143")
            // Sam's phone is a new install.
            PrefsHelper.clear()
            logInAndAddProfile()
            tap(next(ActAlreadyPersonaForUser::class.java), "Continue")
            grantPermissions()

            val join = next(ActRequestSubscriptionSharing::class.java)
            assertEquals("Join Ann's plan?", (join.binding!!.titleView as TextView).text.toString())
            (join.binding!!.addMeAddOnView as View).performClick()
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()

            // Not a new account and not an adult driver: the explorer's landing page goes to the dashboard.
            exploreFeatures()
            val done = addHomeFromDashboard()
            assertEquals("Drive with confidence, Sam!", (done.binding!!.txtTitle as TextView).text.toString())
            (done.binding!!.txtExploreOtoZen as View).performClick()
            assertTrue(done.isFinishing)

            // Onboarding is over: the app opened again goes straight to the dashboard.
            Robolectric.buildActivity(ActSplash::class.java).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            next(ActDashboard::class.java)
        }
    }

    /** Steps that the family screens share with other tests. */
    companion object {
        /**
         * Answers each permission request of [screen], one after another, as a user who allows it:
         * Android's permission screen, opened for a result, hands its answer back to [screen].
         */
        fun grantAsked(screen: Activity) {
            var answered: Any? = null
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                val asked = shadowOf(screen).lastRequestedPermission
                if (asked == null || asked === answered) return
                answered = asked
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
                shadowOf(screen).receiveResult(screen.packageManager.buildRequestPermissionsIntent(asked.requestedPermissions), Activity.RESULT_OK,
                    android.content.Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }))
            }
        }

        /** Picks [relation] on the relationship sheet that [screen] shows, and saves it. */
        fun relate(screen: FragmentManager, relation: String) {
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = screen.findFragmentByTag(RelationShipBottom::class.java.name) as RelationShipBottom
            val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            rows.measure(0, 0); rows.layout(0, 0, 1080, 10000)
            val row = rows.findViewHolderForAdapterPosition(sheet.relationshipList.indexOfFirst { it.title == relation })!!
            row.itemView.findViewById<View>(R.id.lnrRelationShip).performClick()
            sheet.requireView().findViewById<View>(R.id.txtSave).performClick()
        }
    }
}
