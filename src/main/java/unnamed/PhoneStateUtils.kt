package unnamed

import android.content.Context
import android.telephony.TelephonyManager

/** Reads the phone's call state: 0 (CALL_STATE_IDLE) when no call is ringing or in progress. */
object PhoneStateUtils {
    @JvmStatic
    fun getCallState(context: Context): Int =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).callState
}
