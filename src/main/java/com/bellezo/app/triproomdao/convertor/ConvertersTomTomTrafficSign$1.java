package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.triproomdao.mytripmodel.TrafficSignClass;

import java.util.ArrayList;

import unnamed.TypeToken2;

/**
 * List type used by ConvertersTomTomTrafficSign.fromJson when reading JSON.
 */
class ConvertersTomTomTrafficSign$1 extends TypeToken2<ArrayList<TrafficSignClass>> {
    public ConvertersTomTomTrafficSign$1() {
    }
}
