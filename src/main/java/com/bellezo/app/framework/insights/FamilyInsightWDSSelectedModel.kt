/*
 * Records the current family-insights chart selection: the chosen weekly model, the selected
 * MPAndroidChart Entry, one Int for the dataset colour, the member it belongs to, and a selected
 * flag.
 */
package com.bellezo.app.framework.insights

import com.github.mikephil.charting.data.Entry

import java.io.Serializable

import unnamed.AlternateNames

class FamilyInsightWDSSelectedModel : Serializable {
    @AlternateNames("selectedWDSModel")
    var selectedWDSModel: FamilyInsightWDSModel? = null

    @AlternateNames("selectedEntry")
    var selectedEntry: Entry? = null

    @AlternateNames("selectedDataSetColors")
    var selectedDataSetColors: Int = 0

    @AlternateNames("selectedUserIds")
    var selectedDataModel: FamilyInsightDataModel? = null

    @AlternateNames("isSelected")
    var isSelected: Boolean = false
}
