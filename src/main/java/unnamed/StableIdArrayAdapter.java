/*
 * An array adapter that uses each item's position as its id and reports ids as stable, so items
 * must not be inserted, removed or reordered.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class StableIdArrayAdapter extends ArrayAdapter {
    public StableIdArrayAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }
}
