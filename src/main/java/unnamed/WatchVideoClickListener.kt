/*
 * A click listener for the phone-use alert fragment whose type picks the action. Type 0 calls
 * bindScreen, and any other value opens the phone-usage video dialog with the PHONE_USAGE source.
 */
package unnamed

import android.view.View
import com.bellezo.app.fragments.beforetrip.FragPhoneUseAlert
import com.bellezo.app.helper.Constant.WistiaVideos
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.WatchVideoSourceEnum

class WatchVideoClickListener(val fragment: FragPhoneUseAlert,
                              val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> fragment.bindScreen()
            else -> AppUtils.showWistiaVideoDialog(WistiaVideos.PHONE_USAGE.videoLink,
                fragment.activity, WatchVideoSourceEnum.PHONE_USAGE)
        }
    }
}
