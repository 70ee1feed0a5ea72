package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows are grouped under sticky headers (drawn by CarouselItemDecoration): rows
 * with the same header id share one header; -1 means no header.
 */
public interface HeaderAdapterInterface<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(RecyclerView parent);

    void onBindHeaderViewHolder(VH holder, int position);
}
