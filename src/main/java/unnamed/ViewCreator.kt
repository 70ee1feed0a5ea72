package unnamed

/**
 * Creates a view by name when no other inflater did (ViewPump's FallbackViewCreator).
 */
typealias ViewCreator = io.github.inflationx.viewpump.FallbackViewCreator
