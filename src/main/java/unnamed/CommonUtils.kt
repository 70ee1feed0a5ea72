/*
 * A grab bag of static helpers: error-log formatting guarded by a shared lock, URL query parsing
 * into a Bundle, set hashing and equality, rank counting with binomial coefficients, font-family
 * XML and certificate resource parsing, widget tinting, and unmodifiable collection copies. The
 * counting helpers chain as countArrangements calling binomialCoefficient, and the font path runs
 * parseFontFamily through skipTag and loadBase64Arrays. Both error loggers build their text with
 * formatErrorMessage, which holds sLock, and then pass through an empty synchronized block on the
 * same lock. URL parsing goes through getSanitizedValue with truncation off. Most other helpers
 * stand alone.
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
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.afollestad.materialdialogs.util.DialogUtils
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.graphics.drawable.DrawableCompat

abstract class CommonUtils : Reportable {
    /**
     * Supplied by each subclass, and both the map and its keys and values may be null.
     */
    abstract val properties: Map<String?, Any?>?

    companion object {
        // Shared monitor held by formatErrorMessage while it walks the cause chain; the empty
        // synchronized blocks on it in the barrier methods return only once no other thread holds
        // it.
        @JvmField
        val sLock = Any()

        // Waits until no other thread holds the lock
        @JvmStatic
        fun enterLock() {
            synchronized(sLock) {
            }
        }

        // For a directory, recurses into each child and reports true only if every child call
        // returned true; a null listFiles result makes it return false at once. The recursive call
        // comes before the && check, so every child is visited even after a failure. A
        // non-directory is passed to File.delete and the method returns true.
        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            return if (file.isDirectory) {
                val files = file.listFiles()
                if (files == null) {
                    return false
                }
                var allSucceeded = true
                val children = files
                val count = files.size
                for (index in 0 until count) {
                    val child = children[index]
                    allSucceeded =
                        if (deleteRecursively(child!!) && allSucceeded) {
                            true
                        } else {
                            false
                        }
                }
                allSucceeded
            } else {
                file.delete()
                true
            }
        }

        // Waits until no other thread holds the lock
        @JvmStatic
        fun exitLockBarrier() {
            synchronized(sLock) {
            }
        }

        // Writes the formatted message at error level under the tag CommonUtils; a null result
        // from formatErrorMessage is logged as an empty string.
        @JvmStatic
        fun logThrowable(s: String?, e: Throwable?) {
            Log.e("CommonUtils", formatErrorMessage(s, e) ?: "")
            exitLockBarrier()
        }

        // Sums element hash codes with null counted as 0, the same rule as Set.hashCode, so the
        // result does not depend on iteration order; for example {1, 2} gives 3. The sum may wrap
        // past Int range.
        @JvmStatic
        fun hashCodeOfSet(set: Set<*>): Int {
            var hashCode = 0
            val iterator: Iterator<*> = set.iterator()

            while (iterator.hasNext()) {
                val element = iterator.next()
                hashCode += element?.hashCode() ?: 0
            }

            return hashCode
        }

        // A null url gives an empty Bundle. Otherwise each query parameter is accepted, including
        // unregistered names, and read through getSanitizedValue without truncation. Deep links,
        // and the key wzrk_c2a in any case, keep the value as read, while other values go through
        // URLDecoder as UTF-8. Any Throwable ends parsing, and the Bundle is returned with
        // whatever was stored before the failure.
        @JvmStatic
        fun parseUrlToBundle(url: String?, isDeepLink: Boolean): Bundle {
            return if (url == null) {
                Bundle()
            } else {
                val b = Bundle()
                try {
                    val re = UrlQuerySanitizer()
                    re.allowUnregisteredParamaters = true
                    re.unregisteredParameterValueSanitizer = UrlQuerySanitizer.getAllButNulLegal()
                    re.parseUrl(url)
                    val paramNames = re.parameterSet
                    val iterator: Iterator<*> = paramNames.iterator()
                    while (iterator.hasNext()) {
                        val paramName = iterator.next() as String
                        val value = getSanitizedValue(paramName, re, false)
                        if (value != null) {
                            if (isDeepLink || "wzrk_c2a" == paramName) {
                                b.putString(paramName, value)
                            } else {
                                val decoded = URLDecoder.decode(value, "UTF-8")
                                b.putString(paramName, decoded)
                            }
                        }
                    }
                } catch (ignore: Throwable) {
                }
                b
            }
        }

        // Created once with the companion and shared by every caller.
        @JvmField
        val noValue = ThreadContextSymbol("NO_VALUE")

        // Combinatorial value of the given element widths, counting only arrangements within the maximum width i
        @JvmStatic
        fun countArrangements(
            perfectHashBucketSize: IntArray,
            i: Int,
            isEmptyPerfectHash: Boolean
        ): Int {
            // First pass: m starts as the total of all widths, and this total stays fixed for
            // every sequence being counted.
            var size = 0
            val widths = perfectHashBucketSize
            val count = perfectHashBucketSize.size

            for (index in 0 until count) {
                val bucketSize = widths[index]
                size += bucketSize
            }

            var m = size
            var sum = 0
            var prefixBalance = 0
            val n = perfectHashBucketSize.size

            // Each position b except the last is tried with every width below its real width; the
            // count of sequences that start that way is added to sum, so the result is the rank of
            // the given sequence. Example: widths [2, 1] with a large i gives C(1, 0) = 1, so rank
            // 1, while [1, 2] gives rank 0.
            for (b in 0 until n - 1) {
                val prefixBit = 1 shl b
                // Bit b is set on entering position b and cleared after its first candidate width,
                // so the mask is zero only while no width-1 element has been fixed so far.
                prefixBalance = prefixBalance or prefixBit

                var balance = 1
                while (balance < perfectHashBucketSize[b]) {
                    // Ways to split the remaining m - balance into the n - b - 1 elements still
                    // open, each at least 1 wide.
                    var nCk = binomialCoefficient(m - balance - 1, n - b - 2)
                    // With isEmptyPerfectHash set and no width-1 element fixed yet, removes the
                    // splits where every remaining element is at least 2 wide, so each counted
                    // sequence contains some width-1 element.
                    if (isEmptyPerfectHash && prefixBalance == 0 && m - balance - (n - b - 1) >= n - b - 1) {
                        nCk -= binomialCoefficient(m - balance - n + b, n - b - 2)
                    }

                    // With two or more elements left, subtracts, for each too-wide value b2 above
                    // i, the splits where one of the remaining elements takes b2, times the number
                    // of places it can sit. With one element left, that element takes the whole
                    // remainder, so a remainder above i removes exactly one split.
                    if (n - b - 1 > 1) {
                        var sumCk = 0

                        var b2 = m - balance - (n - b - 2)
                        while (b2 > i) {
                            sumCk += binomialCoefficient(m - balance - b2 - 1, n - b - 3)
                            b2--
                        }

                        nCk -= sumCk * (n - b - 1)
                    } else if (m - balance > i) {
                        --nCk
                    }

                    sum += nCk
                    balance++
                    prefixBalance = prefixBalance and (1 shl b).inv()
                }

                // After the loop balance equals this position's real width, so m becomes what the
                // later positions share.
                m -= balance
            }

            return sum
        }

        // A null key, a missing value or a Throwable from the sanitizer all give null, and a
        // Throwable is handed to AppSupportUtils.logDebugTagged. With truncate set, a value longer
        // than 120 characters is cut to its first 120.
        @JvmStatic
        fun getSanitizedValue(
            key: String?,
            sanitizer: UrlQuerySanitizer,
            truncate: Boolean
        ): String? {
            if (key != null) {
                try {
                    val value = sanitizer.getValue(key)
                    if (value != null) {
                        return if (truncate && value.length > 120) value.substring(0, 120) else value
                    }
                } catch (e: Throwable) {
                    AppSupportUtils.logDebugTagged()
                }
            }

            return null
        }

        // Multiplies n down to the larger of k and n - k plus one, dividing by 1, 2, 3... along
        // the way while divisors remain. This keeps the running value small, and every division is
        // exact because a product of j consecutive integers is divisible by j!. Example C(5, 2):
        // 5/1 = 5, then 20/2 = 10, result 10. Divisors left over are applied after the loop.
        @JvmStatic
        fun binomialCoefficient(n: Int, k: Int): Int {
            var n = n
            var maxDenom = k
            var minDenom = n - k
            if (minDenom > maxDenom) {
                val temp = minDenom
                minDenom = maxDenom
                maxDenom = temp
            }

            var dividend = 1
            var divisor = 1

            while (n > maxDenom) {
                dividend *= n
                if (divisor <= minDenom) {
                    dividend /= divisor
                    ++divisor
                }

                --n
            }

            while (divisor <= minDenom) {
                dividend /= divisor
                ++divisor
            }

            return dividend
        }

        // Same as logThrowable for Exceptions, ending with resumeLock instead of exitLockBarrier.
        @JvmStatic
        fun logExceptionSafely(s: String?, e: Exception?) {
            Log.e("CommonUtils", formatErrorMessage(s, e) ?: "")
            resumeLock()
        }

        // A null e returns s unchanged. If an UnknownHostException appears anywhere in the cause
        // chain, a short fixed text replaces the stack trace. Otherwise the trace is trimmed and
        // each tab becomes four spaces.
        @JvmStatic
        fun formatErrorMessage(s: String?, e: Throwable?): String? {
            var errorMessage: String? = null
            synchronized(sLock) { // Enter the synchronization block
                if (e != null) {
                    var cause: Throwable? = e
                    while (cause != null) {
                        if (cause is UnknownHostException) {
                            errorMessage = "UnknownHostException (no network)"
                            return@synchronized
                        }
                        cause = cause.cause
                    }
                    val stackTraceString = Log.getStackTraceString(e).trim { it <= ' ' }
                    val errorMessageNoTabs = stackTraceString.replace("\t", "    ")
                    errorMessage = errorMessageNoTabs
                }
            } // Exit the synchronization block
            // Return the formatted error message based on conditions
            if (!TextUtils.isEmpty(errorMessage)) {
                // Joins s and the message with every message line indented by two spaces and a
                // trailing newline; for example, s "Load failed" and trace "A\nB" give "Load
                // failed\n  A\n  B\n". A null s is appended as the text null.
                val errorMessageStringBuilder = StringBuilder().append(s)
                errorMessageStringBuilder.append("\n  ")
                errorMessageStringBuilder.append(errorMessage!!.replace("\n", "\n  "))
                errorMessageStringBuilder.append('\n')
                errorMessage = errorMessageStringBuilder.toString()
                return errorMessage
            }

            return s
        }

        // Follows the Set.equals contract: an identical reference is equal, and otherwise the
        // sizes must match and set must contain every element of other. A NullPointerException or
        // ClassCastException from containsAll counts as unequal.
        @JvmStatic
        fun setsEqual(set: Set<Any?>, other: Any?): Boolean {
            if (set === other) {
                return true
            } else if (other is Set<*>) {
                val otherSet = other as Set<*>
                return try {
                    set.size == otherSet.size && set.containsAll(otherSet)
                } catch (e: NullPointerException) {
                    false
                } catch (e: ClassCastException) {
                    false
                }
            } else {
                return false
            }
        }

        // Waits until no other thread holds the lock
        @JvmStatic
        fun resumeLock() {
            synchronized(sLock) {
            }
        }

        // Waits until no other thread holds the lock
        @JvmStatic
        fun syncBarrier() {
            synchronized(sLock) {
            }
        }

        @JvmStatic
        fun setElementAtIndex(
            array: Array<Any?>,
            index: Long,
            element: Any?
        ) {
            // The Long is narrowed to Int, then masked with length - 1. For a power-of-two length
            // this wraps the index, for example length 8 and index 13 give slot 5.
            val idx = index.toInt() and (array.size - 1)
            array[idx] = element
        }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseFontFamily(
            parser: XmlResourceParser,
            resources: Resources?
        ): FontResourcesParserCompat.FamilyResourceEntry? {
            var eventType: Int

            // Moves past any prolog events to the first start tag; reaching the end of the
            // document first raises an XmlPullParserException.
            do {
                eventType = parser.next()
            } while (eventType != XmlPullParser.START_TAG && eventType != XmlPullParser.END_DOCUMENT)

            if (eventType != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            } else {
                parser.require(XmlPullParser.START_TAG, null as String?, "font-family")
                if (parser.name != "font-family") {
                    skipTag(parser)
                    return null
                } else {
                    // Attributes are read by index from FontFamily. Indices 0, 4 and 5 must all be
                    // present for a provider entry, index 1 names the certificate resource, and
                    // the integers at 2 and 3 default to 1 and 500.
                    var array =
                        resources!!.obtainAttributes(Xml.asAttributeSet(parser), androidx.core.R.styleable.FontFamily)
                    val authority = array.getString(0)
                    val providerPackage = array.getString(4)
                    val query = array.getString(5)
                    val result: Int = array.getResourceId(1, 0)
                    val style: Int = array.getInteger(2, 1)
                    val weight: Int = array.getInteger(3, 500)
                    val flags = array.getString(6)
                    // Recycled before the children are read, since the font loop obtains a new
                    // attribute array for each child.
                    array.recycle()
                    if (authority != null && providerPackage != null && query != null) {
                        // A provider family ignores its children and consumes events up to the
                        // family's end tag.
                        while (parser.next() != XmlPullParser.END_TAG) {
                            skipTag(parser)
                        }
                        val fontsWithCerts = loadBase64Arrays(resources, result)
                        return FontResourcesParserCompat.ProviderResourceEntry(androidx.core.provider.FontRequest(authority, providerPackage, query, fontsWithCerts), style, weight, flags)
                    } else {
                        val fonts: MutableList<FontResourcesParserCompat.FontFileResourceEntry> = ArrayList()
                        while (parser.next() != XmlPullParser.END_TAG) {
                            if (parser.eventType == XmlPullParser.START_TAG) {
                                if (parser.name == "font") {
                                    array = resources.obtainAttributes(
                                        Xml.asAttributeSet(parser),
                                        androidx.core.R.styleable.FontFamilyFont
                                    )
                                    // For each value, the attribute at the higher index is used
                                    // when present, with the lower index as fallback. Weight
                                    // defaults to 400, italic is true only when the value is 1,
                                    // and ttcIndex defaults to 0.
                                    var intAttrIndex =
                                        if (array.hasValue(8)) 8 else 1

                                    val weight =
                                         array.getInt(intAttrIndex, 400)
                                    var attrIndex =
                                        if (array.hasValue(6)) 6 else 2

                                    val italic =
                                        (1 == array.getInt(attrIndex, 0))
                                    intAttrIndex =
                                        if (array.hasValue(9)) 9 else 3

                                    attrIndex =
                                        if (array.hasValue(7)) 7 else 4
                                    val filename = array.getString(attrIndex)
                                    val ttcIndex: Int =
                                        array.getInt(intAttrIndex, 0)
                                    val fontIndex =
                                        if (array.hasValue(5)) 5 else 0
                                    val resourceId =
                                        array.getResourceId(fontIndex, 0)
                                    val fontName = array.getString(fontIndex)

                                    array.recycle()

                                    // Consumes anything nested inside this font element so the
                                    // outer loop resumes at the next sibling.
                                    while (parser.next() != XmlPullParser.END_TAG) {
                                        skipTag(parser)
                                    }

                                    val fontItem = FontResourcesParserCompat.FontFileResourceEntry(fontName, weight, italic, filename, ttcIndex, resourceId)
                                    fonts.add(
                                        fontItem
                                    )
                                    continue
                                }

                                // Child elements other than font are skipped whole, including
                                // their contents.
                                skipTag(parser)
                            }
                        }

                        // A family with no font children gives null rather than an empty entry.
                        if (fonts.isEmpty()) {
                            return null
                        } else {
                            val fontArray = fonts.toTypedArray()
                            return FontResourcesParserCompat.FontFamilyFilesResourceEntry(fontArray)
                        }
                    }
                }
            }
        }

        // A resource id of 0 or an empty typed array gives an empty list. If the first item has
        // type 1, which is TypedValue.TYPE_REFERENCE, each item names a string array and yields
        // one inner list, and zero ids are skipped. Otherwise the resource itself is read as one
        // string array and gives a single inner list. Strings are decoded with Base64 flag 0, the
        // default.
        @JvmStatic
        fun loadBase64Arrays(
            resources: Resources?,
            resourceId: Int
        ): List<List<ByteArray?>?> {
            if (resourceId == 0) {
                return Collections.emptyList()
            } else {
                val typedArray =
                    resources!!.obtainTypedArray(resourceId)

                try {
                    if (typedArray.length() == 0) {
                        return Collections.emptyList()
                    }

                    val result: ArrayList<List<ByteArray?>> = ArrayList()
                    if (typedArray.getType(0) == 1) {
                        for (i in 0 until typedArray.length()) {
                            val itemResourceId =
                                typedArray.getResourceId(i, 0)
                            if (itemResourceId != 0) {
                                val certs: Array<out String?> = resources.getStringArray(itemResourceId)

                                val base64Array = ArrayList<ByteArray?>()
                                for (cert in certs) {
                                    base64Array.add(
                                        Base64.decode(
                                            cert,
                                            0
                                        )
                                    )
                                }
                                result.add(base64Array)
                            }
                        }
                    } else {
                        val certs: Array<out String> =
                            resources.getStringArray(resourceId)
                        val base64Array = ArrayList<ByteArray?>()
                        for (cert in certs) {
                            base64Array.add(
                                Base64.decode(
                                    cert,
                                    0
                                )
                            )
                        }
                        result.add(base64Array)
                    }

                    return result
                } finally {
                    // Runs on every path, including the early empty return and a decode failure.
                    typedArray.recycle()
                }
            }
        }

        // Stores the owner as a view tag under the saved-state owner id; passing null clears it.
        @JvmStatic
        fun setSavedStateOwner(
            view: View,
            savedStateRegistryOwner: androidx.savedstate.SavedStateRegistryOwner?
        ) {
            view.setTag(
                R.id.view_tree_saved_state_registry_owner,
                savedStateRegistryOwner
            )
        }

        @JvmStatic
        fun setDrawableTint(drawable: Drawable, color: Int) {
            DrawableCompat.setTint(drawable, color)
        }

        @JvmStatic
        fun tintCheckBox(checkBox: CheckBox, color: Int) {
            // The theme counts as dark when the primary text color is not dark. Disabled boxes
            // then use white, or black on a light theme, at 30% alpha.
            val colorNormal: Int = DialogUtils.resolveColor(checkBox.context, android.R.attr.textColorPrimary, 0)
            val isDarkTheme: Boolean = !DialogUtils.isColorDark(colorNormal)
            val colorDisabled: Int =
                DialogUtils.adjustAlpha(if (isDarkTheme) Color.WHITE else Color.BLACK, 0.3f)
            // ColorStateList takes the first state set that matches. Enabled unchecked uses
            // colorControlNormal, enabled checked uses color, and both disabled states share
            // colorDisabled.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_enabled, -android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked)
            )
            val stateColors = intArrayOf(
                DialogUtils.resolveColor(checkBox.context, R.attr.colorControlNormal, 0),
                color,
                colorDisabled,
                colorDisabled
            )
            val colorStateList = ColorStateList(states, stateColors)
            checkBox.buttonTintList = colorStateList
        }

        @JvmStatic
        fun tintEditText(editText: EditText, color: Int) {
            val context = editText.context
            // Disabled fields, and fields that are neither pressed nor focused, get
            // colorControlNormal. The final empty state set matches everything else, so focused or
            // pressed fields get color.
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(-android.R.attr.state_pressed, -android.R.attr.state_focused),
                    IntArray(0)
                ),
                intArrayOf(
                    DialogUtils.resolveColor(context, R.attr.colorControlNormal, 0), DialogUtils.resolveColor(context, R.attr.colorControlNormal, 0), color)
            )
            if (editText is androidx.appcompat.widget.AppCompatEditText) {
                editText.setSupportBackgroundTintList(colorStateList)
            } else {
                editText.backgroundTintList = colorStateList
            }

            // Replaces the editor's two cursor drawables through reflection on TextView's private
            // fields, each a fresh copy tinted with SRC_IN. Any exception here is only printed,
            // and the background tint set above stays in place.
            try {
                val cursorField =
                    TextView::class.java.getDeclaredField("mCursorDrawableRes")
                cursorField.isAccessible = true
                val mCursorDrawableRes = cursorField.getInt(editText)
                val editorField =
                    TextView::class.java.getDeclaredField("mEditor")
                editorField.isAccessible = true
                val editor = editorField[editText]
                val cursorDrawableField =
                    editor.javaClass.getDeclaredField("mCursorDrawable")
                cursorDrawableField.isAccessible = true
                val drawables = arrayOfNulls<Drawable>(2)
                drawables[0] =
                    ColorUtils.getDrawable(editText.context, mCursorDrawableRes)
                drawables[1] =
                    ColorUtils.getDrawable(editText.context, mCursorDrawableRes)
                drawables[0]!!.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                drawables[1]!!.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                cursorDrawableField[editor] = drawables
            } catch (e: NoSuchFieldException) {
                e.message
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun setDrawableTintList(drawable: Drawable, tint: ColorStateList?) {
            DrawableCompat.setTintList(drawable, tint)
        }

        @JvmStatic
        fun setDrawableTintMode(drawable: Drawable, tintMode: PorterDuff.Mode?) {
            DrawableCompat.setTintMode(drawable, tintMode)
        }

        // Skips the current element including all nested elements
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun skipTag(parser: XmlResourceParser) {
            // Must start with the parser on a start tag. Each nested start raises the depth and
            // each end lowers it, so the loop stops right after the matching end tag. For example,
            // from <a>, the events <b>, </b>, </a> take depth 1 to 2 to 1 to 0.
            var depth = 1

            while (depth > 0) {
                when (parser.next()) {
                    XmlPullParser.START_TAG -> ++depth
                    XmlPullParser.END_TAG -> --depth
                }
            }
        }

        @JvmStatic
        fun unmodifiableListCopy(list: List<Any?>): List<Any?> {
            val size = list.size
            return when (size) {
                0 -> {
                    emptyList<Any?>()
                }
                1 -> {
                    Collections.singletonList(
                        list.first()
                    )
                }
                else -> {
                    Collections.unmodifiableList(ArrayList(list))
                }
            }
        }

        @JvmStatic
        fun unmodifiableMapCopy(map: Map<Any?, Any?>): Map<Any?, Any?> {
            val size = map.size

            return when (size) {
                0 -> {
                    emptyMap<Any?, Any?>()
                }
                1 -> {
                    val it = map.entries.first()
                    Collections.singletonMap(it.key, it.value)
                }
                else -> {
                    Collections.unmodifiableMap(LinkedHashMap(map))
                }
            }
        }

        @JvmStatic
        fun describeJsonToken(b: Byte): String {
            return if (b.toInt() == 1) {
                "quotation mark '\"'"
            } else {
                if (b.toInt() == 2) {
                    return "string escape sequence '\\'"
                } else if (b.toInt() == 4) {

                    return "comma ','"
                } else if (b.toInt() == 5) {

                    return "colon ':'"
                } else if (b.toInt() == 6) {

                    return "start of the object '{'"
                } else if (b.toInt() == 7) {

                    return "end of the object '}'"
                } else if (b.toInt() == 8) {

                    return "start of the array '['"
                } else if (b.toInt() == 9) {

                    return "end of the array ']'"
                } else if (b.toInt() == 10) {

                    return "end of the input"
                } else if (b.toInt() == Byte.MAX_VALUE.toInt()) {

                    return "invalid token"
                } else {

                    "valid token"
                }
            }
        }
    }
}
