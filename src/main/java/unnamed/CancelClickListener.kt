package unnamed

import android.view.View

/**
 * The cancel control of a bottom sheet (kind 6: the referral share sheet); a click closes the
 * sheet.
 */
class CancelClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            6 -> (target as ReferralQrFragment).dismissSheet()
        }
    }
}
