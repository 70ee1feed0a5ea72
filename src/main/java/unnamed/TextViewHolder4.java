/*
 * A recycler view holder with two text view slots; the constructor leaves both null for the caller
 * to set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder4 extends RecyclerView.ViewHolder {
    public TextView primaryText;
    public TextView secondaryText;

    public TextViewHolder4(View view) {
        super(view);
    }
}
