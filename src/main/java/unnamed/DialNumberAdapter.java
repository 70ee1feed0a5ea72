/*
 * Binds each DialNumberModel in numbers to an inflated row_dial_number row, kept in a
 * NumberViewHolder that looks up its three views once. A row's selected look comes from the
 * adapter's selectedPosition, not from the model's own flag; DialNumberCallback sets that index
 * and then calls notifyDataSetChanged. Taps on a row or its delete icon are passed to the callback
 * with the holder's current position. The callback decides what changes, and the adapter only
 * redraws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import com.bellezo.app.framework.schedulereminder.DialNumberModel;

import java.util.ArrayList;

/**
 * Rows of the dial-in dialog's numbers (written from its caller, DialInDialogFragment): the row at
 * selectedPosition is shown selected; a tap selects a row, the delete icon removes it.
 */
public final class DialNumberAdapter extends RecyclerView.Adapter {
    public final ArrayList numbers;
    public final DialNumberCallback callback;
    /**
     * Starts at 0, so the first row shows selected until DialNumberCallback sets another index; an
     * index past the end leaves no row selected.
     */
    public int selectedPosition = 0;

    public DialNumberAdapter(ArrayList numbers, DialNumberCallback callback) {
        this.numbers = numbers;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return this.numbers.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NumberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dial_number, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NumberViewHolder holder = (NumberViewHolder) viewHolder;
        // The list is raw, so every element must be a DialNumberModel or this cast throws
        // ClassCastException.
        DialNumberModel model = (DialNumberModel) this.numbers.get(position);
        holder.numberText.setText(model.getDialNumber());
        holder.selectImage.setSelected(position == this.selectedPosition);
        // The position is read when the tap happens, not when the row is bound, so a row that has
        // shifted reports its current index. It can be RecyclerView.NO_POSITION (-1) while a
        // layout is pending, and the callback's range checks drop that value.
        holder.itemView.setOnClickListener(v -> this.callback.onNumberSelected(holder.getAdapterPosition()));
        holder.deleteImage.setOnClickListener(v -> this.callback.onNumberDeleted(holder.getAdapterPosition()));
    }

    public static final class NumberViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberText;
        public final ImageView selectImage;
        public final ImageView deleteImage;

        public NumberViewHolder(View view) {
            super(view);
            this.numberText = view.findViewById(R.id.txtDialNumber);
            this.selectImage = view.findViewById(R.id.imgSelect);
            this.deleteImage = view.findViewById(R.id.imgDelete);
        }
    }
}
