/*
 * Holds a fixed snapshot of a builder's element names, descriptors, annotations and optional
 * flags, copied into arrays at construction so that each per-index getter is a direct array read.
 * Names map to indices through a map built from the name array, and the schema is a hash set of
 * the same names. Equality checks the serial name, the type parameter descriptors, the element
 * count, and the serial name and kind of each element descriptor. The hash code is computed once,
 * on first use, by Platform.
 */
package unnamed

import kotlin.Lazy

/**
 * Serial descriptor built from the elements collected by a [SerialDescriptorBuilder].
 */
internal class BuiltSerialDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    private val elementCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: SerialDescriptorBuilder
) : SerialDescriptor,
    DescriptorSchemaCache {

    final override val annotations: List<Annotation> = builder.annotations
    /**
     * Comes from the constructor, not from the builder's lists; equals and toString index the
     * arrays up to this count, so a count larger than the number of names throws
     * ArrayIndexOutOfBoundsException.
     */
    override val elementsCount: Int get() = elementCount
    private val elementNames: Set<String> = builder.elementNames.toHashSet()
    private val elementNameArray: Array<String> = builder.elementNames.toTypedArray()
    private val elementDescriptors: Array<SerialDescriptor> = builder.elementDescriptors.toDescriptorArray()
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    private val elementOptional: BooleanArray = builder.elementOptional.toBooleanArray()
    /**
     * If a name repeats, toMap keeps the later pair, so names [a, b, a] map a to 2.
     */
    private val elementIndices: Map<String, Int> = elementNameArray.mapIndexed { i, name -> name to i }.toMap()
    private val typeParameterDescriptors: Array<SerialDescriptor> = typeParameters.toDescriptorArray()
    private val hashCodeLazy: Lazy<Int> = lazy { Platform(this) }

    override val isNullable: Boolean get() = false
    override val isInline: Boolean get() = false

    override val schema: Set<String>
        get() = elementNames

    // -3 marks a name that is not one of the elements
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3
    override fun getElementName(index: Int): String = elementNameArray[index]
    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]
    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]
    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    /**
     * Element names, annotations and optional flags are not compared, so descriptors that differ
     * only in those are equal.
     */
    override fun equals(other: Any?): Boolean = this === other || (
            other is BuiltSerialDescriptor &&
                    serialName == other.serialName &&
                    typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) &&
                    elementsCount == other.elementsCount &&
                    (0 until elementsCount).all {
                        getElementDescriptor(it).serialName == other.getElementDescriptor(it).serialName &&
                                getElementDescriptor(it).kind == other.getElementDescriptor(it).kind
                    })

    override fun hashCode(): Int = hashCodeLazy.value

    /**
     * For serial name Point with elements x and y whose descriptors are named Int, this gives
     * "Point(x: Int, y: Int)".
     */
    override fun toString(): String = (0 until elementCount)
        .joinToString(", ", "$serialName(", ")") { i -> getElementName(i) + ": " + getElementDescriptor(i).serialName }
}
