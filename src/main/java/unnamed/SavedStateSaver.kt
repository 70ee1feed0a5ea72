/*
 * Supplies a Bundle for saved state in one of two modes chosen by the constructor. Built from a
 * registry, it registers itself under DELEGATE_CLASS_NAME and saves its string set as a list under
 * classesKey, keeping insertion order. Built from an activity, it returns a bundle with nothing
 * put in it.
 */
package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.util.ArrayList
import java.util.LinkedHashSet

internal class SavedStateSaver : BundleProvider {

    constructor(activity: AppCompatActivity) {
        type = 0
        source = activity
    }

    constructor(savedStateRegistry: StateRegistry) {
        type = 1
        source = LinkedHashSet<String>()
        savedStateRegistry.registerSavedStateProvider(DELEGATE_CLASS_NAME, this)
    }

    private val type: Int
    private val source: Any

    @Suppress("UNCHECKED_CAST")
    override fun getBundle(): Bundle {
        return when(type) {
            0 -> Bundle().also {
                (source as AppCompatActivity).getDelegate()::class.java
            }
            else -> Bundle().also {
                it.putStringArrayList(classesKey, ArrayList(source as LinkedHashSet<String>))
            }
        }
    }

    companion object {
        const val DELEGATE_CLASS_NAME = "androidx.savedstate.Restarter"
        const val classesKey = "classes_to_restore"

    }
}
