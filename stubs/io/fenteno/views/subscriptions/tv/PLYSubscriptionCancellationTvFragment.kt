// Stand-in for the paywall SDK's TV cancellation survey (io.fenteno.views.subscriptions.tv.PLYSubscriptionCancellationTvFragment): pick a reason, then confirm to open Play's subscription page.
package io.fenteno.views.subscriptions.tv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.fenteno.R
import io.fenteno.ext.PLYLogger
import io.fenteno.models.PLYPlan
import io.fenteno.views.subscriptions.PLYSubscriptionCancellationFragment
import io.fenteno.views.subscriptions.PLYSubscriptionDetailFragment

class PLYSubscriptionCancellationTvFragment : Fragment() {

    var plan: PLYPlan? = null

    /** The survey reason chosen (1 to 7); 0 while none is. */
    var reason = 0
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val adapter = ReasonAdapter(this)
        PLYSubscriptionCancellationFragment.REASONS.forEachIndexed { index, text ->
            val holder = HolderReason(TextView(inflater.context).apply { setText(text) }, index + 1)
            holder.textView.setOnClickListener { ReasonAdapter.d(adapter, holder, it) }
            layout.addView(holder.textView)
        }
        layout.addView(TextView(inflater.context).apply {
            setText(R.string.ply_unsubscribe_google_button)
            setOnClickListener { t(this@PLYSubscriptionCancellationTvFragment, it) }
        })
        return layout
    }

    class HolderReason(val textView: TextView, val reason: Int)

    class ReasonAdapter(val fragment: PLYSubscriptionCancellationTvFragment) {
        companion object {
            @JvmStatic
            fun d(adapter: ReasonAdapter, holder: HolderReason, view: View) {
                adapter.fragment.reason = holder.reason
                holder.textView.isSelected = true
            }
        }
    }

    companion object {
        /** Confirm: Play's own subscription page for the product. */
        @JvmStatic
        fun t(fragment: PLYSubscriptionCancellationTvFragment, view: View) {
            PLYLogger.internalLog("Cancellation reason ${fragment.reason}")
            PLYSubscriptionDetailFragment.openStoreSubscriptions(view, fragment.plan?.store_product_id)
        }
    }
}
