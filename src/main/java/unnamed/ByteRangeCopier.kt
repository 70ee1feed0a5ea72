/*
 * Copies a slice of a byte array for the RangeCopier interface, returning a new array rather than
 * a view of the source.
 */
package unnamed

import kotlinx.coroutines.asCoroutineDispatcher
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import io.reactivex.disposables.Disposable
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.gson.internal.LinkedTreeMap
import com.bellezo.app.eventbus.messages.RefreshTripTrip
import androidx.datastore.preferences.protobuf.Syntax
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import java.util.Arrays
import java.util.concurrent.Executor

// Byte-range copier of a library (library internal), moved out of ParserFactory.
class ByteRangeCopier : RangeCopier {
    /**
     * start + length is the exclusive end. Example: start 2 and length 3 copy indices 2, 3 and 4.
     * Arrays.copyOfRange throws if start is negative or past the array, and pads with zeros where
     * the end runs beyond it.
     */
    override fun copyRange(array: ByteArray, start: Int, length: Int): ByteArray {
        return Arrays.copyOfRange(array, start, start + length)
    }
}
