/*
 * Reads every phone row from the device contacts provider, sorted by display name, and adds
 * GetBuddyContactListResponse items to the ContactListLoader's contacts list. Each number has its
 * spaces stripped and is then normalized. Rows that match App.phone, or that are not 10 characters
 * long after normalizing, are dropped. A map keyed by contact id collects each contact's distinct
 * numbers, and contacts with more than one number are flagged isDuplicate "1". The method returns
 * null after any read attempt and an empty string only when there is no ContentResolver. Errors
 * are printed and swallowed.
 */
package com.bellezo.app.helper.getcontactlist

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.OtoContactsModel
import com.bellezo.app.triproomdao.contactmodel.GetBuddyContactListResponse
import unnamed.normalizePhoneNumber

class ContactListReadStep internal constructor(private val owner: ContactListLoader) : Function0<String?> {

    override fun invoke(): String? {

        // The query needs READ_CONTACTS to be granted; without it the provider throws, and the
        // catch below handles that.
        val context = App.instance
        // Getting a instance of Contentresolver
        val cr: ContentResolver? = context.contentResolver
        if (cr != null) {
            // contactArrayList holds one model per accepted row. hashMap holds the first model
            // seen for each contact id, and that model's contactNumberList gathers all of the
            // contact's numbers.
            val contactArrayList = ArrayList<OtoContactsModel>()
            val hashMap = HashMap<String, OtoContactsModel>()
            // Declared outside try so that finally can close the cursor even when the query or the
            // reading throws.
            var phonesCursor: Cursor? = null
            try {
                val phoneProjection = arrayOf(
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                )
                val phones = cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    phoneProjection,
                    null,
                    null,
                    ContactsContract.Contacts.DISPLAY_NAME + " ASC"
                )
                phonesCursor = phones

                if (phones != null) {
                    if (phones.count > 0) {
                        // Column indexes are looked up once before the loop, since the projection
                        // fixes which columns are present.
                        val nameIndex: Int =
                            phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                        val contactIdIndex: Int =
                            phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                        val mobileNumberIndex: Int =
                            phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        while (phones.moveToNext()) {

                            val contactId =
                                phones.getLong(contactIdIndex).toString() // get the contact id
                            val name =
                                phones.getString(nameIndex) // get the user's name
                            val num = phones.getString(mobileNumberIndex)// read the mobile number
                            // contactNumberList stores this space-stripped form, while
                            // contactNumber and the filters below use the normalized form.
                            val contactNumber = num.replace(" ", "")
                            val contact = OtoContactsModel()
                            contact.id = contactId
                            contact.contactName = name
                            contact.contactNumber =normalizePhoneNumber(contactNumber)

                            val contactNumber1 = contact.contactNumber
                            val oldNumber = App.phone

                            if (contactNumber1 != null) {
                                // A case-insensitive comparison with App.phone drops the device
                                // owner's own number.
                                if (!contactNumber1
                                        .equals(oldNumber, ignoreCase = true)
                                ) {
                                    // Only normalized numbers exactly 10 characters long are kept;
                                    // for example, 9876543210 passes and 09876543210 does not.
                                    if (contactNumber1.length == 10) {


                                        if (hashMap[contactId] != null) {


                                            val contact1 = hashMap[contactId]
                                            if (contact1 != null) {
                                                // A number the contact already has is not added
                                                // again, but the row's model is still appended to
                                                // contactArrayList below.
                                                if (!contact1.contactNumberList.contains(contactNumber)) {
                                                    contact1.contactNumberList.add(contactNumber)
                                                    // This row's model now shares the first model's
                                                    // number list.
                                                    contact.contactNumberList =
                                                        contact1.contactNumberList
                                                }
                                            }
                                        } else {
                                            val contactNumberList = ArrayList<String>()
                                            contactNumberList.add(contactNumber)
                                            contact.contactNumberList = contactNumberList
                                            // A contact's first accepted row becomes the map entry
                                            // whose list later rows extend.
                                            hashMap[contactId] = contact
                                        }
                                        contactArrayList.add(contact)
                                    }
                                }
                            }
                        }
                        phones.close()
                    }

                    var i = 0
                    // Every accepted row has its contact id in hashMap, and the map holds the
                    // final shared list. So each row of a contact with two or more distinct
                    // numbers is flagged "1": a contact with 9876543210 and 9123456789 yields two
                    // rows, both marked "1".
                    while (i < contactArrayList.size) {
                        val contactModel = GetBuddyContactListResponse()
                        contactModel.contactId = contactArrayList[i].id
                        contactModel.contactNumber = contactArrayList[i].contactNumber
                        contactModel.contactName = contactArrayList[i].contactName

                        if (hashMap[contactArrayList[i].id] != null) {
                            if (hashMap[contactArrayList[i].id]!!.contactNumberList.size > 1) {
                                contactModel.isDuplicate = "1"
                            } else {
                                contactModel.isDuplicate = "0"
                            }
                        } else {
                            contactModel.isDuplicate = "0"
                        }
                        // contains compares using equals, so whether repeated rows are skipped
                        // depends on how GetBuddyContactListResponse defines equality.
                        if (!owner.contacts.contains(contactModel)) {
                            owner.contacts.add(contactModel)
                        }
                        i++
                    }

                }
                phones?.close()

            }catch (e: Exception){
                // A failure while querying or reading is only printed. Anything already added to
                // owner.contacts stays there, and null is still returned.
                e.printStackTrace()
            } finally {
                // The cursor is closed on every path, including after an exception.
                phonesCursor?.close()
            }
            return null
        }
        // The empty string, rather than null, marks that no ContentResolver was available.
        return ""
    }
}
