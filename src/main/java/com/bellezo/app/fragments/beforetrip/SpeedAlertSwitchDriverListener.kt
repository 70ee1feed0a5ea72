/*
 * Switch-to-driver click handler: dismisses the dialog, sets the next trip mode to "0", then
 * refreshes the speed alert fragment's settings UI and then its screen state.
 */
package com.bellezo.app.fragments.beforetrip

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.activities.application.App

class SpeedAlertSwitchDriverListener(
    private val materialDialog: MaterialDialog,
    private val speedAlertFragment: FragSpeedAlert
) : (View) -> Unit {

    override fun invoke(view: View) {
        materialDialog.dismiss()
        App.nextTripMode = "0"
        speedAlertFragment.setupSettingsUi()
        speedAlertFragment.updateScreenState()
    }
}
