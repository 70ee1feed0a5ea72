package velretor.com.blellibrary.clever

/**
 * Whose data is selected: the user, a buddy or the family.
 */
enum class SelectionEnum(var message: String) {
    ME("Me"),
    BUDDY("Buddy"),
    FAMILY("Family"),
}
