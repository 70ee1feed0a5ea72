package unnamed;

import java.util.ArrayList;

/**
 * Told when a list has been loaded or cleared.
 */
public interface ListCallback {
    void onItemsLoaded(ArrayList<?> items);

    void onItemsCleared();
}
