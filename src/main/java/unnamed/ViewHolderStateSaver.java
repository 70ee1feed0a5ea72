/*
 * Recycle listener that updates the saved view state of the host's GridLayoutManager store c0 for
 * one adapter position. Policy 1 deletes that position's saved state; policies 2 and 3 save the
 * item view's hierarchy state under the position string, for example position 7 under "7"; any
 * other policy does nothing.
 */
package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import androidx.leanback.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderStateSaver implements ViewRecycleListener {
    public final GridHostView host;

    public ViewHolderStateSaver(GridHostView host) {
        this.host = host;
    }

    public final void updateSavedState(RecyclerView.ViewHolder viewHolder) {
        GridLayoutManager gridLayoutManager = host.layoutManager;
        // Throws NullPointerException here if the host has no layout manager.
        gridLayoutManager.getClass();
        int absoluteAdapterPosition = viewHolder.getAbsoluteAdapterPosition();
        // -1 means the holder has no adapter position, so there is no key to update.
        if (absoluteAdapterPosition == -1) {
            return;
        }
        View itemView = viewHolder.itemView;
        ChildStateStore stateStore = gridLayoutManager.c0;
        int i = stateStore.savePolicy;
        if (i != 1) {
            if (i == 2 || i == 3) {
                if (((IndexedBase) stateStore.states) != null) {
                    String num = Integer.toString(absoluteAdapterPosition);
                    SparseArray<Parcelable> container = new SparseArray<>();
                    itemView.saveHierarchyState(container);
                    ((IndexedBase) stateStore.states).put(num, container);
                    return;
                }
                return;
            }
            return;
        }
        IndexedBase indexedBase = (IndexedBase) stateStore.states;
        // An absent or empty store has nothing to delete, so policy 1 stops early.
        if (indexedBase == null || indexedBase.size() == 0) {
            return;
        }
        ((IndexedBase) stateStore.states).remove(Integer.toString(absoluteAdapterPosition));
    }
}
