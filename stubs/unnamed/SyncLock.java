// Stand-in for the R8-merged class (kind 19) whose instance FusedLocationCallback locks on when it creates its one instance: a plain monitor object.
package unnamed;

public final class SyncLock {
    public final int kind;

    public SyncLock(int kind) {
        this.kind = kind;
    }
}
