/*
 * Click handler that dismisses its streak trip list bottom sheet, whatever view was tapped.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import kotlin.jvm.internal.Lambda

internal class StreakTripDismissClick(private val fragment: StreakTripListBottomSheet) : Lambda<Unit?>(1),
    Function1<View?, Unit?> {
    override fun invoke(v: View?) {
        fragment.dismiss()
    }
}
