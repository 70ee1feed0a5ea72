/*
 * Subclass of TypeToken2 that records the same ArrayList<PaywallModel> argument as
 * PaywallModelListType, as a separate class.
 */
package com.bellezo.app.activities.application;

import com.bellezo.app.framework.paywallData.PaywallModel;

import java.util.ArrayList;

import unnamed.TypeToken2;

class PaywallModelListTypeAlt extends TypeToken2<ArrayList<PaywallModel>> {
    public PaywallModelListTypeAlt() {}
}
