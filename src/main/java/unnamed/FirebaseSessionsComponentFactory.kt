/*
 * Calls one of three FirebaseSessionsRegistrar factory methods, chosen by the type fixed at
 * construction, and returns what it builds from the component container.
 */
package unnamed

import com.google.firebase.sessions.FirebaseSessionsRegistrar

/**
 * Firebase Sessions' component factories (library internal), moved out of DismissCallback.
 */
class FirebaseSessionsComponentFactory(type: Int) : ComponentFactory {

    private val role = type

    override fun getComponents(container: com.google.firebase.components.ComponentContainer): Any? {
        // Any type other than 0 or 1, negatives included, falls to b.
        when(role){
            0 -> return FirebaseSessionsRegistrar.c(container)
            1 -> return FirebaseSessionsRegistrar.a(container)
            else -> return FirebaseSessionsRegistrar.b(container)
        }
    }
}
