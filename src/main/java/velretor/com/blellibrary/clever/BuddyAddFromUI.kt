package velretor.com.blellibrary.clever

/**
 * Where a buddy was added from in the interface: entered by hand or picked from contacts.
 */
enum class BuddyAddFromUI(var message: String) {
    MANUALLY("Manually"),
    CONTACTS("Contacts"),
}
