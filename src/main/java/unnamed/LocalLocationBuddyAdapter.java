/*
 * Shows a buddy's locations in a RecyclerView, with labels and icons that depend on whether
 * selection mode is on. In selection mode a row matching one of selectedPlaces shows its arrival
 * text and selected icons; outside it, rows show a "not allowed" note. Clicks go to a
 * SelectionListener that may change selectedPlaces; when it returns true every row is rebound.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.framework.getbuddy.SelectedPlaceData;

import java.util.ArrayList;

public final class LocalLocationBuddyAdapter extends RecyclerView.Adapter {
    /**
     * Backing rows of LocationClassResponse; the item count is its size and callers fill it.
     */
    public final ArrayList locations = new ArrayList();
    /**
     * SelectedPlaceData entries, matched against rows while binding and passed to the listener,
     * which may change them.
     */
    public final ArrayList selectedPlaces = new ArrayList();
    public final FragmentActivity activity;
    public final GetBuddyData buddyData;
    public boolean selectionMode = false;
    /**
     * Must be set before any row is clicked; a click without it throws.
     */
    public SelectionListener listener;

    public LocalLocationBuddyAdapter(FragmentActivity fragmentActivity, GetBuddyData getBuddyData) {
        this.buddyData = getBuddyData;
        this.activity = fragmentActivity;
    }

    @Override
    public final int getItemCount() {
        return this.locations.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        LocationViewHolder holder = (LocationViewHolder) viewHolder;
        final LocationClassResponse locationFromPosition = (LocationClassResponse) this.locations.get(i);

        holder.nameView.setText(locationFromPosition.title);
        ImageView imageView = holder.nearbyIcon;
        // The nearby icon and alert text are cleared first because a recycled holder still shows
        // the previous row's state.
        imageView.setSelected(false);
        TextView textView = holder.alertView;
        textView.setText("");
        if (this.selectionMode) {
            SelectedPlaceData workPlace = AppUtils.findSelectedPlace(locationFromPosition, this.selectedPlaces);
            if (workPlace != null) {
                String arrivalText = App.getArrivalText(workPlace);
                textView.setText(arrivalText);
                ImageView labelIcon = holder.labelIcon;
                labelIcon.setSelected(true);
                // The nearby icon is lit only when the arrival text is non-empty, while the label
                // icon is lit for any matched place.
                if (!arrivalText.isEmpty()) {
                    imageView.setSelected(true);
                }
            } else {
                textView.setText("");
                // A row whose locationId is "-1" gets its label icon cleared; any other unmatched
                // row keeps it selected.
                boolean equals = locationFromPosition.locationId.equals("-1");
                ImageView labelIcon2 = holder.labelIcon;
                if (equals) {
                    textView.setText("");
                    labelIcon2.setSelected(false);
                } else {
                    labelIcon2.setSelected(true);
                }
            }
        } else {
            // Outside selection mode every row except id "-1" shows the "not allowed" text, and no
            // label icon is selected.
            if (!locationFromPosition.locationId.equals("-1")) {
                textView.setText(textView.getContext().getString(R.string.not_allowed));
            }
            holder.labelIcon.setSelected(false);
        }
        // The listener captures the position and row from this bind, so it is replaced on each
        // rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LocalLocationBuddyAdapter adapter = LocalLocationBuddyAdapter.this;
                SelectionListener selectionListener = adapter.listener;
                if (selectionListener != null) {
                    ArrayList arrayList = adapter.selectedPlaces;
                    if (selectionListener.onSelectionChange(i, locationFromPosition, arrayList)) {
                        // A true return means the selection changed and all rows are redrawn,
                        // since any row's icons may depend on it.
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                throw new NullPointerException("Listener not available.");
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent; RecyclerView adds the view itself.
        View view = StringUtils2.inflate(viewGroup, R.layout.item_local_location_buddy, viewGroup, false);
        LocationViewHolder viewHolder = new LocationViewHolder(view);
        viewHolder.nameView = (TextView) view.findViewById(R.id.txtLabelName);
        viewHolder.alertView = (TextView) view.findViewById(R.id.txtLabelNameAlert);
        viewHolder.nearbyIcon = (ImageView) view.findViewById(R.id.imgNearbyNotification);
        viewHolder.labelIcon = (ImageView) view.findViewById(R.id.imgLabel);
        return viewHolder;
    }

}
