// Stand-in for the paywall SDK's cancellation survey (io.fenteno.views.subscriptions.PLYSubscriptionCancellationFragment): one of seven reasons, then Play's own subscription page.
package io.fenteno.views.subscriptions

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
import io.fenteno.models.PLYProduct
import io.fenteno.models.PLYSubscription

class PLYSubscriptionCancellationFragment : Fragment() {

    var product: PLYProduct? = null
    var plan: PLYPlan? = null
    var subscription: PLYSubscription? = null

    /** The survey reason chosen (1 to 7); 0 while none is. */
    var reason = 0
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val handlers = listOf(::x, ::y, ::A, ::z, ::B, ::v, ::t)
        REASONS.forEachIndexed { index, text ->
            val row = TextView(inflater.context).apply { setText(text) }
            row.setOnClickListener { handlers[index](this, product, plan, subscription, row, it) }
            layout.addView(row)
        }
        return layout
    }

    private fun select(reason: Int, plan: PLYPlan?, subscription: PLYSubscription?, textView: TextView, view: View) {
        this.reason = reason
        textView.isSelected = true
        PLYLogger.internalLog("Cancellation reason $reason for subscription ${subscription?.id}")
        PLYSubscriptionDetailFragment.openStoreSubscriptions(view, plan?.store_product_id)
    }

    companion object {
        internal val REASONS = listOf(
            R.string.ply_cancel_survey_reason_1, R.string.ply_cancel_survey_reason_2, R.string.ply_cancel_survey_reason_3,
            R.string.ply_cancel_survey_reason_4, R.string.ply_cancel_survey_reason_5, R.string.ply_cancel_survey_reason_6,
            R.string.ply_cancel_survey_reason_7,
        )

        @JvmStatic
        fun x(fragment: PLYSubscriptionCancellationFragment, product: PLYProduct?, plan: PLYPlan?, subscription: PLYSubscription?, textView: TextView, view: View) =
            fragment.select(1, plan, subscription, textView, view)

        @JvmStatic
        fun y(fragment: PLYSubscriptionCancellationFragment, product: PLYProduct?, plan: PLYPlan?, subscription: PLYSubscription?, textView: TextView, view: View) =
            fragment.select(2, plan, subscription, textView, view)

        @JvmStatic
        fun A(fragment: PLYSubscriptionCancellationFragment, product: PLYProduct?, plan: PLYPlan?, subscription: PLYSubscription?, textView: TextView, view: View) =
            fragment.select(3, plan, subscription, textView, view)

        @JvmStatic
        fun z(fragment: PLYSubscriptionCancellationFragment, product: PLYProduct?, plan: PLYPlan?, subscription: PLYSubscription?, textView: TextView, view: View) =
            fragment.select(4, plan, subscription, textView, view)

        @JvmStatic
        fun B(fragment: PLYSubscriptionCancellationFragment, product: PLYProduct?, plan: PLYPlan?, subscription: PLYSubscription?, textView: TextView, view: View) =
            fragment.select(5, plan, subscription, textView, view)

        @JvmStatic
        fun v(fragment: PLYSubscriptionCancellationFragment, product: PLYProduct?, plan: PLYPlan?, subscription: PLYSubscription?, textView: TextView, view: View) =
            fragment.select(6, plan, subscription, textView, view)

        @JvmStatic
        fun t(fragment: PLYSubscriptionCancellationFragment, product: PLYProduct?, plan: PLYPlan?, subscription: PLYSubscription?, textView: TextView, view: View) =
            fragment.select(7, plan, subscription, textView, view)
    }
}
