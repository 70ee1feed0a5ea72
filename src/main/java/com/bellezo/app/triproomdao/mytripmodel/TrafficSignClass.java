package com.bellezo.app.triproomdao.mytripmodel;

import unnamed.AlternateNames;

/**
 * Serializable, as TomTomSpeedLimitDB holds a list of these and is Serializable.
 */
public class TrafficSignClass implements java.io.Serializable {

    @AlternateNames("chainage")
    public long chainage;

    @AlternateNames("signType")
    public String signType;

}
