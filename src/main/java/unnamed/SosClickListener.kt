/*
 * Handles SOS-screen taps. Type 0 closes the activity. Any other type logs an info-icon tap and
 * shows SosButtonInfoSheet, skipping it when a sheet with that tag is already attached.
 */
package unnamed

import android.view.View
import com.bellezo.app.activities.sos.ActSosButton
import velretor.com.blellibrary.clever.CleverTapConstant

class SosClickListener(val activity: ActSosButton,val type : Int) : BaseClickListener() {
    override fun onClick(v: View){
        when(type){
            0 -> {activity.finish()}
            else -> {
                AppUtils.trackInfoIconTapped(CleverTapConstant.UserModule.InfoIconSource.SOS_SCREEN)
                val dialogFragment=SosButtonInfoSheet()
                if (activity.supportFragmentManager.findFragmentByTag(SosButtonInfoSheet::class.java.name)==null)dialogFragment.show(activity.supportFragmentManager,SosButtonInfoSheet::class.java.name)
            }
        }

    }
}
