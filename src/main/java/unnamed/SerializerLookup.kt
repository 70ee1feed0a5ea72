/*
 * Finds a serializer by reflection. It looks up a method named serializer that is declared on the
 * receiver's runtime class and takes exactly one SerializerHolder parameter per given holder. It
 * calls that method on the receiver with those holders and returns the result when it is a
 * SerializerHolder. A class without such a method gives null, and an exception thrown inside the
 * method comes back out wrapped again.
 */
package unnamed

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Xml
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.common.collect.ImmutableSet
import com.bellezo.app.R
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.net.URLDecoder
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Objects
import java.util.SortedSet
import org.xmlpull.v1.XmlPullParserException
import com.afollestad.materialdialogs.util.DialogUtils
import androidx.core.content.res.FontResourcesParserCompat

/**
 * kotlinx.serialization's serializer lookup for a class, moved out of CommonUtils here; the
 * library's own copy runs inside the serialization jar.
 */
object SerializerLookup {
    @JvmStatic
    fun findSerializer(
        receiver: Any,
        vararg serializers: SerializerHolder
    ): SerializerHolder? {
        try {
            // getDeclaredMethod searches only this class's own declarations, so a serializer
            // method inherited from a superclass is not found.
            val receiverClass = receiver::class.java
            val count = serializers.size

            val parameterTypes = arrayOfNulls<Class<*>>(count)

            var i = 0
            while (i < count) {
                // Every slot is SerializerHolder, so two holders give the signature
                // serializer(SerializerHolder, SerializerHolder); a method declared with any other
                // parameter type does not match.
                parameterTypes[i] = SerializerHolder::class.java
                ++i
            }

            val method = receiverClass.getDeclaredMethod("serializer", *parameterTypes)
            val args = serializers
            val argCount = serializers.size

            val arguments = arrayOfNulls<Any>(argCount)
            i = 0
            while (i < argCount) {
                arguments[i] = args[i]
                ++i
            }

            val result = method.invoke(receiver, *arguments)
            // A result that is null or of another type also gives null.
            return if (result is SerializerHolder) result as SerializerHolder else null
        } catch (e: NoSuchMethodException) {
            return null
        } catch (e: InvocationTargetException) {
            val cause = e.cause
            if (cause != null) {

                // The rethrown exception keeps the original cause and takes its message, falling
                // back to the wrapper's message when the cause has none.
                val message =
                    cause.message ?: e.message

                throw InvocationTargetException(cause, message)
            } else {
                throw e
            }
        }
    }
}
