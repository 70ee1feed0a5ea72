package unnamed

/**
 * Configures a build through its scope (LabelingConfigurer runs a wrapped one, then labels it).
 */
fun interface Configurer {
    fun configure(scope: BuildScope)
}
