/*
 * Pairs a broadcast receiver with its intent filter and carries two mutable flags, broadcasting
 * and dead, that callers set. toString appends DEAD only when dead is true.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {
    public boolean broadcasting;
    public boolean dead;
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;

    public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
        this.filter = filter;
        this.receiver = receiver;
    }

    @Override
    public final String toString() {
        // 128 is only the builder's starting capacity; longer text still grows it.
        StringBuilder b = new StringBuilder(128);
        b.append("Receiver{");
        b.append(this.receiver);
        b.append(" filter=");
        b.append(this.filter);
        if (this.dead) {
            b.append(" DEAD");
        }
        b.append("}");
        return b.toString();
    }
}
