/*
 * Empties the ContactListLoader's contacts list when invoked, as a no-argument function.
 */
package com.bellezo.app.helper.getcontactlist

class ContactListClearStep internal constructor(private val owner: ContactListLoader) : Function0<Unit> {
   
    override fun invoke() {
        owner.contacts.clear()
    }
}
