// Stand-in for the paywall SDK's subscriptions screen (io.fenteno.views.subscriptions.PLYSubscriptionsFragment): the user's active subscriptions, each opening its detail.
package io.fenteno.views.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.fenteno.R
import io.fenteno.ext.Fenteno
import io.fenteno.models.PLYSubscriptionData

open class PLYSubscriptionsFragment : Fragment() {

    protected lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(context).apply { setText(R.string.ply_subscriptions_title) })
        list.addView(TextView(context).apply {
            text = getString(android.R.string.cancel)
            setOnClickListener { A(this@PLYSubscriptionsFragment, it) }
        })
        val adapter = Adapter(this)
        Fenteno.userSubscriptions(false) { subscriptions, _ ->
            if (isAdded) subscriptions.orEmpty().forEach { adapter.add(it) }
        }
        return list
    }

    /** Opens the detail of [subscription] in place of this screen. */
    open fun openDetail(subscription: PLYSubscriptionData) {
        parentFragmentManager.beginTransaction()
            .replace(id, PLYSubscriptionDetailFragment.newInstance(subscription))
            .addToBackStack(null)
            .commit()
    }

    /** One row per subscription. */
    class Adapter(val fragment: PLYSubscriptionsFragment) {
        fun add(subscription: PLYSubscriptionData) {
            fragment.list.addView(TextView(fragment.list.context).apply {
                text = subscription.plan?.name ?: subscription.data.planId
                setOnClickListener { d(this@Adapter, subscription, it) }
            })
        }

        companion object {
            @JvmStatic
            fun d(adapter: Adapter, subscription: PLYSubscriptionData, view: View) {
                adapter.fragment.openDetail(subscription)
            }
        }
    }

    companion object {
        /** The close button: leaves the screen. */
        @JvmStatic
        fun A(fragment: PLYSubscriptionsFragment, view: View) {
            if (!fragment.parentFragmentManager.popBackStackImmediate()) fragment.activity?.finish()
        }
    }
}
