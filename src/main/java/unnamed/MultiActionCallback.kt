package unnamed

import android.app.Activity
import android.content.Intent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.eventbus.messages.BuddyIsAdded
import com.bellezo.app.eventbus.messages.ReportIssueEvent
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.framework.RelationshipModel
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.schedulereminder.MeetingModel
import com.bellezo.app.framework.sosresponse.SosAlarmConnectedModel
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import com.bellezo.app.triproomdao.mytripmodel.TripResponse

/**
 * Shared callback object; [kind] picks the action each callback method runs. target is the object
 * that built it, payload the value the action needs.
 * run: 2 location ack follow-up, 7 reload of a reported trip, 16 buddy added, 24 trip save.
 * onRelationshipSelected: 20 contact picked from the list, 27 contact added by hand.
 * onRefresh: 19. onClick (dialog button): 8. onAddressChosen: 22. onEventsFetched: 0.
 * onItemClicked: the SOS alarm rows. Kind 9 only carries the teen driver list for its adapter.
 */
class MultiActionCallback(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) :
    io.reactivex.functions.Action, RelationshipSelectionListener, SwipeRefreshLayout.OnRefreshListener,
    MaterialDialog.SingleButtonCallback, AddressCallback {

    /** The SOS alarm rows: the adapter in target, its list in payload. */
    constructor(list: ArrayList<*>, adapter: MultiTypeAdapter) : this(-1, adapter, list)

    override fun run() {
        when (kind) {
            2 -> {
                // The cloud took the location update, so the trip's listener is told.
                val response = (target as LocationUpdateAckCallback).response
                (response.callback as TripTtsManager?)?.onCloudSuccess(response.eventType)
            }
            7 -> {
                // Only the trip on screen is read back from the database and redrawn.
                val activity = target as ActMyDriveScore
                val event = payload as ReportIssueEvent
                if (activity.tripResponse.uuId == event.tripId) {
                    val trips = App.instance.database.getMyTripOtoZenDao()
                        .queryCompletedTripsByUuids(App.getUserId(), arrayListOf(event.tripId))
                    if (trips.isNotEmpty()) {
                        activity.tripResponse = trips[0] as MyTripOtozenResponse
                        activity.runOnUiThread { activity.populateTripDetails() }
                    }
                }
            }
            16 -> {
                if (EventBusHelper.hasSubscriber(BuddyIsAdded::class.java)) {
                    EventBusHelper.post(BuddyIsAdded())
                }
            }
            else -> {
                App.instance.database.getMyTripOtoZenDao().updateTrip(payload as MyTripOtozenResponse)
            }
        }
    }

    override fun onRelationshipSelected(model: RelationshipModel) {
        val buddy = payload as GetBuddyData
        if (kind == 27) {
            (target as BuddyContactLookupCallback).buddiesResultOwner.dialogCallback?.onBuddySaved(buddy, model, true)
            return
        }
        val activity = (target as ConnectionPickerDialog).requireActivity()
        if (activity is ActAddFamilyConnections && !activity.intent.getBooleanExtra("onBoardingMode", false)) {
            // Outside onboarding (the family map and list) the contact is added as one typed by hand
            // is, with the relationship and persona picked for it, as the onboarding add sends them.
            val contact = AddContactManuallyData()
            contact.name = buddy.name
            contact.contact = buddy.contact
            contact.countryCode = buddy.countryCode
            ActAddFamilyConnections.addContactManually(activity, contact, model)
            return
        }
        // The picked contact and its relationship go back to the onboarding step that asked for them.
        val intent = Intent()
        intent.putExtra("GetBuddyData", buddy)
        intent.putExtra("RelationshipModel", model)
        intent.putExtra("isAddedFromManually", false)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun onRefresh() {
        (payload as SwipeRefreshLayout).isRefreshing = false
        (target as ConnectionPickerDialog).requestContactsPermission()
    }

    /** Kind 8: the label typed for a trip's place is saved with the trip and shown. */
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        if (which != DialogAction.POSITIVE) return
        val activity = target as ActMyDriveScore
        val location = payload as TripResponse
        location.savedLocationName = dialog.inputEditText?.text.toString().trim()
        location.displayLocationName = location.savedLocationName
        activity.refreshTripObject()
        activity.populateTripDetails()
    }

    /** Kind 22: the trip's place gets the picked label type; trips at the same place follow. */
    override fun onAddressChosen(address: String) {
        val dialog = target as AddAddressDialog
        val type = payload as String
        val name = if (type == "5") dialog.labelEdit.text.toString().trim() else AppUtils.getLocationTypeName(type)
        val location = if (dialog.isStartLocation) dialog.trip.tripStartResponse else dialog.trip.tripEndResponse
        location.locationType = type
        location.savedLocationName = name
        BackgroundExecutor.execute { dialog.updateTripLocations(name, type) }
        dialog.dismissDialog()
    }

    /** Kind 0: the calendar events found are kept and shown. */
    fun onEventsFetched(events: List<*>) {
        val fragment = target as CalendarReminderFragment
        (payload as MutableList<Any?>).addAll(events)
        for (event in events) {
            fragment.meetings.add(event as MeetingModel)
        }
        // The list goes on as the screen's MeetingsCallback takes it: its places are found and their
        // ETAs refreshed, then the loader goes and the list is shown.
        ByteValueBuilderA(fragment, 0).setItems(ArrayList(events))
    }

    /** A tapped SOS alarm row changes its selection and the rows are redrawn. */
    fun onItemClicked(position: Int) {
        val item = (payload as ArrayList<*>)[position] as SosAlarmConnectedModel
        item.isSelected = !item.isSelected
        (target as MultiTypeAdapter).notifyDataSetChanged()
    }
}
