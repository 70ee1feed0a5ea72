/*
 * Adapts RecordCallback to RecordHandler by forwarding each onRecord call to handle, with the
 * object fixed at construction added as the first argument.
 */
package unnamed;

public final class ForwardingCallback
        implements RecordCallback {

    public final Object idNumber;
    public final RecordHandler owner;

    public ForwardingCallback(RecordHandler recordHandler, Object obj) {
        super();
        owner = recordHandler;
        idNumber = obj;
    }

    @Override
    public final void onRecord(RecordContext recordContext, Timeline personRecord) {
        owner.handle(idNumber, recordContext, personRecord);
    }

}
