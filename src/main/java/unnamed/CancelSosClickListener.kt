/*
 * Routes a click to one of several actions chosen by actionId, casting the stored target to
 * whatever type that branch needs. Branch 0 logs a membership-cancel tap and opens the cancel
 * screen. Branch 1 opens a full-screen image. Branch 2 calls a plain lambda. Branches 3 and 4 turn
 * a buddy error tag into either a membership prompt or an error message. Branch 5 asks before
 * stopping an alert, and any other id dismisses a sheet. A target that doesn't match its actionId
 * fails with ClassCastException when clicked.
 */
package unnamed

import android.content.Intent
import android.view.View

import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.fullimage.ActFullImageView
import com.bellezo.app.activities.membership.ActCancelSubscription
import com.bellezo.app.activities.membership.ActShareSubscription
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.fragments.insights.FragInsightsBuddy

import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyErrorType
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.CancelMembershipSourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipEvents
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipScreenSourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipTappedSourceEnum

class CancelSosClickListener(
    val target: Any,
    val actionId: Int
) : BaseClickListener() {

    /**
     * Wraps a plain lambda with actionId 2, so a click just calls the lambda with the clicked
     * view.
     */
    constructor(function: (View) -> Unit) : this(function, 2)

    override fun onClick(view: View) {
        // Ids 0 to 5 each have their own branch, and every other value falls through to the
        // sheet-dismiss branch.
        when (this.actionId) {
            0 -> {
                val map = HashMap<String, String>()
                val str = CancelMembershipSourceEnum.MANAGE_YOUR_PLAN.message
                // The "source" entry records that the cancel tap came from the manage-your-plan
                // path.
                map["source"] = str
                CleverTapTracker.getInstance().trackEvent(
                    CleverTapModule.MEMBERSHIP,
                    map,
                    MembershipEvents.CANCEL_MEMBERSHIP_TAPPED
                )
                val intent = Intent(
                    target as ActShareSubscription,
                    ActCancelSubscription::class.java
                )
                (target as ActShareSubscription).startActivity(intent)
            }

            1 -> {
                // A view without a tag has no image to show, so the click does nothing.
                if (view.tag != null) {
                    val activity = target as ActTripDetail
                    val intent = Intent(activity, ActFullImageView::class.java)
                    // With CLEAR_TOP and SINGLE_TOP, an ActFullImageView already in the task is
                    // brought forward and reused rather than stacked again.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    // The tag is passed as a string under the "image" extra, so any tag type is
                    // accepted here.
                    intent.putExtra("image", view.tag.toString())
                    activity.startActivity(intent)
                }
            }

            2 -> {
                (target as (View) -> Unit).invoke(view)
            }

            3 -> {
                // A missing tag ends the click here; if a tag is present, it must be a
                // BuddyErrorType or the casts below throw.
                if (view.tag != null) {
                    val dialogMemberShipClass = DialogMemberShipClass()
                    val fragment = target as BuddyTripFragment

                    val screenSourceEnum =
                        MembershipScreenSourceEnum.BUDDY_TRIP
                    // The screen source is set before branching because both paths read it: the
                    // membership navigation gets the whole object, and the error path sends its
                    // message.
                    dialogMemberShipClass.screenSourceEnum = screenSourceEnum
                    // Only the two not-on-any-plan types open the membership flow with the
                    // carousel action source; every other error type sends an error message
                    // through the base activity.
                    if (view.tag as BuddyErrorType == BuddyErrorType.NOT_ON_ANY_PLAN_ME_FREE || view.tag as BuddyErrorType == BuddyErrorType.NOT_ON_ANY_PLAN_ME_PURCHASER) {
                        dialogMemberShipClass.actionSource =
                            MembershipTappedSourceEnum.CAROUSEL.message
                        fragment.navigateWithMembership(
                            PushNavigationClass(),
                            dialogMemberShipClass
                        )
                    } else {
                        val buddyErrorType = view.tag as BuddyErrorType
                        // buddyData must already be set on the fragment, because the call below
                        // asserts it is non-null.
                        val buddyData = fragment.buddyData
                        val str2 =
                            dialogMemberShipClass.screenSourceEnum.message
                        (fragment.getBaseActivity() as ActBase).sendBuddyErrorMessage(
                            buddyErrorType,
                            buddyData!!,
                            str2
                        )
                    }
                }
            }

            4 -> {
                if (view.tag != null) {
                    val dialogMemberShipClass2 = DialogMemberShipClass()
                    // Same flow as branch 3, but the target is the insights buddy fragment and the
                    // screen source is BUDDY_DRIVE_SCORE.
                    val fragment2 = target as FragInsightsBuddy

                    val screenSourceEnum2 =
                        MembershipScreenSourceEnum.BUDDY_DRIVE_SCORE
                    dialogMemberShipClass2.screenSourceEnum = screenSourceEnum2
                    if (view.tag as BuddyErrorType == BuddyErrorType.NOT_ON_ANY_PLAN_ME_FREE || view.tag as BuddyErrorType == BuddyErrorType.NOT_ON_ANY_PLAN_ME_PURCHASER) {
                        dialogMemberShipClass2.actionSource =
                            MembershipTappedSourceEnum.CAROUSEL.message
                        fragment2.navigateWithMembership(
                            PushNavigationClass(),
                            dialogMemberShipClass2
                        )
                    } else {
                        val buddyErrorType2 = view.tag as BuddyErrorType
                        val buddyData2 = fragment2.buddyData
                        val str3 =
                            dialogMemberShipClass2.screenSourceEnum.message
                        (fragment2.getBaseActivity() as ActBase).sendBuddyErrorMessage(
                            buddyErrorType2,
                            buddyData2!!,
                            str3
                        )
                    }
                }
            }

            5 -> {
                // The click only builds and shows the confirmation dialog; any follow-up runs
                // through the listeners attached below.
                val sosFragment = target as SosFragment
                val alertDialogBuilder =
                    AlertDialogBuilder(sosFragment.requireActivity())
                alertDialogBuilder.title = "Confirm You Are Safe"
                alertDialogBuilder.setMessage("Are you sure you want to stop the alert?")
                alertDialogBuilder.positiveText = "Confirm"
                alertDialogBuilder.negativeText = "No"
                // The positive button is handed to a CallbackDispatcher built from this fragment
                // and the value 5.
                alertDialogBuilder.positiveListener =
                    CallbackDispatcher(
                        sosFragment,
                        5
                    )
                alertDialogBuilder.dismissListener = DismissCallback(23)
                alertDialogBuilder.show()
            }

            else -> {
                (target as ReferralQrFragment).dismissSheet()
            }
        }
    }

}
