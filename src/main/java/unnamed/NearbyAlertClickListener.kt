/*
 * Handles clicks on the nearby-alert dialog's controls, with an integer mode choosing the control
 * each instance serves. Depending on the mode, a click toggles nearby alerts, opens the sound
 * picker, swaps between the enabled and disabled styles, shows the time or distance choices, or
 * saves. The save branch fills a CommonRequest and an AlertClass from the fragment's buddy and
 * place data and from the binding's toggle states. It then sends them through the API and hands
 * the response to an ApiRequest bound to the fragment.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.AlertSoundHelper
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragSetNearByNotificationAlertDialog
import com.bellezo.app.framework.commonclass.AlertClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.SelectedPlaceData
import com.bellezo.app.framework.notificationssound.NotificationSoundModel
import com.bellezo.app.framework.notificationssound.SoundsOptions
import io.reactivex.android.schedulers.AndroidSchedulers

class NearbyAlertClickListener(
    private val fragment: FragSetNearByNotificationAlertDialog,
    private val binding: TripAlertBinding,
    private val mode: Int
) : View.OnClickListener {
    /**
     * The same listener, with the binding and fragment arguments swapped.
     */
    constructor(binding: TripAlertBinding, fragment: FragSetNearByNotificationAlertDialog, mode: Int) : this(fragment, binding, mode)

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // If the place already has nearby alerts on, the toggle is cleared and the place
                // view's own click handler runs; otherwise the fragment switches nearby on.
                if (fragment.placeData.isNearBy == "1") {
                    binding.nearbyToggle.isSelected = false
                    binding.placeView.performClick()
                } else {
                    fragment.toggleNearby()
                }
            }

            4 -> {
                // The sound picker opens only while nearby alerts are toggled on.
                if (binding.nearbyToggle.isSelected) {
                    val soundTextView = binding.soundTextView as TextView
                    // A label with no SoundsOptions tag falls back to the default nearby sound.
                    val soundOption = soundTextView.tag as? SoundsOptions
                        ?: NotificationSoundHelper.DEFAULT_SOUND_OPTION
                    val model = NotificationSoundModel()
                    model.activity = fragment.activity
                    model.getBuddyData = fragment.buddyData
                    model.notificationName = soundTextView.text.toString()
                    model.textView = soundTextView
                    model.notificationSound = soundOption
                    model.soundType = NotificationSoundHelper.NotificationSoundType.NEAR_BY_SOUND
                    App.showNotificationSound(model)
                }
            }

            5 -> {
                // The toggle is flipped first, so the style applied matches its new state.
                binding.nearbyToggle.isSelected = !binding.nearbyToggle.isSelected
                if (binding.nearbyToggle.isSelected) {
                    FragSetNearByNotificationAlertDialog.applyEnabledStyle(binding)
                } else {
                    FragSetNearByNotificationAlertDialog.applyDisabledStyle(binding)
                }
            }

            6 -> {
                // canSave gates the whole request, and startSaving is called before any request
                // field is filled.
                if (fragment.canSave()) {
                    fragment.startSaving()
                    val request = CommonRequest()
                    request.userId = App.getUserId()
                    val currentBuddyData = fragment.buddyData
                    request.userBuddyId = currentBuddyData?.userBuddyId
                    val currentPlaceData = fragment.placeData
                    // The type is "3" for the user's own place with locationType "5"
                    // (case-insensitive), "1" for the user's other places, including a null place,
                    // and "2" for places that aren't the user's.
                    if (fragment.isMyPlace) {
                        if (currentPlaceData?.locationType.equals(
                                "5",
                                true
                            )
                        ) {
                            request.type = "3"
                        } else {
                            request.type = "1"
                        }
                    } else {
                        request.type = "2"
                    }
                    request.location_type = currentPlaceData?.locationType

                    val alertClass = AlertClass()
                    alertClass.isNearBy = if (binding.nearbyToggle.isSelected) {
                        "1"
                    } else {
                        "0"
                    }
                    // This dialog always sends departure and arrived alerts as off.
                    alertClass.departure = "0"
                    alertClass.arrived = "0"
                    var selectedSoundOption: SoundsOptions? = null
                    if (alertClass.isNearBy.equals("1", true)) {
                        val isDistanceMode = binding.typeToggle.isSelected
                        val selectedOptions = fragment.selectedOptions
                        // A selected type toggle means distance: nearByType "0" with the distance
                        // formatted to one decimal. Otherwise nearByType is "1" and the time is
                        // sent.
                        if (isDistanceMode) {
                            alertClass.nearByType = "0"
                            alertClass.distance =
                                AppUtils.formatOneDecimal("" + selectedOptions.selectedDistance)
                        } else {
                            alertClass.nearByType = "1"
                            alertClass.time = "" + selectedOptions.selectedTime
                        }
                        // This cast has no default, unlike the sound picker branch, so the label
                        // must carry a SoundsOptions tag whenever nearby is on.
                        selectedSoundOption = binding.soundTextView.tag as SoundsOptions
                        alertClass.nearbySound = selectedSoundOption.fileNameWithExtension
                    } else {
                        // With nearby off, the place's stored nearby sound is kept, and fixed
                        // values fill the rest: an empty type, distance "3.0" and time "0".
                        val tempPlace = currentPlaceData
                        alertClass.nearbySound = AlertSoundHelper.findSoundOption(
                            tempPlace?.nearbySound,
                            NotificationSoundHelper.NotificationSoundType.NEAR_BY_SOUND
                        ).fileNameWithExtension
                        alertClass.nearByType = ""
                        alertClass.distance = "3.0"
                        alertClass.time = "0"
                    }
                    request.alertClass = alertClass

                    if (currentPlaceData != null) {
                        var myPlace: SelectedPlaceData? = null
                        // Location details are copied into the request only for places with
                        // locationType "5".
                        if (currentPlaceData.locationType.equals(
                                "5",
                                true
                            )
                        ) {
                            myPlace = currentPlaceData
                        }
                        if (myPlace != null) {
                            request.unique_id = myPlace.uniqueID
                            request.address = myPlace.address
                            request.locationTitle = myPlace.title
                            request.latitude = myPlace.latitude
                            request.longitude = myPlace.longitude
                        }
                    }
                    fragment.activity
                    // The call runs on SemaphoreConstants.TAKEN_SCHEDULER, and its result is
                    // observed on the main thread by an ApiRequest built with mode 13.
                    ApiClient.getInstance().api()
                        .updateBuddyAlert(request.userId, request.userBuddyId, request)
                        .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            ApiRequest(
                                fragment,
                                alertClass,
                                request,
                                13
                            )
                        )
                }
            }

            // Modes 2 and 3 both show the time options.
            2 -> {
                FragSetNearByNotificationAlertDialog.showTimeOption(binding)
            }

            3 -> {
                FragSetNearByNotificationAlertDialog.showTimeOption(binding)
            }

            1 -> {
                fragment.showDistanceOption(binding)
            }

            else -> {
                // Any unlisted mode shows the distance options, the same as mode 1.
                fragment.showDistanceOption(binding)
            }
        }
    }
}
