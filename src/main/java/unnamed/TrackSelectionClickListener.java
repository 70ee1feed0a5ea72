package unnamed;

import android.widget.CheckedTextView;
import android.view.View;

import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/** The track clicks of ExoPlayer's TrackSelectionView (the default kind of SaveClickListener). */
public final class TrackSelectionClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public TrackSelectionClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (clickType) {
            default: {
                TrackSelectionView trackSelectionView = (TrackSelectionView) target;

                HashMap<TrackGroup, TrackGroupSelection> override = trackSelectionView.overrides;
                // disableView and defaultView both clear every override and differ only in the
                // isDisabled flag.
                if (view == trackSelectionView.disableView) {
                    trackSelectionView.isDisabled = true;
                    override.clear();
                } else if (view == trackSelectionView.defaultView) {
                    trackSelectionView.isDisabled = false;
                    override.clear();
                } else {
                    trackSelectionView.isDisabled = false;
                    Object tag = view.getTag();
                    // A track view must carry a TrackInfo tag; a null tag throws
                    // NullPointerException here.
                    Objects.requireNonNull(tag);
                    TrackInfo trackInfo = (TrackInfo) tag;
                    TrackGroup trackGroup = trackInfo.item.trackGroup;
                    int trackIndex = trackInfo.position;
                    TrackGroupSelection oldOverride = override.get(trackGroup);
                    // Without allowMultipleOverrides, picking a track in a new group drops all
                    // other group overrides, so at most one group is overridden.
                    if (oldOverride == null) {
                        // Start new override.
                        if (!trackSelectionView.allowMultipleOverrides && override.size() > 0) {
                            // Remove other group overrides.
                            override.clear();
                        }
                        override.put(
                                trackGroup,
                                new TrackGroupSelection(trackGroup, ImmutableList.of(trackIndex)));
                    } else {
                        // An existing override is being modified.
                        ArrayList<Integer> trackIndices = new ArrayList<>(oldOverride.trackIndices);
                        // isChecked is the tapped view's current state, which updateViewStates
                        // refreshes below.
                        boolean haveTrack = ((CheckedTextView) view).isChecked();
                        boolean isAdaptiveAllowed =
                                trackSelectionView.allowAdaptiveSelections && trackInfo.item.supportsMultiple;
                        boolean isUsingCheckBox =
                                isAdaptiveAllowed
                                        || (trackSelectionView.allowMultipleOverrides && trackSelectionView.trackGroups.size() > 1);
                        // A checked track is removed only in checkbox mode. In single-choice mode,
                        // tapping the checked track leaves the override unchanged.
                        if (haveTrack && isUsingCheckBox) {
                            // Remove the track from the override.
                            trackIndices.remove(Integer.valueOf(trackIndex));
                            // An override left with no tracks is removed from the map rather than
                            // stored with an empty list.
                            if (trackIndices.isEmpty()) {
                                override.remove(trackGroup);
                            } else {
                                override.put(
                                        trackGroup, new TrackGroupSelection(trackGroup, trackIndices));
                            }
                        } else if (!haveTrack) {
                            // Add new track to override.
                            if (isAdaptiveAllowed) {
                                trackIndices.add(trackIndex);
                                override.put(
                                        trackGroup, new TrackGroupSelection(trackGroup, trackIndices));
                            } else {
                                // Override existing track.
                                override.put(
                                        trackGroup,
                                        new TrackGroupSelection(trackGroup, ImmutableList.of(trackIndex)));
                            }
                        }
                    }
                }
                // Runs after every branch so the checked states match overrides and isDisabled.
                trackSelectionView.updateViewStates();
                break;
            }
        }
    }
}
