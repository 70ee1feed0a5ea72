/*
 * Holds one speed limit reported by the user with its creation time; two reports are the same when
 * their id strings match, whatever the limit or time.
 */
package com.bellezo.app.triproomdao.mytripmodel;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

import unnamed.AlternateNames;

/**
 * CrowdSourced speed limit reported by the user
 */
public class ReportedSpeedLimit implements Serializable {

    @AlternateNames("id")
    @NonNull
    public String id = "";

    @AlternateNames("speedLimits")
    @NonNull
    public int speedLimits = 0;

    @AlternateNames("createdTime")
    @NonNull
    public String createdTime = "";

    @Override
    public final boolean equals(Object v) {
        if (this == v) return true;
        if (v == null || getClass() != v.getClass()) return false;
        ReportedSpeedLimit supDetail = ((ReportedSpeedLimit) v);
        // Calls id.equals directly, so the receiver's id must be non-null; hashCode hashes this
        // same id.
        return id.equals(supDetail.id);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(id);
    }

}
