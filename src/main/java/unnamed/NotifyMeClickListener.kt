/*
 * Handles the clicks of a FragNotifyMe screen, with the action code picking the behaviour. Code 0
 * opens the trip notification sound sheet, and 1 and 2 open the speeding and phone usage alert
 * sheets. Codes 3–6 handle the user's own place rows, 7, 8, 10 and 11 the buddy's place rows, and
 * 9 the info spotlight. Every other code opens the membership dialog. A sheet opens only when
 * showCannotSetDialog returns true and no fragment tagged with the sheet's class name is already
 * in the child fragment manager, so repeated taps don't stack sheets.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.PhoneUsageAlertBottomSheet
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.SpeedingAlertBottomSheet
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.TripNotificationSoundFragment
import com.bellezo.app.framework.DialogMemberShipClass
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipScreenSourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipTappedSourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.InfoIconSource

/**
 * Each instance is fixed to one action code when it is built, so a single class can serve many
 * views.
 */
class NotifyMeClickListener constructor(
    val fragment: FragNotifyMe,
    val action: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val dialogMessage =
                    "To receive trip notifications, please ask ${fragment.buddyFirstName} to grant you access to their location."
                // The sound sheet is considered only when showCannotSetDialog returns true for
                // this message.
                if (fragment.showCannotSetDialog(dialogMessage)) {
                    var notificationSoundFragment: TripNotificationSoundFragment? = null
                    val buddyData = fragment.buddyData
                    // Without buddyData no sheet is built, and nothing is shown.
                    if (buddyData != null) {
                        notificationSoundFragment =
                            TripNotificationSoundFragment(buddyData, TripAlertSettingCallback(fragment, 7))
                    }
                    // Looking up the class-name tag first keeps a second tap from adding another
                    // copy of an open sheet.
                    if (fragment.childFragmentManager.findFragmentByTag(TripNotificationSoundFragment::class.java.name) == null && notificationSoundFragment != null) {
                        notificationSoundFragment.show(
                            fragment.childFragmentManager,
                            TripNotificationSoundFragment::class.java.name
                        )
                    }
                }
            }
            1 -> {
                val buddyProfile = fragment.buddyData
                if (buddyProfile != null) {
                        // When location permission is granted but speed alerts are off, the
                        // message asks for speed and drive score data; otherwise it asks for
                        // location access.
                        var highSpeedMessage =
                            "To receive high speed and phone usage alerts, please ask ${fragment.buddyFirstName} to grant you access to their location."
                    val checkUserPermissionType = fragment.hasLocationPermission()
                        if (checkUserPermissionType && fragment.isSpeedAlertEnabled().not()) {
                            highSpeedMessage =
                            "To receive high speed and phone usage alerts, please ask ${fragment.buddyFirstName} to grant you access to their speed and drive score data."
                        }
                    // The paid check comes before the permission dialog: a buddy with isPaidUser
                    // "0" only gets the membership dialog with the speeding-alerts source, never
                    // the sheet.
                    if (buddyProfile.isPaidUser == "0") {
                        val buddyData = fragment.buddyData
                        val dialogMemberShipClass = DialogMemberShipClass()
                        dialogMemberShipClass.screenSourceEnum =
                            MembershipScreenSourceEnum.SPEEDING_ALERTS_NOTIFICATION
                        dialogMemberShipClass.actionSource =
                            MembershipTappedSourceEnum.LOCK_ICON.message
                        fragment.showBuddyDialog(buddyData, dialogMemberShipClass)
                    } else if (fragment.showCannotSetDialog(
                            highSpeedMessage,
                            (fragment.hasLocationPermission() && fragment.isSpeedAlertEnabled())
                        )
                    ) {
                        // The sheet is built only when showCannotSetDialog returns true; it is
                        // also passed whether both location permission and speed alerts are on.
                        val speedingAlertBottomSheet = SpeedingAlertBottomSheet(
                            buddyProfile,
                            ByteValueBuilderC(fragment)
                        )
                        if (fragment.childFragmentManager.findFragmentByTag(SpeedingAlertBottomSheet::class.java.name) == null) {
                            speedingAlertBottomSheet.show(
                                fragment.childFragmentManager,
                                SpeedingAlertBottomSheet::class.java.name
                            )
                        }
                    }
                }
            }
            // Same flow as action 1, but with the phone-usage membership source and
            // PhoneUsageAlertBottomSheet.
            2 -> {
                val buddyProfile = fragment.buddyData
                if (buddyProfile != null) {
                    var highSpeedMessage =
                            "To receive high speed and phone usage alerts, please ask ${fragment.buddyFirstName} to grant you access to their location."

                    val checkUserPermissionType = fragment.hasLocationPermission()
                        if (checkUserPermissionType && fragment.isSpeedAlertEnabled().not()) {
                            highSpeedMessage =
                            "To receive high speed and phone usage alerts, please ask ${fragment.buddyFirstName} to grant you access to their speed and drive score data."
                        }
                    if (buddyProfile.isPaidUser == "0") {
                        val buddyData = fragment.buddyData
                        val dialogMemberShipClass = DialogMemberShipClass()
                        dialogMemberShipClass.screenSourceEnum =
                            MembershipScreenSourceEnum.PHONE_USAGE_NOTIFICATION
                        dialogMemberShipClass.actionSource =
                            MembershipTappedSourceEnum.LOCK_ICON.message
                        fragment.showBuddyDialog(buddyData, dialogMemberShipClass)
                    } else if (fragment.showCannotSetDialog(
                            highSpeedMessage,
                            (fragment.hasLocationPermission() && fragment.isSpeedAlertEnabled())
                        )
                    ) {
                        val phoneUsageAlertBottomSheet = PhoneUsageAlertBottomSheet(
                            buddyProfile,
                            ByteValueBuilderA(fragment,5)
                        )
                        // The same tag check as above prevents a duplicate phone usage sheet.
                        if (fragment.childFragmentManager.findFragmentByTag(PhoneUsageAlertBottomSheet::class.java.name) == null) {
                            phoneUsageAlertBottomSheet.show(
                                fragment.childFragmentManager,
                                PhoneUsageAlertBottomSheet::class.java.name
                            )
                        }
                    }
                }
            }
            // The !! on each image requires binding to be set; with a null binding these row
            // actions throw.
            3 -> {
                val binding = fragment.binding
                fragment.onPlaceRowClick(binding?.lnrMyHome, binding?.imgMyHome!!)
            }
            4 -> {
                val binding = fragment.binding
                fragment.onPlaceRowClick(binding?.lnrMyWork, binding?.imgMyWork!!)
            }
            5 -> {
                val binding = fragment.binding
                fragment.onPlaceRowClick(binding?.lnrMySchool, binding?.imgMySchool!!)
            }
            6 -> {
                val binding = fragment.binding
                fragment.onPlaceRowClick(binding?.lnrMyActivity, binding?.imgMyActivity!!)
            }
            // Buddy place rows go to showMissingAddressDialog rather than onPlaceRowClick.
            7 -> {
                val binding = fragment.binding
                fragment.showMissingAddressDialog(binding?.lnrBuddyHome, binding?.imgBuddyHome!!)
            }
            8 -> {
                val binding = fragment.binding
                fragment.showMissingAddressDialog(binding?.lnrBuddyWork, binding?.imgBuddyWork!!)
            }
            9 -> {
                // The tap is tracked and the screen kept on, then the spotlight task is posted to
                // the main looper 500 ms later.
                AppUtils.trackInfoIconTapped(InfoIconSource.BUDDY_NOTIFY_ME)
                AppUtils.keepScreenOn(fragment.requireActivity())
                Handler(Looper.getMainLooper()).postDelayed(
                    TripAlertSpotlightTask(fragment, true, 0),
                    500L
                )            }
            10 -> {
                val binding = fragment.binding
                fragment.showMissingAddressDialog(binding?.lnrBuddySchool, binding?.imgBuddySchool!!)
            }
            11 -> {
                val binding = fragment.binding
                fragment.showMissingAddressDialog(binding?.lnrBuddyActivity, binding?.imgBuddyActivity!!)
            }
            else -> {
                // Any code not listed above, including negative ones, opens the membership dialog
                // with the combined speeding and phone-usage source.
                val buddyData = fragment.buddyData
                val dialogMemberShipClass = DialogMemberShipClass()
                dialogMemberShipClass.screenSourceEnum =
                    MembershipScreenSourceEnum.SPEEDING_PHONE_USAGE_NOTIFICATION
                dialogMemberShipClass.actionSource = MembershipTappedSourceEnum.LOCK_ICON.message
                fragment.showBuddyDialog(buddyData, dialogMemberShipClass)
            }
        }
    }

}
