/*
 * Plain holder of sixteen nullable, mutable view references. Each starts null and is assigned by
 * outside code, and nothing here inflates or checks them, so callers must allow for null until the
 * matching view has been stored.
 */
package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the views of layout frag_safety_check_list_bottom_sheet, set one by one as they are
 * looked up.
 */
class UnionMessageBuilder {
    var root: LinearLayout? = null
    var imgWarning: ImageView? = null
    var lnrBatteryPermission: LinearLayout? = null
    var lnrDataSaver: LinearLayout? = null
    var lnrLocationPermission: LinearLayout? = null
    var lnrMultiPermission: LinearLayout? = null
    var lnrPhysicalPermission: LinearLayout? = null
    var lnrPowerSaver: LinearLayout? = null
    var lnrSinglePermission: LinearLayout? = null
    /**
     * rcvPermissionSetting is the only RecyclerView among these fields. The others are the root,
     * one image, seven LinearLayouts and six TextViews.
     */
    var rcvPermissionSetting: RecyclerView? = null
    var txtBottomPermissionText: TextView? = null
    var txtCancel: TextView? = null
    var txtPermissionButton: TextView? = null
    var txtPermissionDesc: TextView? = null
    var txtPermissionTitle: TextView? = null
    var txtTitle: TextView? = null
}
