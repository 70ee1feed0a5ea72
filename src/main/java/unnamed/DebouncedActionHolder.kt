package unnamed

/**
 * An action host whose actions go through a debounced handler (AdapterHolder kind 8, library
 * internal), moved from AdapterHolder.
 */
class DebouncedActionHolder {

    val kind: Int

    var primary: Any? = null

    var index: Int = 0

    var secondary: Any? = null

    /**
     * Primary actions go through a handler debounced by 150.
     */
    constructor(primary: ActionHost) {
        this.kind = 8
        val handler = MultiTargetHandler(this, 27)
        this.secondary = CommonUtils.debounce(150, handler)
        this.primary = primary
    }
}
