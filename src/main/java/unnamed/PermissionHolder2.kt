/*
 * Holds one captured object and an integer kind, and serves as the callback for several interfaces
 * at once. Each callback method casts the captured object to the type it expects and acts on that
 * fragment. Only the dialog action checks the kind. Whoever creates an instance must pair the
 * captured object with the callback that will fire, because a mismatched type fails the cast with
 * a ClassCastException.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView

import androidx.activity.result.ActivityResult

import com.afollestad.materialdialogs.DialogAction
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.adapters.ClickType
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.backup.BackUpStoreClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.helper.googledrive.GoogleDriveHelper
import com.bellezo.app.helper.socket.SocketHelper
import com.bellezo.app.triproomdao.MyTripOtoZenDao

import velretor.com.blellibrary.clever.CleverTapConstant

import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Calendar
import java.util.LinkedList
import java.util.Objects


/**
 * Shared callback holder: [kind] selects which behaviour runs for the [captured] object.
 */
class PermissionHolder2 : DialogButtonCallback,
    DialogButtonHandler, Runnable, ActivityResultConsumer {
    /**
     * Read only by onDialogAction and run; in run every value falls through to the same branch.
     */
    val kind: Int
    val captured: Any?

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        captured = value
    }

    /**
     * Item clicks open the trip notification and return at once. The three drive-score click types
     * each build a one-button dialog with the buddy's name placed in the text. Any other click
     * type does nothing. buddyData must be non-null for the dialog branches.
     */
    fun onBuddyTripClick(position: Int, type: ClickType) {
        val fragment = (captured as BuddyTripFragment)
        val builder: StringBuilder
        if (type == ClickType.ITEM_CLICK) {
            fragment.openTripNotification(position, false, null)
            return
        } else if (type == ClickType.DRIVE_SCORE_DENIED_CLICK) {
            val dmsc = DialogMemberShipClass()
            dmsc.title = "Drive Score Access Denied"
            builder = StringBuilder()
            builder.append(fragment.buddyData!!.name)
            builder.append(" has not granted you access to view their Drive Score, speeding, and texting details. They can enable your access in the Give Access tab.")
            dmsc.description = builder.toString()
            dmsc.btnTitle = "Got it!"
            App.instance.showPassengerModeDialog(fragment.activity, dmsc)
        } else if (type == ClickType.DRIVE_SCORE_ERROR_CLICK) {
            val dmsc = DialogMemberShipClass()
            dmsc.title = "Drive Score Unavailable"
            // With a buddy named Sam, the message ends "on the Sam's phone."
            builder = StringBuilder("Unable to calculate the Drive Score due to possible internet issues on the ")
            builder.append(fragment.buddyData!!.name)
            builder.append("'s phone.")
            dmsc.description = builder.toString()
            dmsc.btnTitle = "Got it!"
            App.instance.showPassengerModeDialog(fragment.activity, dmsc)
        } else if (type == ClickType.DRIVE_SCORE_NOT_CALCULATED) {
            val dmsc = DialogMemberShipClass()
            dmsc.title = "Drive Score Not Calculated"
            builder = StringBuilder("Speeding and phone usage data from the free period is unavailable, so ")
            builder.append(fragment.buddyData!!.name)
            builder.append("'s score couldn't be calculated.")
            dmsc.description = builder.toString()
            dmsc.btnTitle = "Got it!"
            App.instance.showPassengerModeDialog(fragment.activity, dmsc)
        }
    }


    /**
     * The result must be an ActivityResult. Only RESULT_OK counts as a contact being added. A
     * cancelled or failed result writes false, which overwrites any earlier true value of the
     * flag, and is tracked the same way.
     */
    override fun accept2(o: Any?) {
        val result = o as ActivityResult
        val fragment = (captured as EmergencyDispatchFragment)
        PrefsHelper.putBoolean("is_otozen_emergency_contact_added", result.resultCode == Activity.RESULT_OK)
        AppUtils.trackSosContact(
            result.resultCode == Activity.RESULT_OK,
            CleverTapConstant.SOSCardModule.SOSContactSource.EMERGENCY_SCREEN
        )
        // Runs after the flag is written, so the fragment is refreshed only once the preference is
        // updated.
        fragment.refreshStatus()
    }


    /**
     * Kind 23 acts on its own fragment (kinds 10 to 13 are in BuddyLiveDialogCallback, 25 in
     * ToggleSheetCallback). Every other kind is treated as the delete-account flow.
     */
    override fun onDialogAction(dialog: com.afollestad.materialdialogs.MaterialDialog, action: DialogAction) {
        when (kind) {
            23 -> {
                with(captured as BaseDialogFragment) {
                    // Android Q and newer open the connectivity settings panel, and older versions
                    // open the network operator settings screen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
                    } else {
                        startActivity(Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS))
                    }
                }
            }

            else -> {
                // Any kind other than 23 reaches this branch, so the captured object must be a
                // DeleteAccountFragment.
                val deleteFragment = captured as DeleteAccountFragment
                // The builder is bound to the fragment's activity before it is handed to the
                // upload as its first argument.
                GoogleDriveHelper.Builder().apply {
                    setFragmentActivity(
                        deleteFragment.getActivity()
                    )
                    val busc: BackUpStoreClass = App.getBackUpStore()
                    // With a backup account, the loader is shown and a backup upload starts,
                    // reporting to a BuddyTripListener with kind 1. The account is not deleted
                    // directly here. Without a backup account, deletion runs immediately.
                    if (busc.backUpAccount != null) {
                        deleteFragment.showLoader()
                        DriveUploadManager.getInstance().upload(
                            this,
                            busc.backUpAccount,
                            BuddyTripListener(deleteFragment, 1),
                            false,
                            true
                        )
                    } else {
                        deleteFragment.deleteAccount()
                    }
                }
            }
        }
    }

    /**
     * Updates the buddy's trip status in the local trip database (kind 9 is in
     * SpeedLogRebuildTask).
     */
    override fun run() {
        // Only an else branch exists, so this update runs for every kind.
        when (kind) {
            else -> {
                val dao: MyTripOtoZenDao = App.instance.tripDatabase.getMyTripOtoZenDao()
                // The captured object must be a CheerActionHandler whose current fragment is an
                // EditBuddyFragment. The DAO receives that buddy's name and userBuddyId.
                val data = ((captured as CheerActionHandler).current as EditBuddyFragment).buddyData
                dao.updateTripStatus(data.name, data.userBuddyId)
            }
        }
    }

}
