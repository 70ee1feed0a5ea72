/*
 * Backs one row of a dialog list: it finds the row's title and check control and sends taps on the
 * row to the adapter's item listener. A plain click and a long click both go through the same
 * listener method, with the row's position and a flag that tells them apart. A long click returns
 * that method's answer, and a plain click ignores it. Both handlers do nothing until the adapter
 * has a listener and the holder is bound to a position.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;

public final class DialogItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    public final TextView titleView;
    public final CompoundButton checkControl;
    public final DialogListAdapter adapter;

    /**
     * Finds the row's views once and registers this holder as both click and long-click listener
     * for the whole row view.
     */
    public DialogItemViewHolder(View itemView, DialogListAdapter adapter) {
        super(itemView);
        this.checkControl = itemView.findViewById(R.id.md_control);
        this.titleView = itemView.findViewById(R.id.md_title);
        this.adapter = adapter;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // getAdapterPosition returns -1 (the same value as INVALID_POSITION) when the holder has
        // no current position, so such taps are dropped.
        if (adapter.itemListener != null && getAdapterPosition() != android.widget.ExpandableListView.INVALID_POSITION) {
            com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) adapter.dialog;
            if (dialog.c_2.l != null && getAdapterPosition() < dialog.c_2.l.size()) {
                CharSequence obj = (CharSequence) dialog.c_2.l.get(getAdapterPosition());
            }
            ((com.afollestad.materialdialogs.MaterialDialog) adapter.itemListener).c(v, getAdapterPosition(), false);
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        if (adapter.itemListener != null && getAdapterPosition() != android.widget.ExpandableListView.INVALID_POSITION) {
            com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) adapter.dialog;
            if (dialog.c_2.l != null && getAdapterPosition() < dialog.c_2.l.size()) {
                CharSequence obj = (CharSequence) dialog.c_2.l.get(getAdapterPosition());
            }
            // Passing true marks this as a long click, and the listener's return value decides
            // whether the long press counts as handled.
            return ((com.afollestad.materialdialogs.MaterialDialog) adapter.itemListener).c(v, getAdapterPosition(), true);
        }
        // With no listener or no position, the long press is reported as unhandled.
        return false;
    }
}
