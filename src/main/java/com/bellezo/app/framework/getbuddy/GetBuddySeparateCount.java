/*
 * Holds buddy counts split into five groups (teen, adult, none, sd and sr), each with a count and
 * lists of ids, names and contacts. It also has an overall count and a free-user count. The class
 * stores values only and computes nothing.
 */
package com.bellezo.app.framework.getbuddy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AlternateNames;

public class GetBuddySeparateCount implements Serializable {

    /**
     * Creates all fifteen lists empty, so a new instance can be filled with add calls without null
     * checks.
     */
    public GetBuddySeparateCount(){
        teenBuddyIds = new ArrayList<>();
        teenBuddyName = new ArrayList<>();
        teenBuddyContact = new ArrayList<>();
        adultBuddyIds = new ArrayList<>();
        adultBuddyName = new ArrayList<>();
        adultBuddyContact = new ArrayList<>();
        noneBuddyIds = new ArrayList<>();
        noneBuddyName = new ArrayList<>();
        noneBuddyContact = new ArrayList<>();
        sdBuddyIds = new ArrayList<>();
        sdBuddyName = new ArrayList<>();
        sdBuddyContact = new ArrayList<>();
        srBuddyIds = new ArrayList<>();
        srBuddyName = new ArrayList<>();
        srBuddyContact = new ArrayList<>();
    }


    /**
     * buddyTotalCount is not derived from the group counts or the free-user count. Whoever fills
     * the object must keep these numbers consistent.
     */
    @AlternateNames("buddyTotalCount")
    public int buddyTotalCount = 0;

    @AlternateNames("freeUserCount")
    public int freeUserCount = 0;

    /**
     * Each group count is a separate int that nothing here ties to the size of its lists. Code
     * that adds an id, name or contact must update the matching count itself.
     */
    @AlternateNames("teenBuddyCount")
    public int teenBuddyCount = 0;

    @AlternateNames("teenBuddyIds")
    public List<String> teenBuddyIds;

    @AlternateNames("teenBuddyName")
    public List<String> teenBuddyName;

    @AlternateNames("teenBuddyContact")
    public List<String> teenBuddyContact;

    @AlternateNames("adultBuddyCount")
    public int adultBuddyCount = 0;

    @AlternateNames("adultBuddyIds")
    public List<String> adultBuddyIds;

    @AlternateNames("adultBuddyName")
    public List<String> adultBuddyName;

    @AlternateNames("adultBuddyContact")
    public List<String> adultBuddyContact;

    @AlternateNames("noneBuddyCount")
    public int noneBuddyCount = 0;

    @AlternateNames("noneBuddyIds")
    public List<String> noneBuddyIds;

    @AlternateNames("noneBuddyName")
    public List<String> noneBuddyName;

    @AlternateNames("noneBuddyContact")
    public List<String> noneBuddyContact;

    @AlternateNames("sdBuddyCount")
    public int sdBuddyCount = 0;

    @AlternateNames("sdBuddyIds")
    public List<String> sdBuddyIds;

    @AlternateNames("sdBuddyName")
    public List<String> sdBuddyName;

    @AlternateNames("sdBuddyContact")
    public List<String> sdBuddyContact;

    @AlternateNames("srBuddyCount")
    public int srBuddyCount = 0;

    @AlternateNames("srBuddyIds")
    public List<String> srBuddyIds;

    @AlternateNames("srBuddyName")
    public List<String> srBuddyName;

    @AlternateNames("srBuddyContact")
    public List<String> srBuddyContact;


}
