/*
 * A contract for objects that let TrimMemoryListener instances be registered and later removed.
 */
package unnamed;

public interface TrimMemoryListenerRegistry {
   void addOnTrimMemoryListener(TrimMemoryListener listener);

   void removeOnTrimMemoryListener(TrimMemoryListener listener);
}
