package unnamed

/**
 * What a screen passes to the map type sheet (ActBase.showBottomSheet) to be told of the choice;
 * the sheet only keeps it, so it has no members of its own.
 */
interface ActivityResultListener
