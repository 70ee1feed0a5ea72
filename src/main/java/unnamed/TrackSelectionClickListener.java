/*
 * On a row click, asks the player to use the track the row stands for. It adds an override for the
 * row's track group to the player's track selection parameters, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.google.common.collect.ImmutableList;

/**
 * ExoPlayer's track selection row click (player UI internal), moved out of MultiClickListener
 * (its track-selection branch, built by TrackSelectionAdapter).
 */
public final class TrackSelectionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object params;
    public final Object meeting;
    public final Object selector;

    public TrackSelectionClickListener(Object owner, Object params, Object meeting, Object selector) {
        this.owner = owner;
        this.params = params;
        this.meeting = meeting;
        this.selector = selector;
    }

    @Override
    public final void onClick(View v) {
        TrackSelectionHolder trackSelectionHolder = (TrackSelectionHolder) this.owner;
        PlaybackController player = (PlaybackController) this.params;
        // Nothing happens, and the dialog stays open, when the player does not offer command 29.
        if (player.isCommandAvailable(29)) {
            TrackSelectionParametersBuilder parametersBuilder = player.getTrackSelectionParameters().buildUpon();
            ListEntry entry = (ListEntry) this.selector;
            // The override pairs the meeting track group with the entry's position.
            parametersBuilder = parametersBuilder.addOverride(new TrackGroupSelection(((MediaTrackGroup) this.meeting), ImmutableList.s(entry.position)));
            TrackSelectionParametersBuilder builder = parametersBuilder.enableTrackType(entry.entry.group.groupIndex);
            player.setTrackSelectionParameters(builder.build());
            String label = entry.label;
            PlayerViewModifiedClass playerViewModified = trackSelectionHolder.owner;


            // Only holder type 0 records the chosen label, storing it in slot 1 of the selection
            // labels.
            switch (trackSelectionHolder.type) {
                case 0:
                    ((String[]) trackSelectionHolder.selectionState.selection.labels)[1] = label;
                    break;
                default:
                    break;
            }
            // The dialog is dismissed only after the new parameters have been set.
            playerViewModified.dialog.dismiss();
            return;
        } else {
            return;
        }
    }
}
