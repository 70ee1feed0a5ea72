/*
 * Click handler that dismisses its report week list bottom sheet, whatever view was tapped.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import kotlin.jvm.internal.Lambda

internal class ReportWeekDismissClick(private val fragment: ReportWeekListBottomSheet) : Lambda<Unit?>(1),
    Function1<View?, Unit?> {
    override fun invoke(v: View?) {
        fragment.dismiss()
    }
}
