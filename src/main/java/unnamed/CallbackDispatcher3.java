/*
 * One Consumer2 that does one of two jobs chosen by kind. Kind 0 forwards a RequestResult to a
 * CallbackHandler target. Any other kind treats the target as a String key and delivers the result
 * to every consumer queued under that key in PendingRequests.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackDispatcher3 implements Consumer2 {

    public final int kind;
    public final Object target;

    public CallbackDispatcher3(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // A null result is replaced by RequestResult(-3), so the handler always receives a
                // value.
                RequestResult requestResult = (RequestResult) obj;
                ((CallbackHandler) this.target)
                        .postResult(requestResult != null ? requestResult
                                : new RequestResult(-3));
                return;
            default:
                RequestResult requestResult2 = (RequestResult) obj;
                ArrayList arrayList;
                // The list is fetched and removed under the shared lock, so only one dispatch
                // takes a given key's consumers. A later dispatch for that key finds null and
                // returns without calling anyone.
                synchronized (PendingRequests.lock) {
                    ItemMap map =
                            PendingRequests.pendingCallbacks;
                    arrayList =
                            (ArrayList) map.get((String) this.target);
                    if (arrayList == null) {
                        return;
                    }
                    map.remove((String) this.target);
                }
                // Callbacks run outside the lock.
                for (int i = 0; i < arrayList.size(); i++) {
                    ((Consumer2) arrayList.get(i)).accept(requestResult2);
                }
                return;
        }
    }
}
