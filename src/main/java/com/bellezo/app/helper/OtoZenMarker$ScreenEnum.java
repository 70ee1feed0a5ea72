package com.bellezo.app.helper;

/**
 * Tells which screen a marker belongs to.
 */
public enum OtoZenMarker$ScreenEnum {
    FAMILY_MAP,
    LIVE_SCREEN
}
