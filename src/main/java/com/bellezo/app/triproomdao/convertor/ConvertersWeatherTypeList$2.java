package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.framework.WeatherTypeModel;

import java.util.ArrayList;

import unnamed.TypeToken2;

/**
 * List type used by ConvertersWeatherTypeList.toJson when writing JSON.
 */
class ConvertersWeatherTypeList$2 extends TypeToken2<ArrayList<WeatherTypeModel>> {
    public ConvertersWeatherTypeList$2() {
    }
}
