/*
 * Resolves a protobuf Syntax enum constant from its wire number by handing the number straight to
 * Syntax.forNumber. The protobuf lite runtime uses a map like this to turn parsed integers back
 * into enum values.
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
import androidx.datastore.preferences.protobuf.Internal

// protobuf's Syntax enum value map (library internal), moved out of ParserFactory.
class ProtobufSyntaxValueMap : Internal.EnumLiteMap<Syntax> {
    /**
     * No validation happens here. A number with no matching constant yields whatever
     * Syntax.forNumber returns, which is null in the lite runtime.
     */
    override fun findValueByNumber(value: Int): Syntax? {
        return Syntax.forNumber(value)
    }
}
