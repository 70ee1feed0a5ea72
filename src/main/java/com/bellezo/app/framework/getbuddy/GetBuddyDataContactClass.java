/*
 * Holds two lists from a contact response: other_contacts as GetBuddyData entries and
 * buddy_contacts as plain strings. Both start empty.
 */
package com.bellezo.app.framework.getbuddy;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class GetBuddyDataContactClass {

    @AlternateNames("other_contacts")
    public ArrayList<GetBuddyData> otherContactList =new ArrayList<>();

    @AlternateNames("buddy_contacts")
    public ArrayList<String> buddyContactsList =new ArrayList<>();


}
