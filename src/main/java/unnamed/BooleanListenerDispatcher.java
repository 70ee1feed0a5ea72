/*
 * Forwards each onChanged call, on the main thread, to every BooleanListener in the owner's
 * secondary set. The set is copied while holding the owner's lock, so listeners can be added or
 * removed during dispatch without disturbing the loop.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/** Dispatches events to {@link BooleanListener} objects. */
public final class BooleanListenerDispatcher implements BooleanListener {
  public final BuddyUpdateCallback owner;

  public BooleanListenerDispatcher(BuddyUpdateCallback owner) {
    this.owner = owner;
  }

  @Override
  public final void onChanged(boolean enabled) {
    // Glide's assertMainThread throws when called from any other thread.
    com.bumptech.glide.util.Util.assertMainThread();
    ArrayList<BooleanListener> listeners;
    synchronized (owner) {
      BuddyUpdateCallback buddyUpdateCallback = owner;
      listeners = new ArrayList<>((HashSet<BooleanListener>) buddyUpdateCallback.secondary);
    }
    int size = listeners.size();
    for (int i = 0; i < size; i++) {
      listeners.get(i).onChanged(enabled);
    }
  }
}
