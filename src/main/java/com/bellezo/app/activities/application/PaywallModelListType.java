/*
 * Subclass of TypeToken2 whose superclass type argument, ArrayList<PaywallModel>, stays readable
 * at run time through the generic superclass.
 */
package com.bellezo.app.activities.application;

import com.bellezo.app.framework.paywallData.PaywallModel;

import java.util.ArrayList;

import unnamed.TypeToken2;

class PaywallModelListType extends TypeToken2<ArrayList<PaywallModel>> {
    public PaywallModelListType() {}
}
