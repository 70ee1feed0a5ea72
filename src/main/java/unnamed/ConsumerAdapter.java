/*
 * Delivers a stored list to a listener, with the behaviour chosen by which constructor set mode.
 * Mode 1 passes the list to a PlayerListener's onItemsChanged.
 */
package unnamed;

import java.util.List;

public final class ConsumerAdapter implements ListenerAction {
    public final int mode;
    public final List items;

    public ConsumerAdapter(SessionSnapshot snapshot, List list) {
        this.mode = 0;
        this.items = list;
    }

    public ConsumerAdapter(List list) {
        this.mode = 1;
        this.items = list;
    }

    @Override
    public final void invoke(Object listener) {
        // Mode 0 only casts the listener and calls getClass, so a null listener or one that is not
        // a SessionListener throws.
        switch (this.mode) {
            case 0:
                ((SessionListener) listener).getClass();
                return;
            default:
                PlayerListener playerListener = (PlayerListener) listener;
                playerListener.onItemsChanged(this.items);
                return;
        }
    }
}
