package unnamed

/**
 * A [BaseExtras] whose values can be changed after it is created.
 *
 * @param initialExtras The initial set of extras.
 */
public class MutableExtras(initialExtras: BaseExtras = EmptyExtras.INSTANCE) : BaseExtras() {

    init {
        // The initial extras are copied, so later puts never change initialExtras.
        map.putAll(initialExtras.map)
    }

    override operator fun <T> get(key: ExtrasKey<T>): T? = map[key] as T?

    /**
     * Associates the [key] with the [value]. All previous extras associated with [key] are cleared.
     */
    public fun <T> put(key: ExtrasKey<T>, value: T?) {
        // Storing null keeps the key in the map, and get then returns null for it.
        map[key] = value
    }
}
