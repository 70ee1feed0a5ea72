/*
 * Click handler, usable as a (View) -> Unit function, that only dismisses the dialog it was given.
 */
package com.bellezo.app.fragments.beforetrip

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class SpeedAlertDismissListener(private val materialDialog: MaterialDialog) :
    (View) -> Unit {

    override fun invoke(view: View) {
        materialDialog.dismiss()
    }
}
