package unnamed;

/**
 * Takes one value (NavigationLauncher).
 */
public interface ValueSink {
    void accept(Object value);
}
