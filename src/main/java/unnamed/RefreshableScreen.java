package unnamed;

/**
 * A screen that can reload what it shows.
 */
public interface RefreshableScreen {
    void refresh();
}
