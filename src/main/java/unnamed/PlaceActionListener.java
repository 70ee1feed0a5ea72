package unnamed;

/**
 * Steps of the place spotlight tour: its first view is ready, the location spotlight is due, and
 * the user goes on to the target.
 */
public interface PlaceActionListener {
    void onInitialViewReady();

    void showLocationSpotlight();

    void navigateToTarget();
}
