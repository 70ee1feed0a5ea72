/*
 * Serializable holder that pairs a unit ID, empty by default, with a list of feature entries
 * tagged featureDetailList.
 */
package com.bellezo.app.framework.ratingInfo.feature;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class FeatureExplorerListModel implements Serializable {
    @AlternateNames("featureDetailList")
    public ArrayList<FeatureExplorerModel> featureExplorerModels = new ArrayList<>();
    public String unitID = "";
}
