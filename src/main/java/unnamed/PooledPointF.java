/*
 * Recycled x/y float pair kept in a shared InstancePool; instantiate supplies fresh instances when
 * the pool needs more.
 */
package unnamed;

public final class PooledPointF extends PoolableObject {
  public static final InstancePool POOL = InstancePool.create(256, new PooledPointF());

  public float x = 0f;
  public float y = 0f;

  static {
    POOL.replenishPercentage = 0.5f;
  }

  @Override
  public final PoolableObject instantiate() {
    return new PooledPointF();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == null) {
      return false;
    } else if (this == o) {
      return true;
    } else if (o instanceof PooledPointF) {
      PooledPointF e = (PooledPointF) o;
      return x == e.x && y == e.y;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Float.floatToIntBits(x) ^ Float.floatToIntBits(y);
  }

  @Override
  public final String toString() {
    // The coordinates are joined with an x, so (1.5, 2.0) prints as "1.5x2.0".
    return x + "x" + y;
  }
}
