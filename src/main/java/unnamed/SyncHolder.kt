package unnamed

import com.google.firebase.inject.Provider

/**
 * A provider of a component that may become available later.
 */
typealias SyncHolder = Provider<Any?>
