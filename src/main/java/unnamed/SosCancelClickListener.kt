/*
 * Handles two buttons on the SOS cancel screen, picked by kind. Kind 0 requests cancellation with
 * true, and any other kind records a tap event and then dials the emergency number.
 */
package unnamed

import android.view.View

import com.bellezo.app.activities.sos.ActSosButtonCancel

import java.util.HashMap

import velretor.com.blellibrary.clever.CleverTapConstant

class SosCancelClickListener(
        val activity: ActSosButtonCancel,
        val kind: Int
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (kind) {
                0 -> {
                    activity.onCancelRequested(true)
                }
                else -> {
                    // With no tracker instance the event is skipped, but dialing still happens.
                    CleverTapTracker.getInstance()?.track(
                        CleverTapConstant.CleverTapModule.SOS_MODULE,
                        HashMap<String, Any>(),
                        CleverTapConstant.SOSCardModule.SOSCardEvents.SOS_911_BUTTON_TAPPED
                    )
                    AppUtils.dialPhone(activity, AppUtils.getEmergencyNumber())
                }
            }

        }
    }
