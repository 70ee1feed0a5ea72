package unnamed;

/**
 * Fragment with no behavior of its own.
 */
public final class EmptyFragment extends androidx.fragment.app.FragmentManager {
}
