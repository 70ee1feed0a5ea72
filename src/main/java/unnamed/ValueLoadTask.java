/*
 * A load task that calls ValueOwner.loadValue with the owner and limit captured at construction.
 */
package unnamed;

final class ValueLoadTask extends LoadTask {
  final ValueOwner owner;
  final long limit;

  public ValueLoadTask(ValueOwner owner, long limit) {
    this.owner = owner;
    this.limit = limit;
  }

  @Override
  public final Object load() {
    return ValueOwner.loadValue(owner, limit);
  }
}
