// Stand-in for the paywall SDK's subscription detail screen (io.fenteno.views.subscriptions.PLYSubscriptionDetailFragment): plan, renewal, change of plan and cancellation.
package io.fenteno.views.subscriptions

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import io.fenteno.R
import io.fenteno.ext.Fenteno
import io.fenteno.ext.Fenteno.findActivity
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYSubscriptionData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PLYSubscriptionDetailFragment : Fragment() {

    var subscription: PLYSubscriptionData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val subscription = subscription
        layout.addView(TextView(context).apply { text = subscription?.plan?.name ?: subscription?.data?.planId })
        subscription?.data?.nextRenewalAt?.let { date ->
            layout.addView(TextView(context).apply { text = getString(R.string.ply_subscription_renew_pattern, date) })
        }
        layout.addView(TextView(context).apply {
            setText(R.string.ply_unsubscribe_google_button)
            setOnClickListener { B(this@PLYSubscriptionDetailFragment, it) }
        })
        MainScope().launch {
            Fenteno.allProducts().flatMap { it.plans }.filter { it.publicId != subscription?.data?.planId }.forEach { plan ->
                if (!isAdded) return@launch
                val row = TextView(context).apply { text = plan.name ?: plan.vendorId }
                row.setOnClickListener { D(row, plan, this@PLYSubscriptionDetailFragment, it) }
                layout.addView(row)
            }
        }
        return layout
    }

    companion object {
        fun newInstance(subscription: PLYSubscriptionData) = PLYSubscriptionDetailFragment().also { it.subscription = subscription }

        /** Cancel: Play's own subscription page for the product. */
        @JvmStatic
        fun B(fragment: PLYSubscriptionDetailFragment, view: View) {
            openStoreSubscriptions(view, fragment.subscription?.plan?.store_product_id)
        }

        /** Another plan chosen: bought through the store; without a store nothing changes. */
        @JvmStatic
        fun D(row: View, plan: PLYPlan, fragment: PLYSubscriptionDetailFragment, view: View) {
            row.isSelected = true
            val activity = view.context.findActivity() ?: return
            Fenteno.purchase(activity, plan) { bought, error ->
                if (!bought && error != null && fragment.isAdded) {
                    Toast.makeText(activity, error.message ?: activity.getString(R.string.ply_in_app_unknown_error), Toast.LENGTH_LONG).show()
                }
            }
        }

        internal fun openStoreSubscriptions(view: View, productId: String?) {
            val context = view.context
            val uri = Uri.parse("https://play.google.com/store/account/subscriptions")
                .buildUpon()
                .apply { if (productId != null) appendQueryParameter("sku", productId).appendQueryParameter("package", context.packageName) }
                .build()
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: android.content.ActivityNotFoundException) {
                Toast.makeText(context, R.string.ply_unsubscribe_google_content, Toast.LENGTH_LONG).show()
            }
        }
    }
}
