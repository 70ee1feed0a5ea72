package unnamed

/**
 * The datastore state object that CommonUtils held; nothing of the app reads it.
 */
object DataStoreSharedState {
        @JvmField
        val sharedState= androidx.datastore.core.a(        )
}
