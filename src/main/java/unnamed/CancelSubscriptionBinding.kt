/*
 * Wraps a view inflated from any cancel-subscription layout id and looks up seven optional
 * children once, at construction. inflate builds the view with no parent and hands it to the
 * constructor.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.bellezo.app.R

/**
 * Views of the three cancel-subscription screens; a view that the inflated layout lacks is null.
 */
class CancelSubscriptionBinding(val root: View) {
    val imgBack: View? = root.findViewById(R.id.imgBack)
    val tvMessage: View? = root.findViewById(R.id.tvMessage)
    val cancelInfoText: View? = root.findViewById(R.id.cancelInfoText)
    val endInfoText: View? = root.findViewById(R.id.endInfoText)
    val txtKeepBenefits: View? = root.findViewById(R.id.txtKeepBenefits)
    val txtCancelAnyway: View? = root.findViewById(R.id.txtCancelAnyway)
    val txtDone: View? = root.findViewById(R.id.txtDone)

    companion object {
        // With a null parent, the root's layout size attributes are not applied, so whoever adds
        // the view to a container supplies its params.
        fun inflate(inflater: LayoutInflater, layoutId: Int): CancelSubscriptionBinding =
            CancelSubscriptionBinding(inflater.inflate(layoutId, null, false))
    }
}
