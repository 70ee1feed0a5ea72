/*
 * Response that extends BaseModelClass with ReportedSpeedLimit entries under the data tag; the
 * list is initialised empty rather than null.
 */
package com.bellezo.app.framework.reportedspeedlimitdata;

import com.bellezo.app.framework.BaseModelClass;
import com.bellezo.app.triproomdao.mytripmodel.ReportedSpeedLimit;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class ReportedSpeedLimitResponse extends BaseModelClass {
    @AlternateNames("data")
    public ArrayList<ReportedSpeedLimit> reportedSpeedLimits=new ArrayList<>();
}
