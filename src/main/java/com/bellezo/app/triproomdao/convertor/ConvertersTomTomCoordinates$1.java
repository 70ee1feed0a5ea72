package com.bellezo.app.triproomdao.convertor;

import java.util.ArrayList;

import unnamed.TypeToken2;

/**
 * Nested list type used by ConvertersTomTomCoordinates.fromJson when reading JSON.
 */
class ConvertersTomTomCoordinates$1 extends TypeToken2<ArrayList<ArrayList<Double>>> {
    public ConvertersTomTomCoordinates$1() {
    }
}
