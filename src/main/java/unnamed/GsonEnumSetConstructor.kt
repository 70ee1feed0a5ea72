package unnamed

import com.google.gson.JsonIOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet

/**
 * Gson's EnumSet constructor (library internal: builds an empty EnumSet of the declared element
 * type), moved out of CallbackAdapter (type 24).
 */
class GsonEnumSetConstructor(val target: Any?, val type: Int) : InstanceFactory<Any> {

    override fun construct(): Any {
        val enumSetType = target as Type
        // Gson supplies the declared field type, so a raw EnumSet without a type argument cannot
        // be built and is rejected.
        if (enumSetType !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: " + enumSetType.toString())
        }
        val typeArgument = enumSetType.actualTypeArguments[0]
        // A wildcard or type variable argument is not a concrete Class, so it is rejected as well.
        if (typeArgument !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: " + enumSetType.toString())
        }
        // The element type is erased at runtime, any enum type parameter works here
        return EnumSet.noneOf(typeArgument as Class<Thread.State>)
    }
}
