/*
 * Route response with a list of routes, starting empty, and an error object that stays null unless
 * set.
 */
package com.bellezo.app.framework.tomtomresponse;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class TomTomAPIResponse {

    @AlternateNames("routes")
    public ArrayList<TomTomRoutesClass> tomTomRoutesClassArrayList = new ArrayList<>();

    @AlternateNames("error")
    public ErrorClass errorClass;

    /**
     * Nested error holder carrying just a description string.
     */
    public static class ErrorClass{
        @AlternateNames("description")
        public String description;
    }

}
