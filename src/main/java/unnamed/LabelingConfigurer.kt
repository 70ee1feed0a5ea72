package unnamed

/**
 * The configure role of CheerActionHandler, moved out: nothing in this build constructs it.
 */
class LabelingConfigurer(
    @JvmField var value: Any?,
    @JvmField var current: Any?
) : Configurer {

    /**
     * The wrapped configurer runs first, and then the label from current is applied to the
     * builder.
     */
    override fun configure(scope: BuildScope) {
        (value as Configurer).configure(scope)
        scope.builder.label(current as String)
    }
}
