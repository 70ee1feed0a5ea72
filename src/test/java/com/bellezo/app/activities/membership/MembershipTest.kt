package com.bellezo.app.activities.membership

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.ViewGroup
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.onboarding.ActOnBoardingPersona
import com.bellezo.app.activities.onboarding.OnboardingFlowTest
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.app.launch.Screens
import unnamed.BuddiesMapFragment
import com.bellezo.stub.server.Backend
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The profile tab's plan card opens the paywall (ActFentenoNew) on the free plan, and
 * on a paid plan the manage-plan screen (ActSubscription), which lists the family members who can
 * share it, and its members to add or remove; its purchaser goes from there to cancel, and on to the reasons sheet, where a
 * tapped reason is marked and lets the user submit a cancel that reaches the backend; told of the cancel, the manage-plan
 * screen shows the plan's name, members and renewal.
 */
@RunWith(RobolectricTestRunner::class)
class MembershipTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend()
    }

    @After
    fun tearDown() = backend.close()

    private fun profileTab() =
        Screens.dashboard(R.id.lnrProfile).supportFragmentManager.findFragmentByTag("PROFILE FRAGMENT")!!.requireView()

    /** The profile tab's plan card tapped, and the screen it opens. */
    private fun planCard(tab: android.view.View = profileTab()) =
        Screens.tap(tab.findViewById(R.id.cardViewUpgradeFeatures))!!

    @Test
    fun freePlanCardShowsThePaywall() {
        backend.login()
        val activity = planCard() as ActFentenoNew
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<ViewGroup>(R.id.container).childCount > 0)
    }

    @Test
    fun paidPlanCardListsTheFamilyToShareWith() {
        // The user bought the plan (the store's sale recorded at the backend; billing answers unpaid).
        backend.signIn("5550100", paid = true)
        val ann = LoggedInApp(backend).addBuddyAnn()
        // The family map fetches the family.
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        val map = dashboard.supportFragmentManager.findFragmentByTag(ActDashboard.BUDDIES_TAG) as BuddiesMapFragment
        assertTrue(Backend.waitFor { map.buddyList.any { it.userBuddyId == ann } })
        val activity = planCard() as ActSubscription
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
        val row = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvBuddy).getChildAt(0)
        assertEquals("Ann", row.findViewById<android.widget.TextView>(R.id.txtBuddyName).text.toString())
        // The share screen's add/remove list shows the plan's members (its purchaser), then her, then the row that adds someone.
        val share = Screens.tap(activity, R.id.txtAddShareDeleteMemberShip) as ActShareSubscription
        assertEquals(listOf("Dana Lee", "Ann", "Add"), texts(share, R.id.rcvAddRemoveBuddy, R.id.txtBuddyName))
    }

    /** The share screen's "Add" row opens the contact picker; the phone turns while it is open, and the contact picked is added. */
    @Test
    fun contactPickedWhileThePhoneTurnsIsAdded() {
        // A parent on the paid plan, who picks her persona on the screen her onboarding shows.
        backend.signIn("5550100", paid = true)
        val persona = Robolectric.buildActivity(ActOnBoardingPersona::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (withText(persona.window.decorView, "Parent of non-driver(s)")!!.parent as android.view.View).performClick()
        persona.findViewById<android.view.View>(R.id.txtDone).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        val plan = planCard() as ActSubscription
        plan.findViewById<android.view.View>(R.id.txtAddShareDeleteMemberShip).performClick()
        val share = Robolectric.buildActivity(ActShareSubscription::class.java, shadowOf(plan).nextStartedActivity).setup()
        Robolectric.buildContentProvider(OnboardingFlowTest.PhoneContacts::class.java).create(ContactsContract.AUTHORITY)
        val rows = share.get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvAddRemoveBuddy)
        rows.getChildAt(texts(share.get(), R.id.rcvAddRemoveBuddy, R.id.txtBuddyName).indexOf("Add")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(share.get()).nextStartedActivity
        // Turning the phone makes Android build the screen again, with the fragments it kept.
        val turned = share.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(turned).nextStartedActivity)
        shadowOf(turned).receiveResult(pick, Activity.RESULT_OK, Intent().setData(ContentUris.withAppendedId(Phone.CONTENT_URI, 1)))
        OnboardingFlowTest.relate(turned.supportFragmentManager, "Son / Daughter")
        OnboardingFlowTest.relate(turned.supportFragmentManager, "Non-driver")
        assertTrue(Backend.waitFor { LoggedInApp(backend).post("getBuddies", "{}").contains("2015550123") })
    }

    private fun withText(v: android.view.View, text: String): android.view.View? = when {
        v is android.widget.TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    /** The texts of [textId] in the rows of [screen]'s list [listId], laid out as on the screen. */
    private fun texts(screen: android.app.Activity, listId: Int, textId: Int): List<String> {
        val rows = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(listId)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<android.widget.TextView>(textId).text.toString() }
    }

    /** The plan screen, once the family map has fetched the family with member [id]. */
    private fun planScreen(id: String): ActSubscription {
        LoggedInApp(backend).map(Robolectric.buildActivity(ActDashboard::class.java).setup().get(), id)
        return planCard() as ActSubscription
    }

    /**
     * On the plan screen's manage list, the first row of [name] tapped (adds or removes member [id]), and the change shared:
     * her membership becomes [type], and the screen says the plan's access is updated (no other plan offered), until "Got it!".
     */
    private fun shareChange(plan: ActSubscription, name: String, id: String, type: String) {
        val share = Screens.tap(plan, R.id.txtAddShareDeleteMemberShip) as ActShareSubscription
        val row = texts(share, R.id.rcvAddRemoveBuddy, R.id.txtBuddyName).indexOf(name)
        share.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvAddRemoveBuddy).getChildAt(row).performClick()
        share.findViewById<android.view.View>(R.id.txtShareMemberShip).performClick()
        assertTrue(Backend.waitFor { backend.user(id)!!.get("membership_type")?.asString == type })
        val shown = { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing } }
        assertTrue(Backend.waitFor { shown()?.titleView?.text?.toString() == "Plan access is updated!" })
        shown()!!.getActionButton(DialogAction.POSITIVE).performClick()
        assertTrue(share.isFinishing)
    }

    /**
     * Each on her own phone: Sam, who bought the Duo plan, shares it with Ann from his plan
     * screen; her app then has her on his plan, his plan screen lists her, and his removal there
     * takes her back to the free plan.
     */
    @Test
    fun sharedPlanPutsTheMemberOnItUntilRemoved() {
        val ann = backend.signIn(LoggedInApp.ANN_PHONE, "Ann")
        val sam = backend.signIn("2025550120", "Sam Lee", paid = true)
        LoggedInApp(backend).addByNumber("Ann", LoggedInApp.ANN_PHONE, ann)
        shareChange(planScreen(ann), "Ann", ann, "2")

        // Ann's phone: on Sam's plan, with him as its payer; she does not manage it.
        backend.signIn(LoggedInApp.ANN_PHONE)
        val hers = planScreen(sam)
        assertEquals(android.view.View.GONE, hers.findViewById<android.view.View>(R.id.txtAddShareDeleteMemberShip).visibility)
        assertEquals(listOf("Sam", "Ann (me)"), texts(hers, R.id.rcvMemberList, R.id.txtUserName))
        assertEquals(listOf("Payer", ""), texts(hers, R.id.rcvMemberList, R.id.txtMemberShipType))

        // Sam's phone: his plan lists her; he removes her (her row among the plan's members).
        backend.signIn("2025550120")
        val his = planScreen(ann)
        assertEquals(listOf("Sam (me)", "Ann"), texts(his, R.id.rcvMemberList, R.id.txtUserName))
        shareChange(his, "Ann", ann, "0")
        backend.signIn(LoggedInApp.ANN_PHONE)
        assertTrue(planCard() is ActFentenoNew)
    }

    /**
     * Robin, who bought the plan for 4, shares it from his plan screen with Ann, then Ben; each, on her own phone, is on it.
     * His manage list names each once: the plan's members, then the family not on it (Ben, until shared), then the row that adds someone.
     */
    @Test
    fun familyPlanIsSharedWithTwoMembers() {
        val ann = backend.signIn(LoggedInApp.ANN_PHONE, "Ann")
        val ben = backend.signIn("2025550121", "Ben")
        val robin = backend.signIn("2025550122", "Robin", paid = true, plan = "premium_4_m")
        LoggedInApp(backend).addByNumber("Ann", LoggedInApp.ANN_PHONE, ann)
        LoggedInApp(backend).addByNumber("Ben", "2025550121", ben)
        shareChange(planScreen(ben), "Ann", ann, "2")
        val plan = planScreen(ben)
        assertEquals(listOf("Robin", "Ann", "Ben", "Add"), texts(Screens.tap(plan, R.id.txtAddShareDeleteMemberShip)!!, R.id.rcvAddRemoveBuddy, R.id.txtBuddyName))
        shareChange(plan, "Ben", ben, "2")
        assertEquals(listOf("Robin", "Ann", "Ben", "Add"), texts(Screens.tap(planScreen(ben), R.id.txtAddShareDeleteMemberShip)!!, R.id.rcvAddRemoveBuddy, R.id.txtBuddyName))
        backend.signIn(LoggedInApp.ANN_PHONE)
        assertEquals(listOf("Robin", "Ann (me)", "Ben"), texts(planScreen(robin), R.id.rcvMemberList, R.id.txtUserName))
        backend.signIn("2025550121")
        assertEquals(listOf("Robin", "Ann", "Ben (me)"), texts(planScreen(robin), R.id.rcvMemberList, R.id.txtUserName))
    }

    /**
     * Dana's plan for 2 is too small to share with Ann and Ben; "Upgrade Subscription?" sends her to where she
     * bought it: the web portal's site, or (bought in the store) the membership dialog.
     */
    @Test
    fun upgradeGoesWhereThePlanWasBought() {
        val ann = backend.signIn(LoggedInApp.ANN_PHONE, "Ann")
        val ben = backend.signIn("2025550121", "Ben")
        val dana = backend.login()
        LoggedInApp(backend).addByNumber("Ann", LoggedInApp.ANN_PHONE, ann)
        LoggedInApp(backend).addByNumber("Ben", "2025550121", ben)
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        for (source in listOf("2", "1")) {
            backend.call("updatePurchase", JsonObject().apply {
                addProperty("user_id", dana); addProperty("plan_code", "premium_2_m"); addProperty("membership_type", "1")
                addProperty("purchase_source", source)
            })
            backend.signIn("5550100")
            val share = Screens.tap(planScreen(ben), R.id.txtAddShareDeleteMemberShip) as ActShareSubscription
            val rows = share.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvAddRemoveBuddy)
            for (name in listOf("Ann", "Ben")) rows.getChildAt(texts(share, R.id.rcvAddRemoveBuddy, R.id.txtBuddyName).indexOf(name)).performClick()
            share.findViewById<android.view.View>(R.id.txtShareMemberShip).performClick()
            val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
            assertEquals("Upgrade Subscription?", dialog.titleView.text.toString())
            while (app.nextStartedActivity != null) continue
            dialog.getActionButton(DialogAction.POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val opened = app.nextStartedActivity
            if (source == "2") assertEquals("https://portal.example/", opened.dataString)
            else assertEquals(ActFentenoNew::class.java.name, opened.component!!.className)
        }
    }

    /** From the plan screen, as its purchaser cancels: manage, cancel, "Cancel anyway", and on the reasons sheet "Too expensive" tapped. */
    private fun reasonTapped(plan: ActSubscription): unnamed.CancelSubReasonDialog {
        val share = Screens.tap(plan, R.id.txtAddShareDeleteMemberShip) as ActShareSubscription
        val activity = Screens.tap(share, R.id.txtCancelMembership) as ActCancelSubscription
        activity.findViewById<android.view.View>(R.id.txtCancelAnyway).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(unnamed.CancelSubReasonDialog::class.java.name) as unnamed.CancelSubReasonDialog
        val reasons = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        assertEquals("Too expensive", reasons.getChildAt(4).findViewById<android.widget.TextView>(R.id.txtOptionTitle).text.toString())
        reasons.getChildAt(4).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    @Test
    fun purchaserCancelsFromThePlanCardWithAMarkedReason() {
        // The store's sale of a plan, as the backend learns of it (billing answers unpaid here); the
        // app's phone login then gives the user the paid plan as its purchaser.
        val userId = backend.login()
        backend.call("updatePurchase", JsonObject().apply {
            addProperty("user_id", userId); addProperty("plan_code", "premium_2_m"); addProperty("membership_type", "1")
            addProperty("purchase_source", "2")
        })
        backend.signIn("5550100")
        val sheet = reasonTapped(planCard() as ActSubscription)
        val activity = sheet.requireActivity()
        val reasons = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        assertEquals(android.view.View.VISIBLE, reasons.getChildAt(4).findViewById<android.view.View>(R.id.imgOptionSelection).visibility)
        assertTrue(sheet.binding!!.txtSubmit.isSelected)
        // A plan bought on the web is cancelled at the backend, and the web plan's last step follows.
        sheet.binding!!.txtSubmit.performClick()
        assertTrue(Backend.waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(ActCancelWebSubscription::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("1", backend.user(userId)!!.get("is_renew_disable").asString)
    }

    @Test
    fun aceablePlanShowsItsNameMembersAndRenewalDateOnceCancelledAtAceable() {
        // A plan the Aceable course gives: the login answer carries its renewal date.
        val userId = backend.login()
        backend.call("updatePurchase", JsonObject().apply {
            addProperty("user_id", userId); addProperty("plan_code", "premium_4_m"); addProperty("membership_type", "1")
            addProperty("purchase_source", "3"); addProperty("next_renewal_date", "2030-06-15")
        })
        backend.signIn("5550100")
        // The profile tab's plan card gives the date: the 15th (the 14th west of UTC, as the date is read in UTC).
        val tab = profileTab()
        assertTrue(tab.findViewById<android.widget.TextView>(R.id.txtCurrentPlan).text.startsWith("Jun 1"))
        // The plan screen names the plan once the store's products are in (billing answers none).
        val plan = planCard(tab) as ActSubscription
        assertEquals("", plan.findViewById<android.widget.TextView>(R.id.txtUserPlan).text.toString())
        // Its cancel goes on to Aceable's page; told of it, the plan screen shows the plan the login gave.
        val sheet = reasonTapped(plan)
        val cancel = sheet.requireActivity()
        sheet.binding!!.txtSubmit.performClick()
        assertTrue(Backend.waitFor { shadowOf(cancel).peekNextStartedActivity() != null })
        val aceable = Robolectric.buildActivity(ActCancelAceableSubscription::class.java, shadowOf(cancel).nextStartedActivity).setup().get()
        aceable.findViewById<android.view.View>(R.id.txtDone).performClick()
        assertTrue(Backend.waitFor { plan.findViewById<android.view.View>(R.id.txtNextRenewal).visibility == android.view.View.VISIBLE })
        assertTrue(plan.findViewById<android.widget.TextView>(R.id.txtNextRenewal).text.startsWith("Jun 1"))
        assertEquals("Monthly Family Plan", plan.findViewById<android.widget.TextView>(R.id.txtUserPlan).text.toString())
        assertEquals("Protection for 4 Members", plan.findViewById<android.widget.TextView>(R.id.txtUserPlanMember).text.toString())
        assertEquals(R.drawable.ic_family_plan, shadowOf(plan.findViewById<android.widget.ImageView>(R.id.imgUserPlanImage).drawable).createdFromResId)
    }
}
