/*
 * A TypeToken2 subclass that pins the generic argument ArrayList<BLELocationSampleClass>, the same
 * pattern the converters use to pass a list type to Gson.
 */
package com.bellezo.app.proxy;

import com.bellezo.app.framework.hwlocation.BLELocationSampleClass;

import java.util.ArrayList;

import unnamed.TypeToken2;

class BleLocationSampleListToken extends TypeToken2<ArrayList<BLELocationSampleClass>> {
    public BleLocationSampleListToken() {
    }
}
