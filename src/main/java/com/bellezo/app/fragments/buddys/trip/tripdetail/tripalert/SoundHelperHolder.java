package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert;

import unnamed.CellFamilySafetyBinding;

/**
 * Immutable pair that keeps a sound helper and its dialog binding together; either may be null, since
 * nothing is checked.
 */
public final class SoundHelperHolder {
    public final NotificationSoundHelper soundHelper;
    public final CellFamilySafetyBinding listener;

    public SoundHelperHolder(NotificationSoundHelper soundHelper, CellFamilySafetyBinding listener) {
        this.soundHelper = soundHelper;
        this.listener = listener;
    }
}
