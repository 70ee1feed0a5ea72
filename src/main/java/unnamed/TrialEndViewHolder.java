/*
 * Caches the circular image and the text view of one trial-end list row for an adapter to bind.
 * Both are looked up by id in the item view, so a layout missing either id leaves that field null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import com.bellezo.app.customview.CircleImageView;

public final class TrialEndViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final CircleImageView image;

    public TrialEndViewHolder(final View itemView) {
        super(itemView);
        this.image = itemView.findViewById(R.id.ivTrialEndList);
        this.label = itemView.findViewById(R.id.txtTrialEndList);
    }
}
