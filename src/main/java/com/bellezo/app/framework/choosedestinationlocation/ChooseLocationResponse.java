/*
 * Wraps a DestinationLocationClass under the "data" key, starting from an empty instance so the
 * field is not null.
 */
package com.bellezo.app.framework.choosedestinationlocation;

import com.bellezo.app.framework.BaseModelClass;

import unnamed.AlternateNames;

public class ChooseLocationResponse extends BaseModelClass {

    @AlternateNames("data")
    public DestinationLocationClass destinationLocationClass = new DestinationLocationClass();

}
