package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The views of the drive mode selection screen (frag_drive_mode_selection), filled by the fragment
 * after the layout is inflated.
 */
class DriveModeViews(@JvmField val kind: Int) {
    lateinit var rootView: LinearLayout
    lateinit var imgDriver: ImageView
    lateinit var imgInfo: ImageView
    lateinit var imgRider: ImageView
    lateinit var imgSD: ImageView
    lateinit var imgSR: ImageView
    lateinit var lnrDriver: LinearLayout
    lateinit var lnrRider: LinearLayout
    lateinit var lnrSD: LinearLayout
    lateinit var lnrSR: LinearLayout
    lateinit var txtDriveModeDes: TextView
    lateinit var txtSave: TextView
}
