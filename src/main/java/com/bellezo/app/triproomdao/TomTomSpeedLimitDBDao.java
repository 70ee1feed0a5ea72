/*
 * Stores TomTomSpeedLimitDB rows from an ArrayList and reads them back either all at once or
 * filtered by road name.
 */
package com.bellezo.app.triproomdao;

import com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitDB;

import java.util.ArrayList;

public interface TomTomSpeedLimitDBDao {
    void insertAll(ArrayList<TomTomSpeedLimitDB> arrayList);

    ArrayList queryAll();

    ArrayList queryByRoad(String roadName);
}
