/*
 * Offers only clearSpeedLimits; storing and querying rows belong to TomTomSpeedLimitDBDao.
 */
package com.bellezo.app.triproomdao;

public interface TomTomSpeedLimitDao {
    void clearSpeedLimits();
}
