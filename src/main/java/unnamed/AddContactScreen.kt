package unnamed

/** The screen where a contact is typed in by hand and checked with the server. */
open class AddContactScreen : BaseFragment()
