package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.framework.schedulereminder.DialInModel;

import java.util.ArrayList;

import unnamed.TypeToken2;

/**
 * Same list type, used by ConvertersDialIn.toJson when writing JSON.
 */
class ConvertersDialIn$2 extends TypeToken2<ArrayList<DialInModel>> {
    public ConvertersDialIn$2() {
    }
}
