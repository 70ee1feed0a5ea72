/*
 * Holds a searched place's address, its coordinates and its structured formatting in a
 * Serializable object.
 */
package com.bellezo.app.framework

import com.bellezo.app.framework.googleplace.GoogleStructuredFormatClass
import kotlin.jvm.JvmField
import unnamed.AlternateNames
import java.io.Serializable

class SearchPlaceAddLocationClass : Serializable {

    @AlternateNames("address")
    @JvmField var address: String = ""

    /**
     * Coordinates are strings that default to "0.0" and must be parsed before use.
     */
    @AlternateNames("latitude")
    @JvmField var latitude: String = "0.0"

    @AlternateNames("longitude")
    @JvmField var longitude: String = "0.0"

    /**
     * Built eagerly, so it is never null.
     */
    @AlternateNames("structured_formatting")
    @JvmField var googleStructuredFormatClass: GoogleStructuredFormatClass = GoogleStructuredFormatClass()
}
