/*
 * Serializable dial-in number with an edit type and a selection flag; equality and hash use the
 * number alone.
 */
package com.bellezo.app.framework.schedulereminder;

import java.io.Serializable;
import java.util.Objects;

import unnamed.AlternateNames;

public class DialInModel implements Serializable {
    @AlternateNames("dialNumber")
    public String dialNumber;

    @AlternateNames("recurringEditType")
    public int recurringEditType;

    @AlternateNames("isSelected")
    public boolean isSelected;

    /**
     * Untagged, and ignored by equals and hashCode.
     */
    public boolean checkNumberAlreadyExists=false;
    /**
     * Two entries with the number 123 but different selection states compare equal. Two entries
     * whose numbers are both null are also equal, because Objects.equals treats two nulls as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DialInModel dialInModel = (DialInModel) o;
        return Objects.equals(dialNumber, dialInModel.dialNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash( dialNumber);
    }
}
