package com.bellezo.app.triproomdao;

import java.util.ArrayList;

public interface TomTomSpeedLimitDBDao {
    /**
     * Takes ArrayList, unlike the List accepted by other insertAll methods.
     */
    void insertAll(ArrayList arrayList);

    ArrayList queryAll();

    ArrayList queryByRoad(String roadName);
}
