package unnamed

/**
 * One listener class for several screens; kind picks what it answers for. Kind 20: the user's own
 * streak trip list, whose rows open the trip from [fragment].
 */
class MeTripListener(@JvmField val kind: Int) {

    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }

    /** The screen that owns the list this listener serves. */
    val fragment: Any?
        get() = target
}
