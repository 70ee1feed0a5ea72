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
     * Mixes in the inherited trip hash, which is based on start time or uuId. Two equal year or
     * month rows for different trips can therefore hash differently.
     */
    @Override
    public final int hashCode() {
        if (checkCurrentYear) {
            return Objects.hash(super.hashCode(), year);
        } else {
            return Objects.hash(super.hashCode(), year, month);
        }
    }
}
