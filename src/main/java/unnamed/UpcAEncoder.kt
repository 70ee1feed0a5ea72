/*
 * Encodes UPC-A contents by putting a "0" in front and passing the result to the Ean13Encoder in
 * target, using EAN-13 as the format. target is only set by the no-argument constructor. Any
 * format other than UPC_A is rejected first.
 */
package unnamed

import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix

/**
 * UPC-A barcode encoder (ZXing internal), moved from DispatchHolder kind 26.
 */
class UpcAEncoder : BarcodeEncoder {

	@JvmField
	var target: Any? = null
	@JvmField
	val type: Int

	constructor(type: Int) {
		this.type = type
	}

	constructor() : this(26) {
		this.target = Ean13Encoder(0)
	}

	override fun encodeUpcA(contents: String, format: BarcodeFormat): BitMatrix {
		if (format != BarcodeFormat.UPC_A) {
			throw IllegalArgumentException("Can only encode UPC-A, but got $format")
		}
		val contents = StringUtils2.concat("0", contents)
		val encoder = this.target as Ean13Encoder
		return encoder.encode(contents, BarcodeFormat.EAN_13)
	}
}
