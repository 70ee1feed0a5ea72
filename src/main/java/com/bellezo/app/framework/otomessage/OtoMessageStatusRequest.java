package com.bellezo.app.framework.otomessage;

import unnamed.AlternateNames;

/**
 * This Oto Message Status Request holds the user id and the buddy id
 * that will be sent to the server
 */

public class OtoMessageStatusRequest {

    /**
     * The user and buddy ids sent to the server for a message status query.
     */
    @AlternateNames("userId")
    public String userId = "";

    @AlternateNames("userBuddyId")
    public String userBuddyId = "";
}
