/*
 * Drops a client's connection record from the media browser service's map, keyed by the client
 * Messenger's binder, and unregisters that record as a death recipient. When no record is stored
 * for the binder, run changes nothing, so repeating it has no further effect.
 */
package unnamed;

import android.os.IBinder;
import android.os.Messenger;

import androidx.media.MediaBrowserServiceCompat;

public final class ClientDisconnectTask implements Runnable {
    public final int action;
    public final ByteValueBuilderC service;
    public final MultiTypeHolder clientInfo;

    public ClientDisconnectTask(ByteValueBuilderC service, MultiTypeHolder clientInfo, int action) {
        this.action = action;
        this.service = service;
        this.clientInfo = clientInfo;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // Action 0 unlinks from the binder of the Messenger held inside the removed
                // record, not from the client's own binder.
                IBinder binder = ((Messenger) this.clientInfo.target).getBinder();
                ConnectionRecord record = (ConnectionRecord) ((MediaBrowserServiceCompat) this.service.delegate).d.remove(binder);
                if (record != null) {
                    ((Messenger) record.d.target).getBinder().unlinkToDeath(record, 0);
                }
            }
            break;
            default: {
                // Every action other than 0 unlinks from the client binder that served as the map
                // key.
                IBinder binder = ((Messenger) this.clientInfo.target).getBinder();
                ConnectionRecord record = (ConnectionRecord) ((MediaBrowserServiceCompat) this.service.delegate).d.remove(binder);
                if (record != null) {
                    binder.unlinkToDeath(record, 0);
                }
            }
            break;
        }
    }
}
