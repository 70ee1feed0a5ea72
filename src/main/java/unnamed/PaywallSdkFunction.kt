package unnamed

import io.fenteno.google.BillingRepository
import io.fenteno.managers.PLYCampaignManager
import io.fenteno.models.PLYCampaign

/**
 * The paywall SDK's billing and campaign lambdas, whose members are not among the SDK classes the
 * app calls (the SDK runs them itself); moved out of CallbackFunction, selectors 0 and 15. Any other
 * selector gives null.
 */
class PaywallSdkFunction(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (selector) {
            0 -> BillingRepository.d(o as BillingEntry)
            15 -> PLYCampaignManager.b(o as PLYCampaign)
            else -> null
        }
    }
}
