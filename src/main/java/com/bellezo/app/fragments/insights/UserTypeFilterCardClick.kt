/*
 * Applies a user-type filter from the clicked card. The click's view is mapped to a user type:
 * cards two to five map to driver, rider, SD and SR, and any other view maps to ALL_DRIVER. The id
 * is stored in userTypeTag's tag, then the card selection styling and the title are updated. The
 * haptic tap and the styling use the card passed in, not the clicked view.
 */
package com.bellezo.app.fragments.insights

import android.view.View
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import com.bellezo.app.framework.FilterModel
import unnamed.AppUtils

private class UserTypeFilterCardClick(
    private val card: MaterialCardView,
    private val fragment: FragInsightsMe,
    private val allCards: List<MaterialCardView>,
    private val allTextViews: List<TextView>,
    private val label: TextView
) : Function1<View, Unit> {

    override fun invoke(it2: View) {
        AppUtils.performHapticTap(card)
        val type = when (it2) {
            fragment.binding.cardTwo -> FilterModel.UserType.DRIVER.id
            fragment.binding.cardThree -> FilterModel.UserType.RIDER.id
            fragment.binding.cardFour -> FilterModel.UserType.SD.id
            fragment.binding.cardFive -> FilterModel.UserType.SR.id
            else -> FilterModel.UserType.ALL_DRIVER.id
        }
        fragment.binding.userTypeTag.tag = type
        fragment.selectFilterCard(card, allCards, allTextViews, label)
        fragment.updateTitleForUserType()
    }

}
