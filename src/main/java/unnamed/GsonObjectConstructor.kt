/*
 * Creates an empty instance for Gson and picks the method by kind. Kind 23 reads target as a Class
 * and allocates it through Gson's UnsafeAllocator. Any other kind reads target as a Constructor
 * and invokes it with no arguments. Both fields are set once in the constructor and read on every
 * construct call, so each call yields a new instance. Failures reach the caller as a
 * RuntimeException whose message names the type or the constructor.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import com.google.gson.internal.ObjectConstructor

/**
 * The Gson object constructor role (kind 23 and the constructor role) moved out of DashboardConsumer.
 */
class GsonObjectConstructor : ObjectConstructor<Any?> {

    @JvmField
    val kind: Int

    /**
     * Must be a Class when kind is 23 and a Constructor otherwise. A mismatch makes the cast in
     * construct throw ClassCastException, which is not wrapped.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun construct(): Any? {
        when (kind) {
            23 -> {
                val type = target as Class<*>
                try {
                    // Allocates without running any constructor. Failures are wrapped with advice
                    // on registering a creator or adding a no-args constructor.
                    return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }

            else -> {
                val constructor = target as Constructor<*>
                try {
                    // Only a constructor with no parameters works here. One that needs arguments
                    // makes newInstance throw IllegalArgumentException, and none of the catches
                    // below handle it.
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // The constructor's own exception is attached as the cause, not the reflective
                    // wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

}
