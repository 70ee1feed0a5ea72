package unnamed

import java.util.ArrayList

/**
 * A labelled list with its index (AdapterHolder kind 21, library internal), moved from AdapterHolder.
 */
class LabeledListHolder {

    val kind: Int

    var primary: Any? = null

    var index: Int = 0

    var secondary: Any? = null

    constructor(index: Int, secondary:String, arrayList: ArrayList<*>)
    {
        this.kind = 21
        this.index = index
        this.secondary = secondary
        this.primary = arrayList
    }
}
