/*
 * Holds a state and first and last Dimensions, reused through a pool of 20.
 */
package unnamed;

public final class PooledAnimationState {
    public static final ObjectPool pool = new ObjectPool(20);
    public Dimensions first;
    public Dimensions last;
    public int state;

    /**
     * Creates a new instance when the pool is empty; obtain resets no fields.
     */
    public static PooledAnimationState obtain() {
        PooledAnimationState pooledAnimationState = (PooledAnimationState) pool.acquire();
        return pooledAnimationState == null ? new PooledAnimationState() : pooledAnimationState;
    }
}
