package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A separator row between groups of notifications.
 */
public final class SeparatorViewHolder extends RecyclerView.ViewHolder {
    public final CellSeperatorBinding binding;

    public SeparatorViewHolder(CellSeperatorBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
