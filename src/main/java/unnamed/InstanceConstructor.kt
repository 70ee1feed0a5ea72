package unnamed

/**
 * Builds an instance for Gson when a type has no creator of its own (Gson's ObjectConstructor).
 */
typealias InstanceConstructor = com.google.gson.internal.ObjectConstructor<Any?>
