/*
 * RecyclerView view holder that looks up the txtDescription TextView once at construction, so
 * binding code can reuse it without calling findViewById each time.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;

public final class BuddyViewHolder6 extends RecyclerView.ViewHolder {
    public final TextView descriptionView;

    public BuddyViewHolder6(View view) {
        super(view);
        this.descriptionView = (TextView) view.findViewById(R.id.txtDescription);
    }
}
