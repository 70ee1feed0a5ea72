package unnamed

// A kotlinx.coroutines internal holding two Function3 blocks for a coroutine source (library internal; nothing in the app constructs it), moved out of PersonPropertyBuilder (kind 13).
class CoroutineFunctionPairHolder {
    @JvmField
    val kind: Int
    @JvmField
    var owner: Any? = null
    @JvmField
    var value: Any? = null

    constructor(scope: kotlinx.coroutines.b, firstBlock: Function3<*, *, *, *>, secondBlock: Function3<*, *, *, *>) {
        this.kind = 0xd
        owner = firstBlock
        value = secondBlock
    }
}
