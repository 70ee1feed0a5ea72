package com.bellezo.app.activities.trip

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.setting.ActOtoSetting
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 37: the family map's places icon lists the saved places; a tapped place opens on its own
 * screen with its address, and renaming it there keeps the new name.
 */
@RunWith(RobolectricTestRunner::class)
class ActFavPlacesTest {
    @Test
    fun placesIconOpensASavedPlaceToRename() {
        val app = LoggedInApp()
        App.addLocation(null, LocationClassResponse().apply {
            locationId = "p1"; title = "Grandma's"; latitude = "41.0"; longitude = "-73.5"; address = "3 Elm St"; location_type = "0"
        }, null)
        val dashboard = app.dashboard()
        dashboard.findViewById<View>(R.id.imgFindLocation).performClick()
        val list = app.opened(dashboard, ActOtoSetting::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val rows = list.findViewById<RecyclerView>(R.id.rcvPlaces)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.single { it.text.startsWith("Grandma's") }.performClick()

        val place = app.opened(list, ActFavPlaces::class.java)
        assertTrue(place.findViewById<TextView>(R.id.txtAddress).text.contains("3 Elm St"))
        place.findViewById<View>(R.id.imgEditLocationName).performClick()
        val rename = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Change Name", rename.titleView.text.toString())
        rename.inputEditText!!.setText("Nana's")
        rename.getActionButton(DialogAction.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Nana's", place.findViewById<TextView>(R.id.txtLocationName).text.toString())
        assertTrue(App.getLabelLocations().locationAddressClasses.single { it.locationId == "p1" }.title == "Nana's")
    }
}
