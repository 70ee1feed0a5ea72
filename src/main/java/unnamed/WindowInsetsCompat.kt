package unnamed

/**
 * Window insets as AndroidX wraps them.
 */
typealias WindowInsetsCompat = androidx.core.view.WindowInsetsCompat
