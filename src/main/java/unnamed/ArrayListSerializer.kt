/*
 * Serializes ArrayList values through CollectionSerializer2, with each element handled by
 * eSerializer and the whole described as a list of that element's descriptor. A new list starts
 * empty and is filled through insertAt, while toNativeArray copies a list into a typed array.
 */
package unnamed

import kotlin.reflect.KClass

internal class ArrayListSerializer(
    element: KClass<*>,
    eSerializer: KSerializer<Any>
) : CollectionSerializer2(eSerializer) {

    private val arrayDescriptor = ListDescriptor(eSerializer.descriptor, 0)
    private val elementClass: KClass<*> = element

    override fun empty(): Any {
        return arrayListOf<Any>()
    }

    override fun size(obj: Any): Int {
        val list = obj as ArrayList<*>
        return list.size
    }

    override fun iterator(obj: Any): Iterator<*> {
        val objArray = obj as Array<*>
        return objArray.iterator()
    }

    override fun arraySize(obj: Any): Int {
        val objArray = obj as Array<*>
        return objArray.size
    }

    override fun fromArray(obj: Any): Any {
        throw NullPointerException()
    }

    override fun toNativeArray(obj: Any): Any {
        val list = obj as ArrayList<Any>
        // The array is created with the runtime type of elementClass and sized to the list, so
        // toArray fills it in place; a 3-item list gives a length-3 array.
        return list.toArray(java.lang.reflect.Array.newInstance(elementClass.java, list.size) as Array<Any>)
    }

    override val descriptor: SerialDescriptor
        get() = arrayDescriptor

    override fun insertAt(index: Int, obj: Any, element: Any) {
        val list = obj as ArrayList<Any>
        list.add(index, element)
    }
}
