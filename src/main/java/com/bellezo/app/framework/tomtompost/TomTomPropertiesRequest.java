/*
 * Per-point properties: the field headings is annotated as heading, and timestamp is held as a
 * string.
 */
package com.bellezo.app.framework.tomtompost;

import java.io.Serializable;

import unnamed.AlternateNames;

public class TomTomPropertiesRequest implements Serializable {

    @AlternateNames("heading")
    public int headings;

    @AlternateNames("timestamp")
    public String timestamp;

}
