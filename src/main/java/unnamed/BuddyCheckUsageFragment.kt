/*
 * Shows a dialog with the places that have active alerts for the user and the buddy, plus the
 * user's saved local places. onCreateView inflates the binding and clears the labels, then calls
 * showPlaces twice: once for the user's places and once for the buddy's. It then loads the saved
 * places into the adapter. showPlaces and the saved-places step both set hasPlaces, which decides
 * between the nearby view and the empty card. A DeletedBuddyCloseScreen event whose userBuddyId
 * matches the shown buddy closes the dialog.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.DeletedBuddyCloseScreen
import com.bellezo.app.eventbus.messages.DummyEvent
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.SelectedPlaceData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuddyCheckUsageFragment(val buddyData: GetBuddyData? = null) : BaseDialogFragment() {
    var binding: BuddyPlacesBinding? = null
    val savedPlaces = ArrayList<SelectedPlaceData>()
    lateinit var adapterMySharedLocalLocationBuddy : BuddyListAdapter
    /**
     * Set to true by showPlaces or by a non-empty saved list, and never set back to false here.
     * onCreateView reads it once at the end.
     */
    var hasPlaces = false
    @Subscribe
    fun onEvent(dummyEvent: DummyEvent) {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(deletedBuddyCloseScreen: DeletedBuddyCloseScreen) {
        // When buddyData is null the left side is null, so an event with a null userBuddyId would
        // also dismiss.
        if (buddyData?.userBuddyId == deletedBuddyCloseScreen.userBuddyId) {
            dismissDialog()
        }
    }

    /**
     * Shows the rows of the places in [list] that have an active alert.
     * Location types: "1" home, "2" work, "3" school, "4" activity.
     */
    fun showPlaces(
        binding: BuddyPlacesBinding,
        list: ArrayList<SelectedPlaceData>?,
        isMine: Boolean,
        linearLayout: LinearLayout?,
        alertViews: Map<String, TextView>
    ) {
        // The section starts hidden and is shown again only when a row qualifies. For the user's
        // pass linearLayout is null, so nothing is toggled.
        linearLayout?.visibility = View.GONE
        list?.forEach { place ->
            val status = App.getArrivalStatus(place, buddyData)!!
            val arrivalMessage = status.first
            val createAlert = status.second

            // Each location type maps to a container, an icon and a label. For the user's pass the
            // label is the alert text. For the buddy's pass it is the address, e.g. type "2" with
            // isMine false gives lnrBuddyWork, imgBuddyWork and txtWorkAddress. Unknown types give
            // null and are skipped.
            val row = when (place.locationType) {
                "1" -> Triple(
                    if (isMine) binding.lnrMyHome else binding.lnrBuddyHome,
                    if (isMine) binding.imgMyHome else binding.imgBuddyHome,
                    if (isMine) binding.txtMyHomeAlert else binding.txtHomeAddress
                )
                "2" -> Triple(
                    if (isMine) binding.lnrMyWork else binding.lnrBuddyWork,
                    if (isMine) binding.imgMyWork else binding.imgBuddyWork,
                    if (isMine) binding.txtMyWorkAlert else binding.txtWorkAddress
                )
                "3" -> Triple(
                    if (isMine) binding.lnrMySchool else binding.lnrBuddySchool,
                    if (isMine) binding.imgMySchool else binding.imgBuddySchool,
                    if (isMine) binding.txtMySchoolAlert else binding.txtSchoolAddress
                )
                "4" -> Triple(
                    if (isMine) binding.lnrMyActivity else binding.lnrBuddyActivity,
                    if (isMine) binding.imgMyActivity else binding.imgBuddyActivity,
                    if (isMine) binding.txtMyActivityAlert else binding.txtActivityAddress
                )
                else -> null
            }

            if (row != null) {
                val (container, view, label) = row
                // The user's place also needs isAdded and isShared both "1". A place with isShared
                // "0" stays hidden even with an alert. The buddy's places need only the alert.
                val shouldShow = when {
                    isMine && place.isAdded == "1" && place.isShared == "1" && createAlert -> true
                    !isMine && createAlert -> true
                    else -> false
                }
                if (shouldShow) {
                    container.visibility = View.VISIBLE
                    view.isSelected = true
                    label.text = if (isMine) arrivalMessage else place.address
                    linearLayout?.visibility = View.VISIBLE
                    // In the buddy pass this fills the separate alert label, because the row label
                    // holds the address.
                    alertViews[place.locationType]?.text = arrivalMessage
                    hasPlaces = true
                } else {
                    // Only rows for types present in the list are hidden here. Rows for types that
                    // are not in the list keep their layout visibility.
                    container.visibility = View.GONE
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BuddyPlacesBinding.inflate(inflater, container, false)

        // The dialog is dismissed, but the inflated root is still returned, since onCreateView
        // must return a view.
        if(buddyData == null) {
            dismissDialog()
            return binding?.root
        }

        binding!!.apply {
            // Both views start hidden, and the hasPlaces check at the end shows one of them.
            cardViewEmptyScreen.visibility = View.GONE
            lnrNearbyView.visibility = View.GONE

            txtCancel.setOnClickListener(View.OnClickListener {
               dismissDialog()
            })
            txtMyShareDataDesc1.text = getString(R.string.check_usage_desc_1, AppUtils.getFirstWord(buddyData?.name))

            // All labels are cleared so that rows which showPlaces does not fill show no text.
            txtMyHomeAlert.text = ""
            txtMyWorkAlert.text = ""
            txtMySchoolAlert.text = ""
            txtMyActivityAlert.text = ""
            txtBuddyHomeAlert.text = ""
            txtBuddyWorkAlert.text = ""
            txtBuddySchoolAlert.text = ""
            txtBuddyActivityAlert.text = ""
            txtHomeAddress.text = ""
            txtWorkAddress.text = ""
            txtSchoolAddress.text = ""
            txtActivityAddress.text = ""
            lnrBuddyPlaces.visibility = View.GONE
            StringUtils2.setPossessiveLabel(AppUtils.getFirstWord(buddyData?.name), "'s Home", txtBuddyNameHome)
            StringUtils2.setPossessiveLabel(AppUtils.getFirstWord(buddyData?.name), "'s Work", txtBuddyNameWork)
            StringUtils2.setPossessiveLabel(AppUtils.getFirstWord(buddyData?.name), "'s School", txtBuddyNameSchool)
            StringUtils2.setPossessiveLabel(AppUtils.getFirstWord(buddyData?.name), "'s Activity", txtBuddyNameActivity)
            txtNoViewDesc.text = AppUtils.getFirstWord(buddyData?.name) + " has not set up to receive any nearby notifications."
            adapterMySharedLocalLocationBuddy = BuddyListAdapter(buddyData)
            rcvMyLocalPlaces.adapter = adapterMySharedLocalLocationBuddy
            adapterMySharedLocalLocationBuddy.callback = (Runnable {
                // Clicks on the shared places need no action on this screen.
            })
            val data = buddyData?.tripAlertByBuddy


            // The binding was assigned above, so the !! cannot fail here. This pass has no section
            // layout to toggle.
            showPlaces(
                this@BuddyCheckUsageFragment.binding!!,
                data?.myPlacesList,
                isMine = true,
                linearLayout = null,
                alertViews = mapOf(
                    "1" to txtMyHomeAlert,
                    "2" to txtMyWorkAlert,
                    "3" to txtMySchoolAlert,
                    "4" to txtMyActivityAlert
                )
            )

            // This pass shows lnrBuddyPlaces if at least one buddy place qualifies.
            showPlaces(
                this@BuddyCheckUsageFragment.binding!!,
                data?.buddyPlacesList,
                isMine = false,
                linearLayout = lnrBuddyPlaces,
                alertViews = mapOf(
                    "1" to txtBuddyHomeAlert,
                    "2" to txtBuddyWorkAlert,
                    "3" to txtBuddySchoolAlert,
                    "4" to txtBuddyActivityAlert
                )
            )

            // The adapter items are replaced with savedPlaces. A non-empty list alone makes
            // hasPlaces true, e.g. no qualifying alerts but one saved place still shows the nearby
            // view.
            data?.myLocalSavedPlacesList?.let {
                savedPlaces.addAll(it)
                adapterMySharedLocalLocationBuddy.items.clear()
                adapterMySharedLocalLocationBuddy.items.addAll(savedPlaces)
                adapterMySharedLocalLocationBuddy.notifyDataSetChanged()
                hasPlaces = hasPlaces || it.isNotEmpty()
            }

            if(hasPlaces) {
                lnrNearbyView.visibility = View.VISIBLE
                cardViewEmptyScreen.visibility = View.GONE
            } else {
                lnrNearbyView.visibility = View.GONE
                cardViewEmptyScreen.visibility = View.VISIBLE
            }

        }
        return binding?.root
    }
}
