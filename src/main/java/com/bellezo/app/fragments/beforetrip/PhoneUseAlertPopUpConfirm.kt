/*
 * Confirm action for a MaterialDialog: it closes the dialog, stores "0" as App's next trip mode,
 * and then has the FragPhoneUseAlert rebind its screen.
 */
package com.bellezo.app.fragments.beforetrip

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.activities.application.App

class PhoneUseAlertPopUpConfirm(
    private val materialDialog: MaterialDialog,
    private val beforeTripFragment: FragPhoneUseAlert
) : (View) -> Unit {

    override fun invoke(view: View) {

        materialDialog.dismiss()
        App.setNextTripMode("0")
        beforeTripFragment.bindScreen()
    }
}
