/*
 * Declares release() and a shared DismissAction constant built with 0.
 */
package unnamed;

public interface FallbackHolder {
	public static final DismissAction FALLBACK = new DismissAction(0);

	void release();
}
