package com.bellezo.app.framework.tomtompost;

import unnamed.AlternateNames;

/**
 * Per-point heading and timestamp sent with the request.
 */
public class TomTomPropertiesRequest {

    /**
     * Field name and JSON key differ: "headings" here maps to "heading".
     */
    @AlternateNames("heading")
    public int headings;

    @AlternateNames("timestamp")
    public String timestamp;

}
