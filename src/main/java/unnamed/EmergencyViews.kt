/*
 * Holds references to the emergency dispatch screen's views, with no behaviour of its own. Every
 * field is lateinit, so reading one before the fragment assigns it throws
 * UninitializedPropertyAccessException.
 */
package unnamed

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView

/**
 * The views of the emergency dispatch screen (frag_emergency_dispatch), filled by the fragment
 * after the layout is inflated.
 */
class EmergencyViews {
    /**
     * If a field might be read before it is filled, ::field.isInitialized can be checked first.
     */
    lateinit var root: LinearLayout
    lateinit var imgCrashDetection: ImageView
    lateinit var imgCrashUpgrade: ImageView
    lateinit var imgLockHelp: ImageView
    lateinit var imgOtoZenEmergencyContactStatus: ImageView
    lateinit var imgSOSDetection: ImageView
    lateinit var imgSOSFamilyAlerts: ImageView
    lateinit var imgSOSUpgrade: ImageView
    lateinit var lnrEmergencyContacts: LinearLayout
    lateinit var scrollEmergencyDispatch: NestedScrollView
    lateinit var txtAddContactDesc: TextView
    lateinit var txtOtoZenAddContact: TextView
    lateinit var txtTestEmergencyContacts: TextView
    lateinit var txtUpgradeCrash: TextView
    lateinit var txtUpgradeSOS: TextView
}
