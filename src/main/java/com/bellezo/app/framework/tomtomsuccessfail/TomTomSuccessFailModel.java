/*
 * Serializable result holder bundling a success flag, speed-limit rows, an error message, an
 * error-source flag, a post request object and a status enum; the defaults read as not successful,
 * empty and NONE.
 */
package com.bellezo.app.framework.tomtomsuccessfail;

import com.bellezo.app.framework.tomtompost.TomTomAPIPostRequest;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.triproomdao.mytripmodel.TomTomSpeedLimitDB;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.AlternateNames;

public class TomTomSuccessFailModel implements Serializable {

    @AlternateNames("isAPISuccess")
    public boolean isAPISuccess = false;

    @AlternateNames("tomTomSpeedLimitDBS")
    public ArrayList<TomTomSpeedLimitDB> tomTomSpeedLimitDBS = new ArrayList<>();

    @AlternateNames("errorMsg")
    public String errorMsg = "";

    @AlternateNames("isErrorFromTomTom")
    public boolean isErrorFromTomTom = false;

    @AlternateNames("tomTomAPIPostRequest")
    public TomTomAPIPostRequest tomTomAPIPostRequest = new TomTomAPIPostRequest();

    /**
     * Annotated as tomTomAPIStatus, a name unlike the field's own.
     */
    @AlternateNames("tomTomAPIStatus")
    public Constant.TomTomAPIErrorEnum tomTomAPIErrorEnum = Constant.TomTomAPIErrorEnum.NONE;

}
