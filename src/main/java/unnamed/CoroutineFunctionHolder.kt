package unnamed

/**
 * A kotlinx.coroutines internal (holds a Function3 for a coroutine source), moved out of
 * DispatchHolder's kind 23: nothing in the app constructs it; the library's own copy runs inside its jar.
 */
class CoroutineFunctionHolder {

	@JvmField
	var target: Any? = null
	@JvmField
	val type: Int

	constructor(type: Int) {
		this.type = type
	}

	constructor(source: kotlinx.coroutines.d, b: Function3<*, *, *, *>) : this(23) {
		this.target = b
	}
}
