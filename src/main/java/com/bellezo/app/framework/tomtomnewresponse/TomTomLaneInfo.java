/*
 * numberOfLanes is a boxed Integer, so unlike an int it can be null.
 */
package com.bellezo.app.framework.tomtomnewresponse;

import unnamed.AlternateNames;

public class TomTomLaneInfo {

    @AlternateNames("numberOfLanes")
    public Integer numberOfLanes;
}
