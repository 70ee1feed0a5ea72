package unnamed

/**
 * The contact picker step of the share-ETA flow; [owner] is the contact list it was opened from.
 */
class ContactPickerHolder(@JvmField val owner: Any?)
