package com.bellezo.app.triproomdao;

import java.util.ArrayList;
import java.util.List;

/**
 * Bulk insert and full read only; no filtering or deletion here.
 */
public interface ReportedSpeedLimitDBDao {
    void insertAll(List list);

    ArrayList queryAll();
}
