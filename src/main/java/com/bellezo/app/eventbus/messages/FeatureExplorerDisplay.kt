/*
 * Bus message wrapping a nullable FeatureExplorerListModel, left null until a sender assigns one.
 */
package com.bellezo.app.eventbus.messages

import com.bellezo.app.framework.ratingInfo.feature.FeatureExplorerListModel

import kotlin.jvm.JvmField

class FeatureExplorerDisplay : BusMessage() {
    @JvmField
    var featureExplorerListModel: FeatureExplorerListModel? = null
}
