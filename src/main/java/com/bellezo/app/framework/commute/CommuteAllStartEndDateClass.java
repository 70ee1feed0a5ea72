/*
 * Holds the earliest and latest dates of a commute range as strings, both empty by default.
 */
package com.bellezo.app.framework.commute;

public class CommuteAllStartEndDateClass extends CommuteCommonClass {
    public CommuteAllStartEndDateClass() {
    }

    public String minDate = "";
    public String maxDate = "";
}
