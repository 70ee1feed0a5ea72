/*
 * Wraps the busy-mode payload under the "data" key; it defaults to an empty instance, not null.
 */
package com.bellezo.app.framework.changebusymode

import com.bellezo.app.framework.BaseModelClass
import kotlin.jvm.JvmField
import unnamed.AlternateNames

class ChangeBusyModeResponse : BaseModelClass() {

    @AlternateNames("data")
    @JvmField
    var busyModeData: BusyModeClass = BusyModeClass()
}
