package unnamed;

/**
 * Told when the buddy list has been synced, and when the screen should refresh.
 */
public interface BuddySyncCallback {
    void onComplete();

    void onRefresh();
}
