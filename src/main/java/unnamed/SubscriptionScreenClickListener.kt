package unnamed

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.membership.ActShareSubscription
import com.bellezo.app.activities.membership.ActSubscription

/**
 * Clicks on the subscription screen: 0 opens the member sharing screen with the plan's buddy list
 * (its result comes back through planResultLauncher), 1 closes the screen, 2 shows the
 * subscription info dialog, any other kind opens the store's promo code redemption page.
 */
class SubscriptionScreenClickListener(val activity: ActSubscription, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val intent = Intent(activity, ActShareSubscription::class.java)
                intent.putExtra("data", activity.buddyResponse)
                activity.planResultLauncher.launch(intent)
            }
            1 -> activity.finish()
            2 -> {
                val dialogView = LayoutInflater.from(activity).inflate(R.layout.subscription_dialog, null, false)
                val txtContinue = dialogView.findViewById<TextView>(R.id.txtContinue)
                val builder = AlertDialogBuilder(activity)
                builder.customView(dialogView)
                // The dialog stays open until Continue is tapped.
                builder.cancelable = false
                builder.cancelableOnTouchOutside = false
                val dialog = builder.show()
                txtContinue.setOnClickListener(DialogDismissListener(dialog, 5))
            }
            else -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/redeem")))
        }
    }
}
