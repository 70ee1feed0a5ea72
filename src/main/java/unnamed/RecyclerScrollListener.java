/*
 * Scroll callbacks with empty default bodies, so a subclass overrides only the RecyclerView events
 * it needs.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScrollListener {
    public RecyclerScrollListener() { super(); }
    public void onScrolled(@NonNull RecyclerView view, int deltaX, int deltaY) {}
    public void onScrollStateChanged(RecyclerView view, int newState) {}
}
