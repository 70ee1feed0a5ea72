/*
 * True only for inline descriptors found among the four unsigned-integer descriptors.
 */
package unnamed

internal val unsignedDescriptors = setOf(UIntSerialDescriptor, ULongSerialDescriptor, UByteSerialDescriptor, UShortSerialDescriptor)

internal fun SerialDescriptor.isUnsignedDescriptor() = (isInline && this in unsignedDescriptors)
