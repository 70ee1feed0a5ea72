/*
 * Load task whose create looks up the latest CompositeMessage entry in the owner's store and
 * resolves it with the owner's selector. It returns the resolved event's stepCountEvent, or null
 * when entry.f() is false, resolve returns null, or stepCountEvent is null.
 */
package unnamed;

import com.dortelor.sdk.util.Optional;

final class ResolvedInstanceProvider extends LoadTask {
    final EventSource owner;

    public ResolvedInstanceProvider(EventSource owner) {
        this.owner = owner;
    }

    @Override
    public final Object create() {
        Optional<PhoneStateSource.DataQueryResult> entry = EventSource.getStore(owner).findLatest(CompositeMessage.class, null);
        if (entry.f()) {
            EventRecord2 event = entry.d().resolve(EventSource.getSelector(owner));
            if (event != null) {
                CompositeMessage compositeMessage = event.eventProperty.stepCountEvent;
                if (compositeMessage != null) {
                    return compositeMessage;
                }
            }
        }
        return null;
    }
}
