/*
 * Walks one saved place from creation to deletion with DeviceGeocoder as a shadow. deviceAt fixes
 * the device's position, addPlace labels the point "Grandma" from the dashboard and returns the
 * places list, and the test then opens, renames and deletes that place. After each step it checks
 * the list's rows, read through rows(), and the backend's getBuddyList answer. A row reads title
 * and address on two lines, as "Grandma\n12 Main St, Springfield".
 */
package com.bellezo.app.activities.trip

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.setting.ActOtoSetting
import com.bellezo.app.launch.DeviceGeocoder
import com.bellezo.app.launch.LoggedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * From the family map's places icon, the saved places list adds a place (the point under
 * the map's pin, labelled), renames it on its own screen and deletes it; the backend keeps each.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class ActFavPlacesTest {
    /**
     * Lays the list out in a 1080x1920 frame so the RecyclerView binds its rows, then reads each
     * row as a TextView; only rows that fit in that frame come back.
     */
    private fun rows(list: ActOtoSetting): List<String> {
        val rows = list.findViewById<RecyclerView>(R.id.rcvPlaces)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        return (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun placesListAddsRenamesAndDeletesAPlace() {
        val app = LoggedInApp()
        app.deviceAt(41.0, -73.5)
        val list = app.addPlace(app.dashboard(), "Grandma")
        assertTrue(rows(list).contains("Grandma\n12 Main St, Springfield"))
        assertTrue(app.post("getBuddyList", "{}").contains("\"title\":\"Grandma\""))

        // The index found in rows() is also the child index, since both come from the same
        // laid-out children.
        rows(list).indexOf("Grandma\n12 Main St, Springfield").let { list.findViewById<RecyclerView>(R.id.rcvPlaces).getChildAt(it).performClick() }
        val place = app.opened(list, ActFavPlaces::class.java)
        assertEquals("Grandma", place.findViewById<TextView>(R.id.txtLocationName).text.toString())
        place.findViewById<View>(R.id.imgEditLocationName).performClick()
        val rename = ShadowDialog.getLatestDialog() as MaterialDialog
        (rename.customView as EditText).setText("Nana")
        rename.getActionButton(DialogAction.POSITIVE).performClick()
        // The rename is applied after a round trip, so the label is polled rather than read at
        // once.
        assertTrue(app.waitFor { place.findViewById<TextView>(R.id.txtLocationName).text.toString() == "Nana" })
        assertTrue(app.post("getBuddyList", "{}").contains("\"title\":\"Nana\""))
        // Back on the list, the place shows its new name.
        place.findViewById<View>(R.id.imgBack).performClick()
        app.returned(place, list)
        assertTrue(rows(list).contains("Nana\n12 Main St, Springfield"))

        rows(list).indexOf("Nana\n12 Main St, Springfield").let { list.findViewById<RecyclerView>(R.id.rcvPlaces).getChildAt(it).performClick() }
        val renamed = app.opened(list, ActFavPlaces::class.java)
        // The map-selection icon opens an options dialog; its third row, confirmed by the next
        // dialog's positive button, deletes the place.
        renamed.findViewById<View>(R.id.imgMapSelection).performClick()
        val options = (ShadowDialog.getLatestDialog() as MaterialDialog).recyclerView
        options.measure(0, 0); options.layout(0, 0, 1080, 1920)
        options.getChildAt(2).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        app.returned(renamed, list)
        assertTrue(rows(list).none { it.startsWith("Nana") })
        // The backend answer no longer holds the name anywhere.
        assertTrue(!app.post("getBuddyList", "{}").contains("Nana"))
    }
}
