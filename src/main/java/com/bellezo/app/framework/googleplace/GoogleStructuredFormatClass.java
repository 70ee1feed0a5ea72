/*
 * Pairs a place's main text as title with its secondary text as address; it implements
 * Serializable.
 */
package com.bellezo.app.framework.googleplace;

import java.io.Serializable;

import unnamed.AlternateNames;

public class GoogleStructuredFormatClass implements Serializable {
    @AlternateNames("main_text")
    public String placeTitle = "";

    @AlternateNames("secondary_text")
    public String placeAddress = "";


}
