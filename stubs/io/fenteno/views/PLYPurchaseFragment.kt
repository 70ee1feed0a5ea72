// Stand-in for the paywall SDK's purchase screen (io.fenteno.views.PLYPurchaseFragment): buys a plan through the store.
package io.fenteno.views

import androidx.fragment.app.Fragment
import io.fenteno.ext.Fenteno
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.PurchaseCallback

class PLYPurchaseFragment : Fragment() {

    companion object {
        /** Buys the plan of [productVendorId]; [callback] runs once the store sold it. */
        @JvmStatic
        fun x(fragment: PLYPurchaseFragment, productVendorId: String?, subscriptionOfferId: String?, theme: String?, callback: PurchaseCallback): Any {
            val activity = fragment.activity ?: return Unit
            MainScope().launch {
                val plan = Fenteno.plan(productVendorId ?: return@launch) ?: return@launch
                Fenteno.purchase(activity, plan) { bought, _ -> if (bought) callback.invoke() }
            }
            return Unit
        }
    }
}
