package unnamed;

import com.google.firebase.inject.Provider;

/**
 * A {@link Provider} which uses double-check locking to only get the value from the injected {@link
 * Provider} once and cache it for later use.
 *
 */
public final class ScopedProvider<T> implements Provider<T> {

  public static final Object UNINITIALIZED = new Object();

  public volatile Provider<T> delegate;
  public volatile Object instance;

  /**
   * Wraps the provided provider so that it's only ever called once.
   *
   * @param delegate a {@code Provider} that should be called only once.
   */
  public static <P extends Provider<T>, T> Provider<T> wrap(P delegate) {
    // Wrapping is idempotent: an existing scoped provider is returned as-is.
    if (delegate instanceof ScopedProvider) {
      // This is already a scoped provider, no need to double wrap.
      return delegate;
    }
    ScopedProvider<T> provider = new ScopedProvider<T>();
    provider.instance = UNINITIALIZED;
    provider.delegate = delegate;
    return provider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    // Fast path reads the volatile field without locking once initialized.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Rechecked under the lock because another thread may have initialized it meanwhile.
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          Object current = instance;
          // Delegate re-entry that set a different value means a dependency cycle; identical
          // values are tolerated.
          if (current != UNINITIALIZED && current != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + current
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          instance = result;

          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          delegate = null;
        }
      }
    }
    return (T) result;
  }
}
