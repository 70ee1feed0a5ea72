/*
 * Checks a manually entered contact against a buddy's stored number. On a match it copies the
 * entered name, number and country code onto the buddy and opens a relationship picker sheet with
 * a FamilyConnectionCallback. On a mismatch it shows a blocking "Check Number" alert instead.
 */
package unnamed

import com.bellezo.app.R
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.fragments.onboarding.RelationShipBottom
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.framework.RelationshipModel
import com.bellezo.app.framework.getbuddy.GetBuddyData

class BuddyContactCallbackImpl(val buddy: GetBuddyData, val activity: ActAddFamilyConnections) : ManualContactCallback {
    override fun onCancel() {}
    override fun onContactAdded(addContactManuallyData: AddContactManuallyData) {
        // Both numbers must be non-empty and exactly equal, so an empty stored buddy number always
        // leads to the alert, even when the entered number is also empty.
        if (buddy.contact.length > 0 && addContactManuallyData.contact.length > 0 && buddy.contact == addContactManuallyData.contact) {
            buddy.name = addContactManuallyData.name
            // Given the equality check above, this writes back the same number.
            buddy.contact = addContactManuallyData.contact
            buddy.countryCode = addContactManuallyData.countryCode
            val relationShipBottom = RelationShipBottom(RelationShipBottom.RelationDataType.RELATION, buddy, RelationshipModel(), FamilyConnectionCallback(activity, buddy, 1))
            // If the callback fires twice, the tag check stops a second sheet from being stacked
            // on top of one that is already showing.
            if (activity.supportFragmentManager.findFragmentByTag(RelationShipBottom::class.java.name) == null) { //Only display it if there is no active Fragment with the same tag
                relationShipBottom.show(activity.supportFragmentManager, RelationShipBottom::class.java.name)
            }
        } else {
            var complaintMessage: String
            // When the entered name is null or empty, the message falls back to the generic
            // "Buddy's" wording.
            complaintMessage = if (addContactManuallyData.name != null && addContactManuallyData.name.length > 0) "The entered number doesn't match " + addContactManuallyData.name + "'s DriveMate account. Please double-check and try again." else "The entered number doesn't match Buddy's DriveMate account. Please double-check and try again."
            val alertDialogBuilder = AlertDialogBuilder(activity)
            alertDialogBuilder.title = "Check Number"
            alertDialogBuilder.setMessage(complaintMessage)
            alertDialogBuilder.setPositiveButton(R.string.ok)
            // With both flags off, the only way to close the dialog is the OK button.
            alertDialogBuilder.isCancelable = false
            alertDialogBuilder.isCanceledOnTouchOutside = false
            alertDialogBuilder.clickListener = DialogActionListener2(4)
            alertDialogBuilder.show()
        }
    }
}
