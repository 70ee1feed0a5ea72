package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert;

import unnamed.TripEventDispatcher;

/**
 * Immutable pair that keeps a sound helper and its dispatcher together; either may be null, since
 * nothing is checked.
 */
public final class SoundHelperHolder {
    public final NotificationSoundHelper soundHelper;
    public final TripEventDispatcher listener;

    public SoundHelperHolder(NotificationSoundHelper soundHelper, TripEventDispatcher listener) {
        this.soundHelper = soundHelper;
        this.listener = listener;
    }
}
