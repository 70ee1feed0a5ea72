/*
 * Bus message that carries an issue type, NONE by default, and the id of the trip concerned.
 */
package com.bellezo.app.eventbus.messages;

public class ReportIssueEvent extends BusMessage {

    public enum IssueType {
        MY_TRIP, BUDDY_TRIP, NONE
    }

    public IssueType type = IssueType.NONE;

    public String tripId = "";

}
