/*
 * Handles clicks in the student selection bottom sheet. Kind 0 only dismisses the sheet. Any other
 * kind first checks that a dialog handler and a selected driver both exist; if so, it shows that
 * driver on the insights screen's label and reloads insights with loadInsights(false). The sheet
 * is dismissed either way.
 */
package unnamed

import android.view.View
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.framework.TeenDriverModel

class ButtonClickListener(@JvmField val target: SelectStudentBottomSheet, @JvmField val kind: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                target.dismissSheet()
            }
            else -> {
                val drivePick = target.dialogHandler
                if (drivePick != null && target.adapter!!.getSelectedDriver() != null) {
                    val teenDriver: TeenDriverModel = target.adapter!!.getSelectedDriver()!!
                    val binding = drivePick.binding as ScreenBinding
                    val fragInsightsMe = drivePick.fragment as FragInsightsMe
                    // set the UI name
                    binding.selectedDriverText.tag = teenDriver
                    // The label's tag holds the whole driver model, while its text gets only the
                    // first word of the name.
                    val name = AppUtils.getFirstWord(teenDriver.name)
                    binding.selectedDriverText.text = name
                    fragInsightsMe.loadInsights(false)
                }
                target.dismissSheet()
            }
        }
    }
}
