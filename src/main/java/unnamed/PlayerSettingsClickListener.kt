/*
 * Routes a click on the player controls to one action chosen by mode, and each branch casts target
 * to its own type. Mode 2 toggles the repeat mode, and modes 3 and 5 reset track selection on the
 * player of a TrackListAdapter. Mode 4 opens the speed or audio-track submenu from the settings
 * list, and any other mode restarts the hide timer and runs the overflow show or hide animation.
 * Track changes happen only when a player exists and offers the command; otherwise the click does
 * nothing and the popup stays open.
 */
package unnamed

import android.view.View
import com.bellezo.app.R

/**
 * The player controls' settings, track-list and overflow clicks (ExoPlayer's StyledPlayerControlView
 * internals; the library's own copy runs inside the player view); moved out of DialogDismissClickListener,
 * modes 2-5 and the default. Mode chooses the target type. The target must be the class cast in
 * that branch, or a ClassCastException is thrown.
 */
class PlayerSettingsClickListener(val target: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            2 -> VideoControlsView.onRepeatModeClicked(target as VideoControlsView)
            3 -> {
                val adapter = target as TrackListAdapter
                val playerView = adapter.controlView
                val cu = playerView.player
                // 29: command to set track selection parameters
                if (cu != null && cu.isCommandAvailable(29)) {
                    val params = playerView.player.getTrackSelectionParameters()
                    DeviceSdkInfo.sdkInt
                    // Rebuilding from the current parameters keeps every other setting; only
                    // overrides for track type 1 are cleared, and that type is restored.
                    playerView.player.setTrackSelectionParameters(
                        params.newBuilder().clearTypeOverrides(1).restoreTrackType(1).build()
                    )
                    val string = playerView.getResources().getString(R.string.exo_track_selection_auto)
                    (playerView.settingsAdapter.secondaryTexts as Array<String>)[1] = string
                    playerView.settingsPopup.dismiss()
                }
            }
            4 -> {
                val holder = target as TrackViewHolder
                val position = holder.getAdapterPosition()
                val playerView = holder.controlView
                val anchor = playerView.settingsButton
                // Row 0 opens the speed options and row 1 the audio tracks; any other position,
                // including -1 for an unbound holder, only closes the popup.
                if (position == 0) {
                    anchor.javaClass
                    playerView.displaySettingsWindow(playerView.speedOptionsAdapter, anchor)
                } else if (position == 1) {
                    anchor.javaClass
                    playerView.displaySettingsWindow(playerView.audioTrackAdapter, anchor)
                } else {
                    playerView.settingsPopup.dismiss()
                }
            }
            5 -> {
                val adapter = target as TrackListAdapter
                val playerView = adapter.controlView
                val cu = playerView.player
                if (cu != null && cu.isCommandAvailable(29)) {
                    val params = playerView.player.getTrackSelectionParameters()
                    // Overrides for track type 3 are cleared and the text selection is reset,
                    // while the other parameters stay as they were.
                    playerView.player.setTrackSelectionParameters(
                        params.newBuilder().clearTypeOverrides(3).resetTextSelection().build()
                    )
                    playerView.settingsPopup.dismiss()
                }
            }
            else -> {
                val helper = target as PopupLayoutHelper
                helper.restartHideTimer()
                // The hide timer restarts whatever view was clicked, and a view with neither id
                // starts no animation.
                if (view.getId() == R.id.exo_overflow_show) {
                    helper.overflowShowAnimator.start()
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    helper.overflowHideAnimator.start()
                }
            }
        }
    }
}
