package com.bellezo.app

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.activities.destination.ActSelectLocationReminderCalendarShareETA
import com.bellezo.app.activities.location.labellocation.ActSearchLocation
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.onboarding.ActOnBoardingPersona
import com.bellezo.app.activities.onboarding.ActOnBoardingSetupDone
import com.bellezo.app.activities.onboarding.ActOnboardingAddFavPlace
import com.bellezo.app.activities.onboarding.buddyflow.ActAddBuddyLater
import com.bellezo.app.activities.onboarding.buddyflow.ActShareBuddyFlow
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.bellezo.app.activities.phonenumber.ActPhoneNumber
import com.bellezo.app.activities.trip.ActBuddyDriveScore
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.activities.userprofile.ActAddProfile
import com.bellezo.app.activities.welcome.ActWelComeScreen
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PrefsHelper
import java.time.Duration

/**
 * Issue 29: the screens a new and a logged-in user reach show each control to tap as a shape or a
 * word, no text shows its view's id, fields have hints, and the lists the code fills show rows.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensShowTest {
    private fun name(v: View) =
        if (v.id == View.NO_ID) v.javaClass.simpleName else try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "#" + v.id }

    // The words a layout showed when its text was only its view's id ("txtSubTitle": "Sub title").
    private fun idWords(id: String): String {
        val w = id.replace(Regex("^(txt|tv|btn)"), "").replace(Regex("([a-z0-9])([A-Z])"), "$1 $2").replace('_', ' ').trim()
        return w.take(1).uppercase() + w.drop(1).lowercase()
    }

    // Words that name a view's part, not what it says.
    private val GENERIC = setOf("title", "desc", "des", "latter", "count", "main", "button", "hint", "text", "info", "value", "type", "location")

    private fun shows(v: View): Boolean {
        if (v.visibility != View.VISIBLE || v.width == 0 || v.height == 0) return false
        val bg = v.background
        if (bg != null && !(bg is ColorDrawable && bg.alpha == 0)) return true
        return when (v) {
            is TextView -> v.text.isNotEmpty() || !v.hint.isNullOrEmpty()
            is ImageView -> v.drawable != null
            is ViewGroup -> (0 until v.childCount).any { shows(v.getChildAt(it)) }
            else -> true
        }
    }

    private fun problems(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        val n = name(v)
        // A photo over its owner's initial shows the initial until the photo loads.
        val overInitial = (v.parent as? FrameLayout)?.let { f -> (0 until f.childCount).any { f.getChildAt(it) !== v && shows(f.getChildAt(it)) } } == true
        if (v.hasOnClickListeners() && !shows(v) && !(overInitial && v.width > 0)) out += "$n: tappable, shows nothing (${v.width}x${v.height})"
        if (v is ImageView && v.drawable == null && v.background == null && v.width > 0 && !overInitial) out += "$n: image shows nothing"
        if (v is TextView && v !is EditText && v.id != View.NO_ID && v.text.toString() == idWords(n) &&
            idWords(n).lowercase().split(" ").any { it in GENERIC }) out += "$n: shows its id \"${v.text}\""
        if (v is EditText && v.text.isEmpty() && v.hint.isNullOrEmpty()) out += "$n: field without hint"
        if (v is RecyclerView && (v.adapter?.itemCount ?: 0) > 0 && v.childCount == 0) out += "$n: ${v.adapter!!.itemCount} rows, none shown"
        if (v is ViewGroup) for (i in 0 until v.childCount) problems(v.getChildAt(i), out)
    }

    /** What is wrong on [a]'s screen and its open dialogs, each line led by [where]. */
    private fun check(where: String, a: FragmentActivity, out: MutableList<String>) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val found = mutableListOf<String>()
        problems(a.window.decorView, found)
        fun dialogs(fm: FragmentManager) = fm.fragments.forEach { f ->
            if (f is DialogFragment) f.dialog?.window?.decorView?.let { problems(it, found) }
        }
        dialogs(a.supportFragmentManager)
        a.supportFragmentManager.fragments.forEach { dialogs(it.childFragmentManager) }
        out += found.map { "$where: $it" }
    }

    private fun tappables(v: View, out: MutableList<Int>) {
        if (v.visibility != View.VISIBLE) return
        if (v.hasOnClickListeners() && v.id != View.NO_ID && v.id !in out) out += v.id
        if (v is ViewGroup && v !is RecyclerView) for (i in 0 until v.childCount) tappables(v.getChildAt(i), out)
    }

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }

    @Test
    fun newUserScreensShowTheirControlsAndTheCountryList() {
        val out = mutableListOf<String>()
        check("welcome", Robolectric.buildActivity(ActWelComeScreen::class.java).setup().visible().get(), out)
        val login = Robolectric.buildActivity(ActPhoneNumber::class.java).setup().visible().get()
        check("login", login, out)
        login.findViewById<View>(R.id.lnrCountryCode).performClick()
        check("country picker", login, out)
        val picker = login.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().single()
        assertTrue(picker.dialog!!.findViewById<RecyclerView>(R.id.rcvCountryCode).childCount > 0)
        // Once the code signs the user in, the onboarding screens follow one another.
        LoggedInApp()
        PrefsHelper.putString("NAME", "Zoe")
        for (screen in listOf(ActAddProfile::class.java, ActOnBoardingPersona::class.java, ActShareBuddyFlow::class.java,
                ActAddBuddyLater::class.java, ActOnboardingAddFavPlace::class.java, ActOnBoardingSetupDone::class.java)) {
            check(screen.simpleName, Robolectric.buildActivity(screen).setup().visible().get(), out)
        }
        assertEquals("", out.joinToString("\n"))
    }

    @Test
    fun loggedInTabsAndTheScreensTheyOpenShowTheirControls() {
        val app = LoggedInApp()
        PrefsHelper.putString("NAME", "Zoe")
        app.addBuddyAnn()
        val out = mutableListOf<String>()
        for (tab in listOf(R.id.lnrBuddies, R.id.lnrMyTrip, R.id.lnrInsights, R.id.lnrBeforeTrip, R.id.lnrProfile)) {
            fun open(): ActDashboard {
                val d = Robolectric.buildActivity(ActDashboard::class.java).setup().visible().get()
                d.findViewById<View>(tab).performClick()
                settle()
                return d
            }
            val d = open()
            val label = name(d.findViewById(tab))
            check(label, d, out)
            val ids = mutableListOf<Int>().also { tappables(d.findViewById(R.id.fragContainer), it) }
            // Each control the tab shows, tapped on a fresh dashboard: the screen it leads to.
            for (id in ids) {
                val again = open()
                val v = again.findViewById<View>(id) ?: continue
                if (v.visibility != View.VISIBLE) continue
                v.performClick()
                settle()
                val next = shadowOf(again).nextStartedActivity
                if (next?.component?.packageName == again.packageName) {
                    @Suppress("UNCHECKED_CAST")
                    val cls = Class.forName(next.component!!.className) as Class<out Activity>
                    val a = Robolectric.buildActivity(cls, next).setup().visible().get()
                    if (a is FragmentActivity) check("$label > ${name(v)} > ${cls.simpleName}", a, out)
                } else {
                    check("$label > ${name(v)}", again, out)
                }
            }
        }
        assertEquals("", out.distinct().joinToString("\n"))
    }

    @Test
    fun familyMemberPageGiveAccessTabAndTypedMessageSheetShowTheirControls() {
        val app = LoggedInApp()
        PrefsHelper.putString("NAME", "Zoe")
        app.addBuddyAnn()
        val out = mutableListOf<String>()
        val page = Robolectric.buildActivity(ActTripDetail::class.java, Intent().putExtra("data", app.ann())).setup().visible().get()
        check("Ann's page", page, out)
        page.findViewById<ViewPager>(R.id.pagerTrip).currentItem = 2
        check("Give Access", page, out)
        assertTrue(page.findViewById<TextView>(R.id.txtLocationStatus).text.contains("Ann"))
        val messages = Robolectric.buildActivity(ActNewOtoTell::class.java,
            Intent().putExtra("data", app.ann()).putExtra("type", "TRIP_SCREEN")).setup().visible().get()
        messages.findViewById<View>(R.id.lnrTypeText).performClick()
        check("typed message", messages, out)
        assertEquals("", out.joinToString("\n"))
    }

    @Test
    fun driveScoresAndPlacePickersShowWhatTheirCodeFills() {
        val app = LoggedInApp()
        app.addBuddyAnn()
        app.addAnnsDrive()
        val out = mutableListOf<String>()
        val d = Robolectric.buildActivity(ActDashboard::class.java).setup().visible().get()
        app.driveRow(app.annsDrives(d)).performClick()
        check("Ann's drive", app.opened(d, ActBuddyDriveScore::class.java), out)
        val trip = MyTripOtozenResponse().apply {
            // A student driver's drive: its first tour scrolls the sheet to the driving-log rows.
            uuId = "trip-1"; userId = LoggedInApp.USER_ID; userType = "3"; isSuccessTrip = "1"
            tripStartTime = "2026-12-01 08:00:00"; tripEndTime = "2026-12-01 08:30:00"
            tripStartTimeLocal = tripStartTime; tripEndTimeLocal = tripEndTime
        }
        check("my drive", Robolectric.buildActivity(ActMyDriveScore::class.java, Intent().putExtra("tripOtozen", trip)).setup().visible().get(), out)
        val pickers = listOf(Intent().setClass(d, ActSearchLocation::class.java),
            Intent().setClass(d, ActChooseETANearbyPlaceForTrip::class.java).putExtra("buddyData", app.ann()),
            Intent().setClass(d, ActSelectLocationReminderCalendarShareETA::class.java)
                .putExtra("destinationLocation", App.getFixedLocation()).putExtra("isShowAnyLocation", true))
        for (intent in pickers) {
            @Suppress("UNCHECKED_CAST")
            val a = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().visible().get()
            check(a.javaClass.simpleName, a, out)
            // The default rows give way to the results once a place is typed.
            a.findViewById<EditText>(R.id.edtSearchLocation).setText("x")
            assertTrue(!a.findViewById<View>(R.id.lnrChooseMap).isShown && a.findViewById<View>(R.id.lnrGooglePlace).isShown)
        }
        assertEquals("", out.joinToString("\n"))
    }
}
