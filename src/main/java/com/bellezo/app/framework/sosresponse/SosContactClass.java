/*
 * A contact with a name, a contact string and a manual flag, whose equality and hash rest only on
 * the contact string.
 */
package com.bellezo.app.framework.sosresponse;

import java.io.Serializable;
import java.util.Objects;

import unnamed.AlternateNames;

public class SosContactClass implements Serializable {

    @AlternateNames("name")
    public String name = "";

    @AlternateNames("contact")
    public String contact = "";

    @AlternateNames("is_manually_contact")
    public boolean isManuallyContact = false;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals a plain SosContactClass.
        if (o == null || getClass() != o.getClass()) return false;
        SosContactClass sosContactClass = (SosContactClass) o;
        // Only contact counts: {name "A", contact "1"} equals {name "B", contact "1"}, so sets and
        // list lookups treat them as the same entry.
        return Objects.equals(contact, sosContactClass.contact);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal contacts hash alike; a null
        // contact hashes without error.
        return Objects.hash(contact);
    }
}
