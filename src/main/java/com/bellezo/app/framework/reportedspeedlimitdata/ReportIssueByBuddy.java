/*
 * Serializable pair of trip start and end details, both of type NotificationTripData and both null
 * until assigned.
 */
package com.bellezo.app.framework.reportedspeedlimitdata;

import com.bellezo.app.framework.notificationhistory.NotificationTripData;

import java.io.Serializable;

import unnamed.AlternateNames;

public class ReportIssueByBuddy implements Serializable {
    @AlternateNames("start_info")
    public NotificationTripData startInfo;
    @AlternateNames("end_info")
    public NotificationTripData endInfo;
}
