package unnamed;

/**
 * A future whose result another future can take over (written from callers: Marker extends it,
 * FutureSetter copies its result). It declares no members.
 */
public interface FutureSource {
}
