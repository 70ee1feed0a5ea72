/*
 * Serializable reported-issue record of six strings; none has an initialiser, so each is null
 * until assigned.
 */
package com.bellezo.app.framework.reportedspeedlimitdata;

import java.io.Serializable;

import unnamed.AlternateNames;

public class GetReportedIssueData implements Serializable {
    @AlternateNames("id")
    public String id;

    @AlternateNames("trip_id")
    public String tripId;

    /**
     * The singular tag road_property_id maps to a field with a plural name, but the field holds
     * one string.
     */
    @AlternateNames("road_property_id")
    public String roadPropertyIds;

    @AlternateNames("road_name")
    public String roadName;

    @AlternateNames("updated_json")
    public String updatedJson;

    @AlternateNames("status")
    public String status;
}
