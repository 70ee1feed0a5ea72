/*
 * Pairs a map Polyline with a PolyLineEnum value; both start null.
 */
package com.bellezo.app.framework

import com.bellezo.app.helper.Constant.PolyLineEnum
import kotlin.jvm.JvmField
import com.google.android.gms.maps.model.Polyline

class PolyLineClass {
    @JvmField
    var polyLineEnum: PolyLineEnum? = null

    @JvmField
    var polyline: Polyline? = null
}
