package unnamed

/** Loads the buddy contacts for the screen that owns it. */
class ContactsLoader(@JvmField val owner: Any?)
