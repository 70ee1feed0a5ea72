package com.bellezo.app.helper.triphelper;

public enum ReportIssueHelper$ReportStatus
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

	ReportIssueHelper$ReportStatus(String id)
	{
		this.id = id;
	}
}
