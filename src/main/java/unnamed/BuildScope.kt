package unnamed

/**
 * The scope a Configurer works on: the builder that takes the label.
 */
class BuildScope(@JvmField val builder: Builder) {

    /** Holds the label that was applied last. */
    class Builder {
        @JvmField var label: String? = null

        fun label(label: String): Builder {
            this.label = label
            return this
        }
    }
}
