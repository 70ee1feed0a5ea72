/*
 * Holds the list of predictions; it starts empty rather than null, so iteration needs no check.
 */
package com.bellezo.app.framework.googleplace;

import java.util.ArrayList;

import unnamed.AlternateNames;

public class GoogleAutoCompleteResponse {
    @AlternateNames("predictions")
    public ArrayList<GoogleAutoCompleteClass> googleAutoCompleteClass = new ArrayList<>();
}
