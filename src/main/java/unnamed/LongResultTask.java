/*
 * Computes a Long by running PhoneStateSource.queryLong on the database that the owner's
 * withDatabase supplies.
 */
package unnamed;

final class LongResultTask extends LoadTask {
    final PhoneStateSource owner;

    public LongResultTask(PhoneStateSource phoneStateSource) {
        this.owner = phoneStateSource;
    }

    @Override
    public final Object compute() {
        int flag = PhoneStateSource.initFlag;
        PhoneStateSource phoneStateSource = this.owner;
        // withDatabase's result is cast to Long, so queryLong must give a Long or null.
        return (Long) phoneStateSource.withDatabase(db -> PhoneStateSource.queryLong(phoneStateSource, db));
    }
}
