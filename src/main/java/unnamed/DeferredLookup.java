/*
 * LoadTask whose create() asks the owner's evaluator factory for an evaluator built from the
 * stored key, the owner's config and true.
 */
package unnamed;

final class DeferredLookup extends LoadTask {
    final LookupOwner owner;
    final long key;

    public DeferredLookup(LookupOwner owner, long key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object create() {
        return owner.evaluatorFactory.createEvaluator(this.key, owner.evaluatorConfig, true);
    }
}
