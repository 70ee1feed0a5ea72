/*
 * Holds a drawable together with an extras map passed through CommonUtils.unmodifiableMapCopy, and
 * compares instances by both values, so equal image and equal extras mean equal objects.
 */
package unnamed

class ImageValue(
    val image: DrawableWrapper,
    extras: Map<*, *>
) {
    val extras: Map<*, *> = CommonUtils.unmodifiableMapCopy(extras)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ImageValue && image == other.image && extras == other.extras
    }

    override fun hashCode(): Int {
        return extras.hashCode() + image.hashCode() * 31
    }

    override fun toString(): String {
        return "Value(image=$image, extras=$extras)"
    }
}
