package unnamed

/**
 * Marks the screen that takes the clicks on the family chart's markers; the click handler casts it
 * back to that screen.
 */
interface OnFamilyMarkerClickListener
