/*
 * Copies a registrar's components into a new list in the same order. Each component whose a is
 * non-null is replaced by a new no0 with the same fields, except that its factory is an mx1 of
 * kind 28 built from that name and the original component.
 */
package unnamed

import com.google.firebase.components.ComponentRegistrar
import java.util.ArrayList

// Firebase ComponentRegistrar processor wrapping each named component (library internal), moved out of AppUtilities.
public class FirebaseComponentWrapper {
  public fun wrapComponents(registrar: ComponentRegistrar): List<Any?> {
    val components = ArrayList<Any?>()
    for (component in registrar.components as List<no0>) {
      var current = component
      val name = current.a
      // Components with a null name are added unchanged.
      if (name != null) {
        val factory = mx1(28, name, current)
        val type = current.e
        val publishedInterfaces = current.g
        val providedInterfaces = current.b
        val dependencies = current.c
        val instantiation = current.d
        current = no0(name, providedInterfaces, dependencies, instantiation, type, factory, publishedInterfaces)
      }
      components.add(current)
    }

    return components
  }
}
