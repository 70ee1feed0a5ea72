/*
 * Handles the relationship picked on the add-family-connections screen and passes the buddy data
 * and the chosen RelationshipModel onward. If the activity's returnResult is set, both are
 * returned to the caller in a RESULT_OK intent and the activity finishes. Otherwise the activity
 * finishes and ActTripDetail is launched through contactPickerLauncher, with the data marked as
 * added manually. The two branches on kind run identical steps, so kind does not change the
 * outcome.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.activities.trip.ActTripDetail
import com.bellezo.app.framework.RelationshipModel
import com.bellezo.app.framework.getbuddy.GetBuddyData

class FamilyConnectionCallback(
    val connections: ActAddFamilyConnections,
    val data: GetBuddyData,
    val kind: Int,
) : RelationshipSelectionListener {

    override fun onRelationshipSelected(model: RelationshipModel) {
        when (kind) {
            // This path hands the selection back to whoever started the activity, rather than
            // opening a new screen.
            0 -> if (connections.returnResult) {
                val intent = Intent()
                intent.putExtra("GetBuddyData", data)
                intent.putExtra("RelationshipModel", model)
                intent.putExtra("isAddedFromManually", true)
                connections.setResult(Activity.RESULT_OK, intent)
                connections.finish()
            } else {
                // finish comes before launch, and the launch still goes through the finishing
                // activity's launcher.
                connections.finish()
                val intent = Intent(App.instance, ActTripDetail::class.java)
                intent.putExtra(IntentExtras2.TRIP_DETAIL_FLAG, false)
                // CLEAR_TOP with SINGLE_TOP reuses an existing ActTripDetail and clears the
                // activities above it, instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("relationShipData", model)
                // The flag is set on the data object itself before it is attached, so the attached
                // extra carries true.
                data.isAddedFromManually = true
                intent.putExtra("data", data)
                connections.contactPickerLauncher.launch(intent)
            }

            else -> if (connections.returnResult) {
                val intent = Intent()
                intent.putExtra("GetBuddyData", data)
                intent.putExtra("RelationshipModel", model)
                intent.putExtra("isAddedFromManually", true)
                connections.setResult(Activity.RESULT_OK, intent)
                connections.finish()
            } else {
                connections.finish()
                val intent = Intent(App.instance, ActTripDetail::class.java)
                intent.putExtra(IntentExtras2.TRIP_DETAIL_FLAG, false)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("relationShipData", model)
                data.isAddedFromManually = true
                intent.putExtra("data", data)
                connections.contactPickerLauncher.launch(intent)
            }
        }
    }
}
