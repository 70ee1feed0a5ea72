package unnamed

/**
 * The row a list click came from (OtoMessagePlayClickListener hands it to the playback).
 */
interface ClickTarget
