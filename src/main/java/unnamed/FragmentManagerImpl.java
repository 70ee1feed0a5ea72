/*
 * Subclasses the androidx FragmentManager without adding or overriding any member.
 */
package unnamed;

public final class FragmentManagerImpl extends androidx.fragment.app.FragmentManager {
}
