package unnamed

/**
 * A growable bit array, as the barcode encoders fill it (ZXing's BitArray).
 */
typealias BitBuffer = com.google.zxing.common.BitArray
