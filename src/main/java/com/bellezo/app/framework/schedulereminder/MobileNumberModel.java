/*
 * Serializable wrapper for one mobile number string, null until set; equality and hash depend on
 * that string alone.
 */
package com.bellezo.app.framework.schedulereminder;

import java.io.Serializable;
import java.util.Objects;

import unnamed.AlternateNames;

public class MobileNumberModel implements Serializable {

    @AlternateNames("strMobileNo")
    private String strMobileNo;

    public String getStrMobileNo() {
        return strMobileNo;
    }

    public void setStrMobileNo(String strMobileNo) {
        this.strMobileNo = strMobileNo;
    }

    /**
     * Two models holding "555" compare equal, and so do two with null numbers. Sets, and lookups
     * in MeetingModel's listMobileNo, therefore treat them as the same entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MobileNumberModel that = (MobileNumberModel) o;
        return Objects.equals(strMobileNo, that.strMobileNo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(strMobileNo);
    }
}
