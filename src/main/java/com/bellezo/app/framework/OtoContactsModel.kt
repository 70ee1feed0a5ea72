/*
 * Holds a contact with a name, a list of numbers, a single number and a selection flag; equality
 * and hashing go by contact name, ignoring case.
 */
package com.bellezo.app.framework

import java.util.ArrayList
import unnamed.AlternateNames

class OtoContactsModel {
    @AlternateNames("id")
    var id : String? = null

    @AlternateNames("contactNumberList")
    var contactNumberList : ArrayList<String> = ArrayList()

    @AlternateNames("contactName")
    var contactName : String? = null

    @AlternateNames("contactNumber")
    var contactNumber : String? = null

    @AlternateNames("isSelected")
    var isSelected : Boolean = false
    override fun equals(other: Any?): Boolean {
        if (other !is OtoContactsModel)
            return super.equals(other)
        // If the other contact's name is null the result is false; otherwise names match ignoring
        // case, so "Ann" equals "ANN".
        return if (other.contactName!=null){
           other.contactName.equals(contactName,true)
        }else{
            false
        }
    }

    override fun toString(): String {
        return contactName.orEmpty()
    }

    override fun hashCode(): Int {
        return if (contactName!=null){
            // Upper- then lower-casing each char folds case the same way the ignore-case
            // comparison does, so names that are equal also hash alike.
            contactName.orEmpty().map { it.uppercaseChar().lowercaseChar() }.hashCode()
        }else{
            super.hashCode()
        }
    }

}
