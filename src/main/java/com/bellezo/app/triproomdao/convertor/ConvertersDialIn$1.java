package com.bellezo.app.triproomdao.convertor;

import com.bellezo.app.framework.schedulereminder.DialInModel;

import java.util.ArrayList;

import unnamed.TypeToken2;

/**
 * Carries the ArrayList<DialInModel> type that ConvertersDialIn.fromJson passes to Gson.
 */
class ConvertersDialIn$1 extends TypeToken2<ArrayList<DialInModel>> {
    public ConvertersDialIn$1() {
    }
}
