/*
 * Pairs a LifecycleSource with a growable list of observers stored as Any.
 */
package unnamed

class LifecycleBinder(val lifecycle: LifecycleSource) {
    val observers = ArrayList<Any>()
}
