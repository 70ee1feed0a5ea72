package com.bellezo.app.framework.notificationssound

import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper

// Data model for representing sound options
data class SoundsOptions(
    val soundType: NotificationSoundHelper.NotificationSoundType,
    val title: String,
    val description: String,
    val fileNameWithExtension: String,
    val raw: Int
)
