package unnamed

/**
 * Drawing constants of the trip maps: the polyline widths in pixels (the Maps default of 10 for
 * both the route and its speeding stretches) and the map type that follows the zoom.
 */
object MapConstants {
    const val PATH_WIDTH: Float = 10f
    const val SPEEDING_PATH_WIDTH: Float = 10f
    const val AUTO_MAP_TYPE: Int = IntentExtras2.MAP_TYPE_AUTO
    const val DEFAULT_MAP_TYPE: Int = IntentExtras2.DEFAULT_MAP_TYPE
}
