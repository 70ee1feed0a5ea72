package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.framework.WeatherTypeModel;

import java.util.ArrayList;

import unnamed.TypeToken2;

/**
 * List type used by ConvertersWeatherTypeList.fromJson for non-empty text.
 */
class ConvertersWeatherTypeList$1 extends TypeToken2<ArrayList<WeatherTypeModel>> {
    public ConvertersWeatherTypeList$1() {
    }
}
