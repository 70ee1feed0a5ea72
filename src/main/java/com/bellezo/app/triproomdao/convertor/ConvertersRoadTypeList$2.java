package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.framework.RoadTypeModel;

import java.util.ArrayList;

import unnamed.TypeToken2;

/**
 * List type used by ConvertersRoadTypeList.toJson when writing JSON.
 */
class ConvertersRoadTypeList$2 extends TypeToken2<ArrayList<RoadTypeModel>> {
    public ConvertersRoadTypeList$2() {
    }
}
