/*
 * Click handler, usable as a Kotlin function, whose only action is dismissing the given
 * MaterialDialog.
 */
package com.bellezo.app.fragments.beforetrip

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class PhoneUseAlertPopUpDismiss(
    private val materialDialog: MaterialDialog
) : (View) -> Unit {

    override fun invoke(view: View) { materialDialog.dismiss() }
}
