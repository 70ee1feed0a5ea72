package com.bellezo.app.activities.shareeta

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.dashboard.ActDashboard
import com.bellezo.app.activities.destination.ActSelectLocationReminderCalendarShareETA
import com.bellezo.app.activities.location.maplocation.ActMapLocation
import com.bellezo.app.activities.onboarding.OnboardingFlowTest
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.launch.DeviceGeocoder
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.stub.server.Backend
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.BuddyDetailFragment
import java.time.Duration

/**
 * One's own ETA, from one's own page: the screen lists the family members the ETA can go
 * to, shows the drive time to the picked destination, looks the contact up (offering the app) and
 * shares the ETA (a family member's ETA on their page: BuddyDetailFragmentTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class ActShareETATest {
    /** One's own page (the own card on the family map): its ETA opens the share screen. */
    private fun open(app: LoggedInApp, dashboard: ActDashboard = app.dashboard()): ActShareETA {
        app.addBuddyAnn()
        val own = app.ownPage(dashboard)
        val live = own.supportFragmentManager.fragments.filterIsInstance<BuddyDetailFragment>().single()
        assertTrue(app.waitFor { live.isReady() })
        live.requireView().findViewById<View>(R.id.txtEta).performClick()
        return app.opened(own, ActShareETA::class.java)
    }

    /**
     * Ann, a family member picked from the contacts, gets the dialog for her access to the user's
     * location (visible status "0": he gave her none); its Yes
     * opens her page on the tab where he gives access.
     */
    @Test
    fun aFamilyMemberIsToldOfHerAccess() = Backend().use { backend ->
        backend.signIn("3035550049")
        val app = LoggedInApp(backend)
        val screen = open(app)
        Robolectric.buildContentProvider(OnboardingFlowTest.PhoneContacts::class.java).create(ContactsContract.AUTHORITY)
        ShadowDialog.reset()
        screen.findViewById<View>(R.id.lnrContactSelect).performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_OK, Intent().setData(ContentUris.withAppendedId(Phone.CONTENT_URI, 2)))
        assertTrue(app.waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.contentView!!.text.startsWith("Ann is your Connection but does not have access"))
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        val page = shadowOf(screen).nextStartedActivity
        assertEquals(ActTripDetail::class.java.name, page.component!!.className)
        assertEquals(3, page.getIntExtra("tabIndex", -1))
        // Her page (she is not on a drive, which would keep it on Live) shows its Give Access tab.
        val her = Robolectric.buildActivity(ActTripDetail::class.java, page).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Give Access", her.viewPager.adapter!!.getPageTitle(her.viewPager.currentItem))
    }

    /** The start row opens the same picker; its "Starting on a Drive" comes back as the start, not the destination. */
    @Test
    fun picksTheStart() {
        val app = LoggedInApp()
        val screen = open(app)
        screen.findViewById<View>(R.id.lnrFrom).performClick()
        val picker = app.opened(screen, ActSelectLocationReminderCalendarShareETA::class.java)
        picker.findViewById<View>(R.id.lnrStartAnyLocation).performClick()
        app.returned(picker, screen)
        assertEquals("Starting on a Drive", screen.fromLocation?.title)
        assertEquals(null, screen.toLocation)
    }

    /**
     * The destination row opens the location picker, whose search finds a saved
     * place; the map shows it, the pin dragged a little is the point the share screen gets.
     */
    @Test
    fun picksTheDestinationAndSharesTheEta() {
        val app = LoggedInApp()
        app.deviceAt(40.5, -74.25)
        // Location allowed all the time too, as the permission screens ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val dashboard = app.dashboard()
        app.addPlace(dashboard, "Central Library")
        val screen = open(app, dashboard)
        val list = screen.findViewById<RecyclerView>(R.id.rcvSelectedETAUserList)
        // The backend is shared with other tests, whose family members may be listed too.
        assertTrue(app.waitFor { (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.txtBuddyName).text.toString() == "Ann" } })
        screen.findViewById<View>(R.id.lnrTo).performClick()
        val picker = app.opened(screen, ActSelectLocationReminderCalendarShareETA::class.java)
        picker.findViewById<EditText>(R.id.edtSearchLocation).setText("library")
        app.row(picker.findViewById(R.id.rcvGoogleAutoCompletePlaces), "Central Library").performClick()

        val map = app.opened(picker, ActMapLocation::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(app.waitFor { map.saveButton.isEnabled && map.addressText.text.isNotEmpty() })
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLng(LatLng(40.6, -74.3)))
        assertTrue(app.waitFor { map.latitude == 40.6 && map.addressText.text.isNotEmpty() })
        val address = map.addressText.text.toString()
        map.findViewById<View>(R.id.txtSaveLocation).performClick()
        app.returned(map, picker)
        app.returned(picker, screen)
        assertEquals("40.6", screen.toLocation.latitude)
        assertEquals("-74.3", screen.toLocation.longitude)
        // The picked point, which has no label, is named by its address.
        assertEquals(address, screen.findViewById<TextView>(R.id.txtTo).text.toString())
        // The drive there from where the device is takes a time.
        assertTrue(app.waitFor { screen.findViewById<TextView>(R.id.txtETATime).text.isNotEmpty() })

        // The contact row opens the phone's contact picker; the contact picked there (Bob, who does
        // not use the app) is looked up first.
        Robolectric.buildContentProvider(OnboardingFlowTest.PhoneContacts::class.java).create(ContactsContract.AUTHORITY)
        screen.findViewById<View>(R.id.lnrContactSelect).performClick()
        val pick = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(ContentUris.withAppendedId(Phone.CONTENT_URI, 1)))
        assertTrue(app.waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Share Using OtoZen App", dialog.titleView.text.toString())
        assertTrue(dialog.contentView!!.text.toString(), dialog.contentView!!.text.startsWith("Bob is not "))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(screen.isFinishing)
        // Shared by SMS: the share reaches the backend, and the screen closes.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick()
        screen.findViewById<View>(R.id.txtShareMyETA).performClick()
        assertTrue(app.waitFor { screen.isFinishing })
        assertEquals("A link will be sent by SMS.", ShadowToast.getTextOfLatestToast())
    }
}
