/*
 * Holds notification counters as strings: the new-message status and message count start empty,
 * while the trip and other counts start as "0".
 */
package com.bellezo.app.framework.notificationstatus;

import unnamed.AlternateNames;

public class NotificationStatusClass {

    @AlternateNames("has_new_message_status")
    public String has_new_message_status = "";

    @AlternateNames("message_count")
    public String message_count = "";

    @AlternateNames("trip_count")
    public String tripCount = "0";

    @AlternateNames("other_count")
    public String otherCount = "0";

}
