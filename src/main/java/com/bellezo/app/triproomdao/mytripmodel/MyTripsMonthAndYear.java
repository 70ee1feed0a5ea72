package com.bellezo.app.triproomdao.mytripmodel;

import java.util.Objects;

/**
 * Row used for month and year grouping. Equality ignores every inherited trip field.
 */
public class MyTripsMonthAndYear extends MyTripOtozenResponse {
    public long year = 0;
    public long month = 0;
    public boolean checkCurrentYear = false;

    @Override
    public final boolean equals(Object v) {
        if (this == v) return true;
        if (v instanceof MyTripsMonthAndYear) {
            MyTripsMonthAndYear supDetail = ((MyTripsMonthAndYear) v);
            // In current-year mode only year is compared, so all months of a year match.
            if (checkCurrentYear) {
                return this.year == supDetail.year;
            } else {
                return this.year == supDetail.year && this.month == supDetail.month;
            }
        }
        return false;
    }

    /**
     * Uses only the fields compared by equals, so equal rows of the same mode hash the same,
     * whatever trip they come from.
     */
    @Override
    public final int hashCode() {
        if (checkCurrentYear) {
            return Objects.hash(year);
        } else {
            return Objects.hash(year, month);
        }
    }
}
