/*
 * Holds one carousel entry: title, description, call-to-action text for addon, free and purchaser
 * users, plus video and speed flags.
 */
package com.bellezo.app.framework.carouselData

import unnamed.AlternateNames

/**
 * Only isShowCarSpeed has no default, so every caller must pass it; speed defaults to an empty
 * string, not null.
 */
data class CarouselData(
    @AlternateNames("cta_addon_user")
    val ctaAddonUser: String? = null,
    @AlternateNames("description")
    val description: String? = null,
    @AlternateNames("cta_free_user")
    val ctaFreeUser: String? = null,
    @AlternateNames("cta_purchaser_user")
    val ctaPurchaserUser: String? = null,
    @AlternateNames("is_watch_video")
    val isWatchVideo: Boolean = false,
    @AlternateNames("title")
    var title: String? = null,
    @AlternateNames("speed")
    var speed: String = "",
    var isShowCarSpeed:Boolean
)
