package unnamed;

/**
 * A screen that cancels a buddy's nearby alert: its text, its progress and its redraw.
 */
public interface NearbyScreen {
    String getString(int resId);

    void hideProgress();

    void refreshView();
}
