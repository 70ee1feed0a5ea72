/*
 * Handles the result of the external offer dialog run by ProxyBillingActivityV2, so target must be
 * set to that activity before a result arrives. It sends responseCode and the result intent's
 * extras to the activity's ResultReceiver when one is set. It logs when the dialog did not end
 * with RESULT_OK and code 0, and finishes the activity in every case.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.ResultReceiver
import androidx.activity.result.ActivityResult
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.zze

/**
 * External-offer billing dialog result (Play Billing library internal, ProxyBillingActivityV2), moved from DispatchHolder.
 */
class BillingExternalOfferResultHandler : ActivityResultHandler {

	@JvmField
	var target: Any? = null
	@JvmField
	val type: Int

	constructor(type: Int) {
		this.type = type
	}

	override fun onActivityResult(o: Any?) {
		val activityResult = o as ActivityResult
		val activity = this.target as ProxyBillingActivityV2
		val intent: Intent? = activityResult.data
		val eventListener = zze.zzf(intent, "ProxyBillingActivityV2")
		val responseCode = eventListener.a
		val resultReceiver: ResultReceiver? = activity.e
		if (resultReceiver != null) {
			resultReceiver.send(responseCode, intent?.extras)
		}
		val resultCode = activityResult.resultCode
		if (resultCode != Activity.RESULT_OK || responseCode != 0) {
			zze.zzl(
				"ProxyBillingActivityV2",
				"External offer dialog finished with resultCode: $resultCode and billing's responseCode: $responseCode"
			)
		}
		activity.finish()
	}
}
