/*
 * One autocomplete prediction: a place id plus its structured title and address, both
 * pre-initialized.
 */
package com.bellezo.app.framework.googleplace;

import unnamed.AlternateNames;

public class GoogleAutoCompleteClass {
    @AlternateNames("place_id")
    public String placeId = "";

    @AlternateNames("structured_formatting")
    public GoogleStructuredFormatClass googleStructuredFormatClass = new GoogleStructuredFormatClass();

}
