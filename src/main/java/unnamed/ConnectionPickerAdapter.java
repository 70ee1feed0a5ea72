/*
 * Shows each buddy in primary as a padded TextView with the name and contact on two lines, grouped
 * under headers keyed by the upper-cased first letter of the name; header views come from the same
 * onCreateViewHolder as rows, and taps go to itemClickListener.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.framework.getbuddy.GetBuddyData;

import java.util.ArrayList;

/**
 * The connection picker's list of buddies, which MultiFilter narrows: secondary holds the full
 * list, primary the rows shown, under a header per first letter of the name. A tapped row goes to
 * itemClickListener.
 */
public final class ConnectionPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HeaderAdapterInterface<RecyclerView.ViewHolder> {
    public ArrayList primary = new ArrayList();
    public ArrayList secondary = new ArrayList();
    public BuddyFragmentHolder itemClickListener;

    @Override
    public long getHeaderId(int position) {
        // Items of primary must be GetBuddyData or the cast throws; "ann" gives the id 65, the
        // code of 'A', so "Ann" and "ann" share one header, while a null or empty name gives -1.
        String name = ((GetBuddyData) primary.get(position)).name;
        return name == null || name.isEmpty() ? -1L : Character.toUpperCase(name.charAt(0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(RecyclerView parent) {
        return onCreateViewHolder(parent, 0);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf((char) getHeaderId(position)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 16 dp to pixels and truncates, so density 2.0 gives 32 px and 1.5 gives 24 px.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GetBuddyData buddy = (GetBuddyData) primary.get(position);
        ((TextView) holder.itemView).setText(buddy.name + "\n" + buddy.contact);
        // itemClickListener is read at tap time, so a listener set after binding still works and a
        // null one ignores the tap; each rebind replaces this listener with one for the newly
        // bound buddy.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(buddy);
            }
        });
    }

    @Override
    public int getItemCount() {
        return primary.size();
    }
}
