/*
 * Fills subscription details into one of five screens when subscription data arrives. kind chooses
 * both the screen type that target is cast to and what is shown. Kinds 0 and 1 write the renewal
 * date into a cancellation notice, kind 2 shows or hides the cancel-membership view, kind 3 passes
 * the data to ActSubscription.applyPlanDetails, and any other kind marks a canceled plan on a
 * ProfileFragment. A target that does not match its kind throws ClassCastException when the branch
 * casts it.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.membership.ActCancelSubscription
import com.bellezo.app.activities.membership.ActCancelWebSubscription
import com.bellezo.app.activities.membership.ActShareSubscription
import com.bellezo.app.activities.membership.ActSubscription
import com.bellezo.app.helper.formatOrdinalDate
import io.fenteno.ext.PLYSubscriptionStatus
import io.fenteno.models.PLYSubscriptionData

class SubscriptionStatusHandler(@JvmField val target: Any, @JvmField val kind: Int) : SubscriptionCallback {

    override fun onSubscriptionUpdated(subscriptionData: PLYSubscriptionData?) {
        when (kind) {
            0 -> {
                // Unlike kind 2, kind 3 and the last branch, a null subscriptionData throws
                // NullPointerException here. A null or empty nextRenewalAt leaves the text
                // unchanged.
                val expiryDate = subscriptionData!!.data.nextRenewalAt
                if (expiryDate != null && expiryDate.isNotEmpty()) {
                    val formattedExpiryDate =
                        formatOrdinalDate(expiryDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", true)
                    val activity = target as ActCancelSubscription
                    // With reason R and date D, the text reads: If you cancel now, R and you will
                    // lose access to premium features starting D.
                    if (activity.cancelReason.isNotEmpty()) {
                        (activity.binding.cancelInfoText as TextView).setText(
                            StringUtils.concatFiveStrings(
                                "If you cancel now, ",
                                activity.cancelReason,
                                " and you will lose access to premium features starting ",
                                formattedExpiryDate,
                                "."
                            )
                        )
                    } else {
                        (activity.binding.cancelInfoText as TextView).setText(
                            StringUtils.concat(
                                "If you cancel now, you will lose access to premium features starting ",
                                formattedExpiryDate,
                                "."
                            )
                        )
                    }
                }
            }

            1 -> {
                // Null handling is the same as in kind 0: null data throws, and a null or empty
                // date changes nothing.
                val expiryDate = subscriptionData!!.data.nextRenewalAt
                if (expiryDate != null && expiryDate.isNotEmpty()) {
                    val formattedExpiryDate =
                        formatOrdinalDate(expiryDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", true)
                    val activity = target as ActCancelWebSubscription
                    (activity.binding.endInfoText as TextView).setText(
                        StringUtils.concat(
                            "We appreciate your feedback and support. While your subscription ends on ",
                            formattedExpiryDate,
                            ", you can continue using the free features. You can reactivate your subscription anytime."
                        )
                    )
                }
            }

            2 -> {
                val userId = App.getUserId()
                // Only user ids "1" and "2" count here. For any other id the view stays visible,
                // even when the subscription is canceled.
                val isOfficialUser = userId.equals("1") || userId.equals("2")

                // Without data or a renewal date, the view keeps whatever visibility it already
                // had.
                if (subscriptionData != null &&
                    subscriptionData.data.nextRenewalAt != null &&
                    subscriptionData.data.nextRenewalAt!!.isNotEmpty()
                ) {
                    val status = subscriptionData.data.subscriptionStatus
                    val activity = target as ActShareSubscription
                    // Example: status AUTO_RENEWING_CANCELED with user "1" hides the view. The
                    // same status for user "7", or any other status for user "1", shows it.
                    if (status != null &&
                        subscriptionData.data.subscriptionStatus == PLYSubscriptionStatus.AUTO_RENEWING_CANCELED &&
                        isOfficialUser
                    ) {
                        activity.cancelMembershipView.visibility = View.GONE
                    } else {
                        activity.cancelMembershipView.visibility = View.VISIBLE
                    }
                }
            }

            3 -> {
                // Null data is passed through as is, the same way onStop sends null.
                ActSubscription.applyPlanDetails(target as ActSubscription, subscriptionData)
            }

            else -> {
                if (subscriptionData != null &&
                    subscriptionData.data.nextRenewalAt != null &&
                    subscriptionData.data.nextRenewalAt!!.isNotEmpty()
                ) {
                    val status = subscriptionData.data.subscriptionStatus
                    // Any status other than AUTO_RENEWING_CANCELED, or a missing date, leaves the
                    // plan text and colour untouched.
                    if (status != null &&
                        subscriptionData.data.subscriptionStatus == PLYSubscriptionStatus.AUTO_RENEWING_CANCELED
                    ) {
                        val fragment = target as ProfileFragment
                        fragment.currentPlanText.setTextColor(
                            App.instance.getColor(R.color.color_progress_5)
                        )
                        // Unlike kinds 0 and 1, the date is formatted with false as the last
                        // argument.
                        fragment.currentPlanText.text =
                            "Canceled: Full Access Ends " +
                                formatOrdinalDate(
                                    subscriptionData.data.nextRenewalAt,
                                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                                    false
                                )
                    }
                }
            }
        }
    }

    /**
     * Only the plan screen reacts to a stop (no store subscription): it shows the plan the login
     * gave, without the store's data.
     */
    override fun onStop() {
        if (kind == 3) {
            ActSubscription.applyPlanDetails(target as ActSubscription, null)
        }
    }
}
