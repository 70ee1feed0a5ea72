/*
 * Dial number with selected, edited and default flags and an edit type, read and written through
 * accessors. Unlike DialInModel it is not Serializable, and it keeps the default Object equality.
 */
package com.bellezo.app.framework.schedulereminder;

import unnamed.AlternateNames;

public class DialNumberModel {
   /**
    * dialNumber, isSelected and isEditedNumber are package-private, so code in the same package
    * can reach them directly. isDefaultNumber is private and is reached only through its
    * accessors.
    */
   @AlternateNames("dialNumber")
    String dialNumber;

   @AlternateNames("isSelected")
    boolean isSelected;

   @AlternateNames("isEditedNumber")
    boolean isEditedNumber;

    @AlternateNames("isDefaultNumber")
    private boolean isDefaultNumber;

    /**
     * Public and also exposed through a getter and a setter, so it can be written either way.
     */
    @AlternateNames("recurringEditType")
    public int recurringEditType;

    public String getDialNumber() {
        return dialNumber;
    }

    public boolean getIsDefaultNumber() {
        return isDefaultNumber;
    }

    public int getRecurringEditType() {
        return recurringEditType;
    }

    public boolean isEditedNumber() {
        return this.isEditedNumber;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setDialNumber(String dialNumber) {
        this.dialNumber = dialNumber;
    }

    public void setEditedNumber(boolean editedNumber) {
        isEditedNumber = editedNumber;
    }

    public void setIsDefaultNumber(boolean isDefaultN) {
        isDefaultNumber = isDefaultN;
    }

    public void setRecurringEditType(int recurringEditType) {
        this.recurringEditType = recurringEditType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
