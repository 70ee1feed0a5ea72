package com.bellezo.app.framework.insights.viewmodels

import unnamed.BaseViewModel
import unnamed.LiveValue

/**
 * Holds LiveValue instances meant to be shared by the screens that use this model.
 */
class SharedInsightsViewModel : BaseViewModel() {
    val streakList: LiveValue = LiveValue()
    val buddyData: LiveValue = LiveValue()
}
