/*
 * Returns a new DefaultViewModel for any requested class, unchecked-cast to T.
 */
package unnamed

class DefaultViewModelFactory : ViewModelFactory {
    override fun <T : CloseableHolder?> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T? {
        @Suppress("UNCHECKED_CAST")
        return DefaultViewModel() as T
    }
}
