/*
 * Creates a stored record for the manager's current off-the-grid session. An info message carrying
 * the manager's timestamp and mode is wrapped in a payload, paired with the session id, and passed
 * to the store with that timestamp. The result comes back as a Pair whose error side is always
 * null.
 */
package unnamed;

import android.util.Pair;

final class OffTheGridLoadTask extends ResultTask<Pair<StoredRecord, RecordError>> {
    final OffTheGridManager owner;

    public OffTheGridLoadTask(OffTheGridManager manager) {
        this.owner = manager;
    }

    @Override // unnamed.ResultTask
    public final Pair<StoredRecord, RecordError> compute() {
        OffTheGridManager manager = this.owner;
        OffTheGridStore store = OffTheGridManager.getStore(manager);
        long timestamp = OffTheGridManager.getTimestamp(manager);
        String offTheGridId = OffTheGridManager.getOffTheGridId(manager);
        byte mode = OffTheGridManager.getMode(manager);
        MessageBuilder infoBuilder = new MessageBuilder(23, false);
        infoBuilder.timestamp = timestamp;
        infoBuilder.type = mode;
        OffTheGridInfo info = infoBuilder.build();
        ApiRequest request = new ApiRequest(28);
        request.body = info;
        OffTheGridPayload payload = request.build();
        RecordBuilder recordBuilder = new RecordBuilder(26);
        // A null id throws NullPointerException after the payload is built but before the store is
        // called.
        if (offTheGridId == null) {
            throw new NullPointerException("Required field 'offthegrid_id' cannot be null");
        }
        recordBuilder.id = offTheGridId;
        recordBuilder.payload = payload;
        return new Pair<>(store.createRecord(recordBuilder.build(), timestamp), null);
    }
}
