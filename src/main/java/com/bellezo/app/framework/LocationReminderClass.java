/*
 * Models one location reminder with coordinates, reminder and time-reminder types, weekday
 * choices, text, owner and linked location ids, and arrival timing, each field tied to a key
 * through @AlternateNames. cloneObject builds a field-by-field copy. Identity for equals and
 * hashCode rests on id alone, so two reminders with the same id count as one entry in hash-based
 * collections.
 */
package com.bellezo.app.framework;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class LocationReminderClass implements Serializable {

    @AlternateNames("id")
    public String id = "";

    @AlternateNames("latitude")
    public double latitude = 0.0;

    @AlternateNames("longitude")
    public double longitude = 0.0;

    @AlternateNames("reminderType")
    public int reminderType = 1;

    @AlternateNames("timeReminderType")
    public int timeReminderType = 1;

    @AlternateNames("weeklyDay")
    public int weeklyDay = -1;

    @AlternateNames("selectedDayOfWeekArray")
    public ArrayList<Integer> selectedDayOfWeekArray = new ArrayList<>();

    @AlternateNames("title")
    public String title = "";

    @AlternateNames("reminderMessage")
    public String reminderMessage = "";

    @AlternateNames("locationType")
    public String locationType = "";

    @AlternateNames("userBuddyId")
    public String userBuddyId = "";

    @AlternateNames("locationId")
    public String locationId = "";

    /**
     * Kept as a string flag, "0" by default, not as a boolean.
     */
    @AlternateNames("isFromAlexa")
    public String isFromAlexa = "0";

    @AlternateNames("arrivingReminderTime")
    public int arrivingReminderTime = 0;

    @AlternateNames("remainingArrivingReminderTimeWhileDriving")
    public int remainingArrivingReminderTimeWhileDriving = 0;

    @AlternateNames("multipleReminderList")
    public ArrayList<String> multipleReminderList = new ArrayList<>();


    /**
     * Builds a new instance and assigns every field from this one; the weekday list gets its own
     * ArrayList, so adding or removing days on the copy leaves the original's list unchanged.
     */
    public LocationReminderClass cloneObject() {
        LocationReminderClass locationReminderClass=new LocationReminderClass();

        locationReminderClass.id = this.id;
        locationReminderClass.latitude = this.latitude;
        locationReminderClass.longitude = this.longitude;
        locationReminderClass.reminderType = this.reminderType;
        locationReminderClass.timeReminderType = this.timeReminderType;
        locationReminderClass.weeklyDay = this.weeklyDay;
        ArrayList<Integer> arrayList=new ArrayList<>();
        arrayList.clear();
        arrayList.addAll(this.selectedDayOfWeekArray);
        locationReminderClass.selectedDayOfWeekArray = arrayList;
        locationReminderClass.title = this.title;
        locationReminderClass.reminderMessage = this.reminderMessage;
        locationReminderClass.locationType = this.locationType;
        locationReminderClass.userBuddyId = this.userBuddyId;
        locationReminderClass.locationId = this.locationId;
        locationReminderClass.isFromAlexa = this.isFromAlexa;
        // The reminder list is assigned by reference, so the copy and the original hold the same
        // list object.
        locationReminderClass.multipleReminderList = this.multipleReminderList;
        locationReminderClass.arrivingReminderTime = this.arrivingReminderTime;
        locationReminderClass.remainingArrivingReminderTimeWhileDriving = this.remainingArrivingReminderTimeWhileDriving;

        return locationReminderClass;
    }

    @Override
    public boolean equals(Object o) {
        // Anything that is not a LocationReminderClass, including null, is unequal; otherwise only
        // id is compared, so coordinates and text play no part.
        if (o instanceof LocationReminderClass) {
            LocationReminderClass commuteLocationReminder = (LocationReminderClass) o;
            return commuteLocationReminder.id.equals(this.id);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes id alone, matching equals, so equal reminders land in the same bucket.
        return this.id.hashCode();
    }
}
