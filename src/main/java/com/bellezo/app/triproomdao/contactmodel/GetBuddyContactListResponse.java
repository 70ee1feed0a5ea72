/*
 * A contact record whose identity is its phone number: equals and hashCode read only
 * contactNumber, ignoring letter case. Two entries with the same number therefore count as equal
 * in lists and hash sets, whatever their name or id.
 */
package com.bellezo.app.triproomdao.contactmodel;

import unnamed.AlternateNames;

public class GetBuddyContactListResponse {
    /**
     * The string fields start out non-empty-safe as "" (isDuplicate as "0"), so they are non-null
     * unless they are set to null.
     */
    @AlternateNames("contact_id")
    public String contactId = "";
    @AlternateNames("name")
    public String contactName = "";
    @AlternateNames("is_duplicate")
    public String isDuplicate = "0";

    @AlternateNames("uid")
    public long userId;

    @AlternateNames("contact")
    public String contactNumber = "";

    @Override
    public final boolean equals(Object obj) {
        // For null or any other type, this falls through to Object's identity check, which gives
        // false.
        if (!(obj instanceof GetBuddyContactListResponse)) {
            return super.equals(obj);
        }
        String str2 = ((GetBuddyContactListResponse) obj).contactNumber;
        // Returns false whenever the other number is null, and equalsIgnoreCase also returns false
        // when this number is null.
        return str2 != null && str2.equalsIgnoreCase(this.contactNumber);
    }

    @Override
    public final int hashCode() {
        String str2 = this.contactNumber;
        if (str2 == null) {
            return super.hashCode();
        }
        int h = 0;
        for (int i = 0; i < str2.length(); i++) {
            // Folds each character through upper then lower case before applying the usual
            // multiplier of 31, so numbers that differ only in case hash the same way, in line
            // with equalsIgnoreCase. For example, "Ab" gives 31*97+98 = 3105, and large values
            // wrap in int arithmetic.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(str2.charAt(i)));
        }
        return h;
    }

    @Override
    public final String toString() {
        // Shows the contact name as text, which is "" unless a name was set.
        return this.contactName;
    }
}
