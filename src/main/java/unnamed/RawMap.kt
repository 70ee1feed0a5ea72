package unnamed

/**
 * A map with nullable keys and values that also exposes an unwrap() result.
 */
interface RawMap : Map<Any?, Any?> {
	fun unwrap(): Any?
	
}
