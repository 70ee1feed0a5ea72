/*
 * RecyclerView adapter for a track-selection list hosted by a uu4 player view. Row 0 is a header,
 * "auto" in mode 0 and "none" otherwise, and row n shows tracks[n - 1]. Check marks switch between
 * VISIBLE (0) and INVISIBLE (4) from the player's track-selection overrides and each track's
 * supported flag. setTracks updates the host's P button icon and description from the new list
 * before storing it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;

import java.util.ArrayList;
import java.util.List;

public final class TrackSelectionAdapter extends RecyclerView.Adapter {
    /**
     * Holds the same uu4 as hostFragment; both are set from the one constructor argument.
     */
    public final uu4 fragment;
    public List tracks = new ArrayList<>();
    public final int mode; // 0 starts the list with an "auto" row, other modes with a "none" row
    public final uu4 hostFragment;

    public TrackSelectionAdapter(uu4 stylePlayerControlView, int mode) {
        hostFragment = stylePlayerControlView;
        this.mode = mode;
        fragment = stylePlayerControlView;
    }

    /**
     * Leaves the holder unchanged when the host's A0 player is null. Otherwise it binds the header
     * or a track row and attaches the click listener for that row.
     */
    public final void bindHolder(TrackViewHolder2 holder, int position) {
        PlaybackController player = hostFragment.A0;
        if (player == null) return;

        int selected;
        int checkVisibility;
        if (position == 0) {
            if (mode != 0) {
                holder.title.setText(R.string.exo_track_selection_none);
                // The "none" check starts visible and is hidden as soon as any listed track has
                // its supported flag set; for example, flags (false, true) hide it.
                int visibility = 0;
                for (int i = 0; i < this.tracks.size(); i++) {
                    ListEntry track = (ListEntry) this.tracks.get(i);
                    if (track.groupInfo.supported[track.trackIndex]) {
                        visibility = 4;
                        break;
                    }
                }
                holder.check.setVisibility(visibility);
                holder.itemView.setOnClickListener(new PlayerSettingsClickListener(this, 5));
                return;
            }

            holder.title.setText(R.string.exo_track_selection_auto);
            player.getClass();
            // The "auto" row is checked only when no listed track's group has an override in the
            // current parameters.
            if (hasOverrideFor(player.getTrackSelectionParameters())) {
                checkVisibility = 4;
            } else {
                checkVisibility = 0;
            }
            holder.check.setVisibility(checkVisibility);
            holder.itemView.setOnClickListener(new PlayerSettingsClickListener(this, 3));
        } else {
            ListEntry track = (ListEntry) this.tracks.get(position - 1);  // tracks.get(position - 1)
            TrackGroup trackGroup = track.groupInfo.group;
            // A track row is checked only when its group has an override and the track's supported
            // flag is true.
            if (player.getTrackSelectionParameters().overrides.get(trackGroup) == null || !track.groupInfo.supported[track.trackIndex]) {
                selected = 0;
            } else {
                selected = 1;
            }
            holder.title.setText(track.label);
            if (selected != 0) {
                checkVisibility = 0;
            } else {
                checkVisibility = 4;
            }
            holder.check.setVisibility(checkVisibility);
            holder.itemView.setOnClickListener(new TrackSelectionClickListener(this, player, trackGroup, track));
        }
    }

    /**
     * In mode 1, after normal binding, each track row's check is overwritten by the supported flag
     * alone, so a supported track without an override still shows checked; in every other mode,
     * bindHolder's result stands.
     */
    public void bindItem(TrackViewHolder2 holder, int position) {
        if (this.mode != 1) {
            this.bindHolder(holder, position);
            return;
        }

        bindHolder(holder, position);
        if (position > 0) {
            ListEntry track = (ListEntry) this.tracks.get(position - 1);
            holder.check.setVisibility(track.groupInfo.supported[track.trackIndex] ? 0 : 4);
        }
    }

    private void logMessage(String message) {
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TrackViewHolder2) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(this.hostFragment.getContext());
        return new TrackViewHolder2(layoutInflater.inflate(R.layout.exo_styled_sub_settings_list_item, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        // An empty list shows no rows at all, not even the header; three tracks give four rows.
        if (this.tracks.isEmpty()) {
            return 0;
        }
        return this.tracks.size() + 1;
    }

    /**
     * True when any listed track's group has an entry in the overrides map, whatever that entry's
     * value.
     */
    public boolean hasOverrideFor(TrackSelectionParameters trackSelectionParameters) {
        for (int i = 0; i < this.tracks.size(); i++) {
            TrackGroup trackGroup = ((ListEntry) this.tracks.get(i)).groupInfo.group;
            if (trackSelectionParameters.overrides.containsKey(trackGroup)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The loop ends with hasSelection true at the first track whose supported flag is set, or
     * false after the whole list. That choice picks s0 or t0 as the button icon and u0 or v0 as
     * its description before the list replaces tracks.
     */
    public void setTracks(List list) {
        boolean hasSelection;
        int i = 0;
        while (true) {
            hasSelection = true;
            if (i >= list.size()) {
                hasSelection = false;
                break;
            }
            ListEntry track = (ListEntry) list.get(i);
            if (track.groupInfo.supported[track.trackIndex]) {
                break;
            }
            i++;
        }

        uu4 playerView = this.fragment;
        ImageView button = playerView.P;
        if (button != null) {
            button.setImageDrawable(hasSelection ? playerView.s0 : playerView.t0);

            String description = hasSelection ? playerView.u0 : playerView.v0;
            playerView.P.setContentDescription(description);
        }
        this.tracks = list;
    }
}
