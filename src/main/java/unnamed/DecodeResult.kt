package unnamed

/**
 * The text, points and format of a decoded barcode (ZXing's Result).
 */
typealias DecodeResult = com.google.zxing.Result
