/*
 * Serializable set of flags and display names that record which parts of a trip were edited and
 * where speeding and phone-usage reviews stand. Every boolean starts false and every string starts
 * empty, so a value that is never set reads as unedited or as having no review.
 */
package com.bellezo.app.framework.reportedspeedlimitdata;

import java.io.Serializable;

import unnamed.AlternateNames;

public class EditedTripData implements Serializable {

    @AlternateNames("currentUserType")
    public String currentUserType = "";

    @AlternateNames("originalUserType")
    public String originalUserType = "";

    @AlternateNames("tripModeEdited")
    public boolean tripModeEdited = false;

    @AlternateNames("tripModeEditedName")
    public String tripModeEditedName = "";

    @AlternateNames("speedingEdited")
    public boolean speedingEdited = false;

    @AlternateNames("phoneUsageEdited")
    public boolean phoneUsageEdited = false;

    /**
     * Speeding and phone usage each have three review states (under review, approved and
     * rejected), with one flag and one name per state. Nothing here stops more than one of these
     * flags from being true at the same time.
     */
    @AlternateNames("hasSpeedingUnderReview")
    public boolean hasSpeedingUnderReview = false;

    @AlternateNames("speedingUnderReviewName")
    public String speedingUnderReviewName="";

    @AlternateNames("hasSpeedingApproved")
    public boolean hasSpeedingApproved = false;

    @AlternateNames("speedingApprovedName")
    public String speedingApprovedName="";

    @AlternateNames("hasSpeedingRejected")
    public boolean hasSpeedingRejected = false;

    @AlternateNames("speedingRejectedName")
    public String speedingRejectedName="";

    @AlternateNames("hasPhoneUnderReview")
    public boolean hasPhoneUnderReview = false;

    @AlternateNames("phoneUsageUnderReviewName")
    public String phoneUsageUnderReviewName="";

    @AlternateNames("hasPhoneApproved")
    public boolean hasPhoneApproved = false;

    @AlternateNames("phoneUsageApprovedName")
    public String phoneUsageApprovedName="";

    @AlternateNames("hasPhoneRejected")
    public boolean hasPhoneRejected = false;

    @AlternateNames("phoneUsageRejectedName")
    public String phoneUsageRejectedName="";
}
