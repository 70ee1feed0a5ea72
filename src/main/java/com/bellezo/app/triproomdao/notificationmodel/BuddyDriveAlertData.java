/*
 * Holds one alert as public fields, with every string starting empty so a new instance already
 * meets its NonNull marks.
 */
package com.bellezo.app.triproomdao.notificationmodel;

import androidx.annotation.NonNull;

import unnamed.AlternateNames;

/**
 * Model data for buddy drive alert storage
 */
public class BuddyDriveAlertData {
    /**
     * Stays at the Java default of 0 until assigned.
     */
    @AlternateNames("nid")
    public long notificationId;
    @AlternateNames("userId")
    @NonNull
    public String userId = "";
    @AlternateNames("userBuddyId")
    @NonNull
    public String userBuddyId = "";
    @AlternateNames("UUID")
    @NonNull
    public String uuid = "";
    @AlternateNames("startInfo")
    @NonNull
    public String startInfo = "";
    @AlternateNames("endInfo")
    @NonNull
    public String endInfo = "";
    @AlternateNames("nearbyInfo")
    @NonNull
    public String nearbyInfo = "";
    @AlternateNames("checkInInfo")
    @NonNull
    public String checkInInfo = "";
    @AlternateNames("pushId")
    @NonNull
    public String pushId = "";
    @AlternateNames("createdAt")
    @NonNull
    public String createdAt = "";
    /**
     * Starts true, whereas isCheerReflect below starts false; neither carries a NonNull mark,
     * since primitives can't be null.
     */
    @AlternateNames("isAnimationCompleted")
    public boolean isAnimationCompleted = true;
    @AlternateNames("isCheerReflect")
    public boolean isCheerReflect = false;

}
