package unnamed

/**
 * A two-dimensional grid of bits, as a barcode image or matrix (ZXing's BitMatrix).
 */
typealias BitGrid = com.google.zxing.common.BitMatrix
