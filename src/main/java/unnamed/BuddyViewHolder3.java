/*
 * RecyclerView row holder that finds the contact and name text views once per row view, for direct
 * use when binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.bellezo.app.R;

public final class BuddyViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView contactText;
    public final TextView nameText;

    public BuddyViewHolder3(View view) {
        super(view);
        contactText = view.findViewById(R.id.txtContact);
        nameText = view.findViewById(R.id.txtName);
    }
}
