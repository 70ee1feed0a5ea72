package unnamed

/**
 * One row of a barcode image as bits (ZXing's BitArray).
 */
typealias BitRow = com.google.zxing.common.BitArray
