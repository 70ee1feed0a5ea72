/*
 * Reacts to a dialog button press by pushing the toggle sheet's current state back into its
 * fragment. For kind 25 it reads whether the binding's icon view is selected, then calls
 * updateToggle with that value and a new LocationListener2 of kind 27 built around the same
 * fragment. The dialog and action arguments are not consulted, and any other kind does nothing.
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
 * Dialog button of the toggle sheet (kind 25). Moved out of PermissionHolder2 (nothing constructs it).
 */
class ToggleSheetCallback : DialogButtonCallback {
    /**
     * Chooses the branch in onDialogAction, and only 25 has one.
     */
    val kind: Int
    /**
     * For kind 25 this must be a ToggleFragment, or the cast throws ClassCastException.
     */
    val captured: Any?

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        captured = value
    }

    override fun onDialogAction(dialog: com.afollestad.materialdialogs.MaterialDialog, action: DialogAction) {
        when (kind) {
            25 -> {
                (captured as ToggleFragment).apply {
                    // This throws if the view binding has already been cleared.
                    val sheet = binding!!
                    // The icon view's selected state is passed as it stands at the moment of the
                    // press.
                    updateToggle((sheet.iconView as ImageView).isSelected, LocationListener2(this, 27))
                }
            }
        }
    }
}
