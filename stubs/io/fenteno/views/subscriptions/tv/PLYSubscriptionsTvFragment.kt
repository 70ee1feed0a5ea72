// Stand-in for the paywall SDK's TV subscriptions screen (io.fenteno.views.subscriptions.tv.PLYSubscriptionsTvFragment): the phone list, opening the TV detail.
package io.fenteno.views.subscriptions.tv

import android.view.View
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.views.subscriptions.PLYSubscriptionsFragment

class PLYSubscriptionsTvFragment : PLYSubscriptionsFragment() {

    override fun openDetail(subscription: PLYSubscriptionData) {
        parentFragmentManager.beginTransaction()
            .replace(id, PLYSubscriptionDetailTvFragment().also { it.subscription = subscription })
            .addToBackStack(null)
            .commit()
    }

    class Adapter(val fragment: PLYSubscriptionsTvFragment) {
        companion object {
            @JvmStatic
            fun d(adapter: Adapter, subscription: PLYSubscriptionData, view: View) {
                adapter.fragment.openDetail(subscription)
            }
        }
    }
}
