/*
 * Ignores its String argument and passes the ContactListLoader's contacts list to
 * source.onContactsLoaded.
 */
package com.bellezo.app.helper.getcontactlist

class ContactListDeliverStep internal constructor(private val owner: ContactListLoader) : Function1<String?, Unit?> {

    override fun invoke(result: String?) {
        owner.source.onContactsLoaded(owner.contacts)
        return
    }
}
