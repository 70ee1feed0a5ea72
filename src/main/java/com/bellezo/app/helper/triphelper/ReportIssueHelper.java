package com.bellezo.app.helper.triphelper;

/**
 * Holds the review status of a reported trip issue.
 */
public final class ReportIssueHelper {

	public enum ReportStatus
	{
		NONE(""),
		PENDING("0"),
		APPROVED("1"),
		REJECTED("2"),
		REPORTED_BY_BUDDY("3");

		/**
		 * Wire code of each status. PENDING to REPORTED_BY_BUDDY use consecutive digits from 0.
		 */
		public final String id;

		ReportStatus(String id)
		{
			this.id = id;
		}
	}
}
