package unnamed

/**
 * Finds the white rectangle around a barcode in a bit grid (ZXing's WhiteRectangleDetector).
 */
typealias WhiteRectDetector = com.google.zxing.common.detector.WhiteRectangleDetector
