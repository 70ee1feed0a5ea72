package unnamed

import android.view.accessibility.AccessibilityNodeInfo

/**
 * AndroidX accessibility collection info wrapper (library internal: holds a CollectionInfo and
 * hands it back), moved out of CallbackAdapter (type 3).
 */
class CollectionInfoHolder(val target: Any?, val type: Int) : ValueProvider<Any?> {

    override fun provide(): Any? {
        return target
    }

    companion object {
        @JvmStatic
        fun collectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): CollectionInfoHolder {
            // Type 3 only wraps the CollectionInfo, which provide() then returns.
            return CollectionInfoHolder(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode),
                3
            )
        }
    }
}
