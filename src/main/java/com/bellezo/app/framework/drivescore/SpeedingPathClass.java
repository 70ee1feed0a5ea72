/*
 * Wraps one speed path string, empty by default, for a serializable list.
 */
package com.bellezo.app.framework.drivescore;

import java.io.Serializable;

import unnamed.AlternateNames;

public class SpeedingPathClass implements Serializable {

    @AlternateNames("speedPath")
    public String speedPath = "";

}
