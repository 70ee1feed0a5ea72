/*
 * Returns true only when a stored AppForegroundSessionEvent for the given id exists, its record is
 * found through the ConfigSource, and the session event's byte value equals 1. The query takes the
 * first match; a missing query result, record or session event each yield false.
 */
package unnamed;

final class RegistryBooleanLoader extends ValueSupplierBase {
    private final PhoneStateSource registry;
    private final long id;
    private final ConfigSource locator;

    public RegistryBooleanLoader(PhoneStateSource registry, ConfigSource locator, long id) {
        this.registry = registry;
        this.id = id;
        this.locator = locator;
    }

    @Override
    public final Object evaluate() {
        Long id = this.id;
        Object eventResult = this.registry.query(AppForegroundSessionEvent.class, id).firstOrNull();
        boolean flag = false;
        if (eventResult == null) {

            return false;
        }
        EventRecord2 eventRecord = ((PhoneStateSource.DataQueryResult) eventResult).findRecord(this.locator);

        AppForegroundSessionEvent event = null;
        if (eventRecord != null) {
            event = eventRecord.eventProperty.sessionEvent;
        }
        if (event != null) {
            // Any value other than exactly 1, including 0 or 2, yields false.
            flag = event.value.byteValue() == 1;
        }
        return flag;
    }
}
