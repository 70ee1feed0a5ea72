/*
 * Query for fetching notification history: a user id, paging by limit and offset, and filters by
 * push, buddy and type. All are String fields with no default.
 */
package com.bellezo.app.framework.notificationhistory;

import unnamed.AlternateNames;

public class NotificationHistoryRequest {
	@AlternateNames("user_id")
	public String user_id;

	@AlternateNames("limit")
	public String limit;

	@AlternateNames("push_id")
	public String pushId;

	@AlternateNames("buddy_id")
	public String buddyId;

	@AlternateNames("type")
	public String type;

	@AlternateNames("offset")
	public String offset;


}
