/*
 * Bulk-inserts ReportedSpeedLimit rows and reads all of them back as a raw list.
 */
package com.bellezo.app.triproomdao;

import com.bellezo.app.triproomdao.mytripmodel.ReportedSpeedLimit;

import java.util.ArrayList;
import java.util.List;

public interface ReportedSpeedLimitDBDao {
    void insertAll(List<ReportedSpeedLimit> list);

    ArrayList queryAll();
}
