/*
 * Resets the sheet to STATIONARY, which stops and releases any active recorder and brings back the
 * start prompt.
 */
package com.bellezo.app.activities.otomesssage

import android.view.View

internal class StationaryClickListener(
    private val owner: AudioMessageBottomSheet,
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.setRecordingState(AudioMessageBottomSheet.RecordingState.STATIONARY)
    }
}
