package unnamed

import com.google.android.gms.maps.model.LatLng

/**
 * Decodes a trip path sent in the encoded polyline format (five decimal places, each value a
 * zig-zag delta from the previous point in 5-bit chunks offset by 63).
 */
object PathDecoder {

    @JvmStatic
    fun decode(encoded: String?): ArrayList<LatLng> {
        val points = ArrayList<LatLng>()
        if (encoded == null) return points
        var index = 0
        var lat = 0
        var lng = 0
        while (index < encoded.length) {
            var result = 0
            var shift = 0
            var b: Int
            do {
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20 && index < encoded.length)
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            if (index >= encoded.length) break
            result = 0
            shift = 0
            do {
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20 && index < encoded.length)
            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            points.add(LatLng(lat / 1e5, lng / 1e5))
        }
        return points
    }

    @JvmStatic
    fun decodePath(encoded: String?): ArrayList<LatLng> = decode(encoded)

    /**
     * The inverse of decode: each coordinate is rounded to five decimal places and written as the
     * delta from the previous point.
     */
    @JvmStatic
    fun encode(path: List<LatLng>): String {
        val out = StringBuilder()
        var lastLat = 0L
        var lastLng = 0L
        for (point in path) {
            val lat = Math.round(point.latitude * 1e5)
            val lng = Math.round(point.longitude * 1e5)
            encodeValue(lat - lastLat, out)
            encodeValue(lng - lastLng, out)
            lastLat = lat
            lastLng = lng
        }
        return out.toString()
    }

    private fun encodeValue(value: Long, out: StringBuilder) {
        var v = if (value < 0) (value shl 1).inv() else value shl 1
        while (v >= 0x20) {
            out.append((((v and 0x1f) or 0x20) + 63).toInt().toChar())
            v = v shr 5
        }
        out.append((v + 63).toInt().toChar())
    }
}
