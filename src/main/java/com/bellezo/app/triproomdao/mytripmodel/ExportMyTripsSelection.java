/*
 * Records one export choice with its date range and selected flag; two transient flags, which Java
 * serialization skips, change how equals matches other selections.
 */
package com.bellezo.app.triproomdao.mytripmodel;

import java.io.Serializable;
import java.util.Objects;

import unnamed.AlternateNames;

/**
 * Stores export selection details
 */
public class ExportMyTripsSelection implements Serializable {
    @AlternateNames("selectedValue")
    public String selectedValue = "";

    @AlternateNames("selectedStartDate")
    public String selectedStartDate = "";

    @AlternateNames("selectedEndDate")
    public String selectedEndDate = "";

    @AlternateNames("isSelected")
    public boolean isSelected = false;

    public transient boolean isYearToDate = false;
    public transient boolean isSelectedOnly = false;

    @Override
    public final boolean equals(Object v) {
        if (this == v) return true;
        if (v instanceof ExportMyTripsSelection) {
            ExportMyTripsSelection supDetail = ((ExportMyTripsSelection) v);
            // With isYearToDate set on the receiver, the other object's state is not compared: any
            // selection whose selectedValue contains " YTD" matches, whatever else that text
            // holds.
            if (isYearToDate)
                return supDetail.selectedValue.contains(" YTD");
            // With isSelectedOnly set, the match depends only on the other side's isSelected flag.
            if (isSelectedOnly)
                return supDetail.isSelected;
            // Without either flag, selections match by exact selectedValue, the same field
            // hashCode uses.
            return Objects.equals(this.selectedValue, supDetail.selectedValue);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(selectedValue);
    }
}
