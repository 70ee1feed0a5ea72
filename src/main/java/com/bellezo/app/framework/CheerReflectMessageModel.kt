/*
 * Describes one cheer message choice with selection and custom flags, a source, a buddy id, a
 * UUID, week text and a type.
 */
package com.bellezo.app.framework

import java.io.Serializable
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.CheerMessageSource
import unnamed.AlternateNames

/**
 * Every parameter has a default, so a no-argument instance exists; source defaults to the
 * PAST_TRIP message text.
 */
data class CheerReflectMessageModel(
    @AlternateNames("title")
    var title: String? = "",
    @AlternateNames("isSelected")
    var isSelected: Boolean = false,
    @AlternateNames("isCustom")
    var isCustom: Boolean = false,
    @AlternateNames("source")
    var source: String =CheerMessageSource.PAST_TRIP.message,
    @AlternateNames("user_buddy_id")
    var userBuddyId: String ="",
    @AlternateNames("UUID")
    var uuid: String = "",
    @AlternateNames("week_text")
    var weekText: String = "",
    @AlternateNames("type")
    var type: String = ""

) : Serializable
