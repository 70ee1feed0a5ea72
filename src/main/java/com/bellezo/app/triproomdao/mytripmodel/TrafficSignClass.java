package com.bellezo.app.triproomdao.mytripmodel;

import unnamed.AlternateNames;

/**
 * Not Serializable, while TomTomSpeedLimitDB holds a list of these and is Serializable.
 */
public class TrafficSignClass {

    @AlternateNames("chainage")
    public long chainage;

    @AlternateNames("signType")
    public String signType;

}
