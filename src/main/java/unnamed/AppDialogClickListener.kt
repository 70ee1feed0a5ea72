package unnamed

import android.view.View
import com.bellezo.app.activities.application.App

/**
 * Click on a dialog that App keeps (written from callers: CheerClickListener kind 26, the
 * referral conditions' "Got it"): closes that dialog.
 */
class AppDialogClickListener(@JvmField val app: App, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        app.dismissReferralDialog()
    }
}
