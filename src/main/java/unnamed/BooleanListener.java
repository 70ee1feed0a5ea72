package unnamed;

/** Told when a watched on/off state, such as network connectivity, changes. */
public interface BooleanListener {
    void onChanged(boolean enabled);
}
