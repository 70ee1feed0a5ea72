// Stand-in for the driving-detection SDK's key of a trip event (TimestampedKey is one).
package unnamed;

public interface CacheKey2 {
}
