package unnamed;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps which swipe row is bound to which item id, so a recycled row is known by the item it
 * shows now. The flags ask that only one row be open at a time.
 */
public final class ItemStateTracker {
    public boolean needStateFul;
    public boolean enabled;
    public boolean singleOpen;
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private String lastBoundId;

    /**
     * Marks id as the item being bound next.
     */
    public void bindId(String id) {
        lastBoundId = id;
    }

    /**
     * Forgets any other id the row was bound to, then binds it to id.
     */
    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        lastBoundId = id;
    }

    /**
     * Drops the row bound to id, so it is bound afresh; an unknown id does nothing.
     */
    public void closeItem(String id) {
        layouts.remove(id);
        if (id.equals(lastBoundId)) {
            lastBoundId = null;
        }
    }
}
