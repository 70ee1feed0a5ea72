/*
 * Wraps an optional list of carousel entries, defaulting to null.
 */
package com.bellezo.app.framework.carouselData

import unnamed.AlternateNames

data class Carousel(
    @AlternateNames("data")
    val data: ArrayList<CarouselData>? = null
)
