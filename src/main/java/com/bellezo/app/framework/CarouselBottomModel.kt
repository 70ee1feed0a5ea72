/*
 * Holds one carousel page: an Int image, an optional title and description, a watch-video flag and
 * a view type.
 */
package com.bellezo.app.framework

import java.io.Serializable
import unnamed.AlternateNames

open class CarouselBottomModel : Serializable {

    enum class ViewType {
        WITH_WATCH_VIDEO,
        WITHOUT_WATCH_VIDEO
    }

    @AlternateNames("image")
    var image = 0

    @AlternateNames("isWatchVideo")
    var isWatchVideo = false

    @AlternateNames("title")
    var title: String? = ""

    @AlternateNames("desc")
    var desc: String? = ""

    /**
     * Defaults to WITH_WATCH_VIDEO and is set apart from isWatchVideo, since nothing here ties the
     * two.
     */
    var viewType = ViewType.WITH_WATCH_VIDEO
}
