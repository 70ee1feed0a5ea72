// Stand-in for the paywall SDK's TV subscription detail (io.fenteno.views.subscriptions.tv.PLYSubscriptionDetailTvFragment): the subscription's facts, its buttons and the other plans.
package io.fenteno.views.subscriptions.tv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.fenteno.R
import io.fenteno.ext.Fenteno
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.views.subscriptions.PLYSubscriptionCancellationFragment
import io.fenteno.views.subscriptions.PLYSubscriptionDetailFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PLYSubscriptionDetailTvFragment : Fragment() {

    var subscription: PLYSubscriptionData? = null

    private var layout: LinearLayout? = null
    private val rows = mutableMapOf<String, TextView>()

    private fun row(key: String): TextView = rows.getOrPut(key) {
        TextView(requireContext()).also { layout?.addView(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layout = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val subscription = subscription
        E(this).text = subscription?.plan?.name ?: subscription?.data?.planId
        H(this).text = subscription?.product?.name
        B(this).text = subscription?.plan?.storeProduct?.price()
        G(this).text = subscription?.data?.nextRenewalAt?.let { getString(R.string.ply_subscription_renew_pattern, it) }
        z(this).text = subscription?.data?.subscriptionStatus?.name
        val adapter = DetailAdapter(this)
        listOf(
            ButtonItem(getString(R.string.ply_unsubscribe_google_button)) { view ->
                parentFragmentManager.beginTransaction()
                    .replace(id, PLYSubscriptionCancellationTvFragment().also { it.plan = subscription?.plan })
                    .addToBackStack(null)
                    .commit()
            },
        ).forEach { item -> adapter.add(item) }
        MainScope().launch {
            Fenteno.allProducts().flatMap { it.plans }.filter { it.publicId != subscription?.data?.planId }.forEach { plan ->
                if (isAdded) adapter.addPlan(plan)
            }
        }
        return layout!!
    }

    /** A button of the detail and what it does. */
    class ButtonItem(val title: String, val onClick: (View) -> Unit)

    /** The row of one button or plan. */
    class HolderDetailItem(val view: TextView)

    class DetailAdapter(val fragment: PLYSubscriptionDetailTvFragment) {
        fun add(item: ButtonItem) {
            val view = TextView(fragment.requireContext()).apply { text = item.title }
            view.setOnClickListener { d(item, this, it) }
            PLYSubscriptionDetailTvFragment.D(fragment).addView(view)
        }

        fun addPlan(plan: PLYPlan) {
            val holder = HolderDetailItem(TextView(fragment.requireContext()).apply { text = plan.name ?: plan.vendorId })
            holder.view.setOnClickListener { g(holder, this, plan, it) }
            PLYSubscriptionDetailTvFragment.A(fragment).addView(holder.view)
        }

        companion object {
            @JvmStatic
            fun d(item: ButtonItem, adapter: DetailAdapter, view: View) = item.onClick(view)

            /** A plan chosen to change to: bought through the store, as on the phone. */
            @JvmStatic
            fun g(holder: HolderDetailItem, adapter: DetailAdapter, plan: PLYPlan, view: View) =
                PLYSubscriptionDetailFragment.D(holder.view, plan, PLYSubscriptionDetailFragment().also { it.subscription = adapter.fragment.subscription }, view)
        }
    }

    private fun group(key: String): LinearLayout = (rows.getOrPut(key) { TextView(requireContext()) }.tag as? LinearLayout)
        ?: LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }.also { group ->
            rows[key]!!.tag = group
            layout?.addView(group)
        }

    companion object {
        /** The plan name. */
        @JvmStatic fun E(fragment: PLYSubscriptionDetailTvFragment): TextView = fragment.row("name")
        /** The product name. */
        @JvmStatic fun H(fragment: PLYSubscriptionDetailTvFragment): TextView = fragment.row("product")
        /** The price. */
        @JvmStatic fun B(fragment: PLYSubscriptionDetailTvFragment): TextView = fragment.row("price")
        /** The renewal date. */
        @JvmStatic fun G(fragment: PLYSubscriptionDetailTvFragment): TextView = fragment.row("renewal")
        /** The status. */
        @JvmStatic fun z(fragment: PLYSubscriptionDetailTvFragment): TextView = fragment.row("status")
        /** The buttons. */
        @JvmStatic fun D(fragment: PLYSubscriptionDetailTvFragment): LinearLayout = fragment.group("buttons")
        /** The other plans. */
        @JvmStatic fun A(fragment: PLYSubscriptionDetailTvFragment): LinearLayout = fragment.group("plans")
    }
}
