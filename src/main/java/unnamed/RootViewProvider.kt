package unnamed

/**
 * Something that hands out the root view of a layout (a view binding).
 */
typealias RootViewProvider = androidx.viewbinding.ViewBinding
