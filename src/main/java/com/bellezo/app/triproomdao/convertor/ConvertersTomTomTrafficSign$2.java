package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.triproomdao.mytripmodel.TrafficSignClass;

import java.util.ArrayList;

import unnamed.TypeToken2;

/**
 * List type used by ConvertersTomTomTrafficSign.toJson when writing JSON.
 */
class ConvertersTomTomTrafficSign$2 extends TypeToken2<ArrayList<TrafficSignClass>> {
    public ConvertersTomTomTrafficSign$2() {
    }
}
