/*
 * Wraps one notification row: the binding's root becomes the holder's itemView, and the binding
 * and the MixedItemAdapter passed in are kept as final fields for later binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One notification row, with the adapter that created it.
 */
public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final MixedItemAdapter notificationAdapter;
    public final CellNoTypeNotificationBinding binding;

    public NotificationViewHolder(MixedItemAdapter notificationAdapter, CellNoTypeNotificationBinding binding) {
        super(binding.getRoot());
        this.notificationAdapter = notificationAdapter;
        this.binding = binding;
    }
}
