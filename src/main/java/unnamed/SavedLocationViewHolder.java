/*
 * Row holder that binds its item view once, at construction, so an adapter can reuse binding
 * instead of finding the views again.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One saved location label row.
 */
public final class SavedLocationViewHolder extends RecyclerView.ViewHolder {
    public final ItemSavedLocationLabelBinding binding;

    public SavedLocationViewHolder(View itemView) {
        super(itemView);
        this.binding = ItemSavedLocationLabelBinding.bind(itemView);
    }
}
