/*
 * Handles taps on the speed alert screen by click type. Types 0 and 1 both show the membership
 * dialog, type 2 goes back, and any other type plays the speeding alerts feature video tagged with
 * this screen as its source.
 */
package unnamed

import android.view.View
import com.bellezo.app.fragments.beforetrip.FragSpeedAlert
import com.bellezo.app.helper.Constant.WistiaVideos
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.WatchVideoSourceEnum

class SpeedAlertClickListener(val owner: FragSpeedAlert, val clickType: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(clickType){
            0->{
                owner.showMembershipDialog()
            }
            1->{
                owner.showMembershipDialog()
            }
            2->{
                owner.requireActivity().onBackPressed()
            }
            else -> {
                AppUtils.openWistiaVideo(WistiaVideos.SPEEDING_ALERTS_FEATURE.videoLink, owner.activity,
                    WatchVideoSourceEnum.SPEEDING_ALERTS_SCREEN)
            }
        }
    }
}
