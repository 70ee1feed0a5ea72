package unnamed

/**
 * The pinch-zoom step of a zoomable image view (library internal, TouchImageView style), moved
 * out of ByteValueBuilderC; nothing in the app calls it.
 */
class ZoomableImageScaler(@JvmField var delegate: Any?) {

    fun zoomMatrix(scale: Float, focusX: Float, focusY: Float) {
        val view = delegate as ZoomableImageView
        // Zooming in is applied only below maxScreenZoom. Zooming out is always applied, followed
        // by fitBounds.
        if ((view.getCurrentZoom() < view.maxScreenZoom) || (scale < 1f)) {
            view.zoomMatrix.postScale(scale, scale, focusX, focusY)
            view.fitBounds()
        }
    }
}
