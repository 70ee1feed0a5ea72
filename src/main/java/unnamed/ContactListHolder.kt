package unnamed

/**
 * The contact list of the share-ETA flow; [owner] is the screen that shows it (ActShareETA).
 */
class ContactListHolder(@JvmField val owner: Any?)
