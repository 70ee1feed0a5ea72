/*
 * A comparator whose constructor value picks one of many comparison rules. Each rule casts both
 * arguments to the type it expects: class names, scope URIs, strings, view positions, message
 * times, report dates, array fields, or Long for any value not listed. A mismatched type throws
 * ClassCastException, and rules that do not handle null throw on null input. DEFAULT uses rule 0,
 * which orders Scope objects by URI the same way rule 23 does.
 */
package unnamed

import com.google.android.gms.common.api.Scope
import android.os.Message
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects
import com.bellezo.app.framework.insights.TripDailyReportsInsightModel
import com.bellezo.app.framework.insights.TripMonthlyReportsInsightModel
import com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel

class SortComparator(val size: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun compare(a: Any?, b: Any?): Int {
        when (size) {
            24 -> {
                // Orders by canonical class name; the !! operators throw for null items and for
                // classes with no canonical name, such as anonymous or local classes.
                return a!!::class.java.canonicalName!!.compareTo((b!!::class.java.canonicalName!!))
            }

            23 -> {
                val scope = a as Scope
                val scope1 = b as Scope
                return scope.scopeUri.compareTo(scope1.scopeUri)
            }

            22 -> {
                val string = a as String
                val string1 = b as String
                val minLength: Int = Math.min(string.length, string1.length)
                // characters before index 4 are not compared
                var i = 4
                // Only indices from 4 up to the shorter length are compared, so "abcdX" vs "zzzzY"
                // gives -1 from X < Y, whatever the first four characters are.
                while (i < minLength) {
                    val cA: Char = string.get(i)
                    val cB: Char = string1.get(i)
                    if (cA != cB) {
                        return if (cA < cB) -1 else 1
                    }
                    i++
                }
                val length = string.length
                val length1 = string1.length
                if (length == length1) {
                    return 0
                }
                // If the compared range ties, the shorter string comes first; "abcd" vs "zzzzz"
                // compares no characters and gives -1 from 4 < 5.
                return if (length < length1) -1 else 1
            }

            21 -> {
                return (a as String).compareTo(b as String)
            }

            18 -> {
                val view = a as View
                val view1 = b as View
                // Ascending by top edge, so views higher on screen come first.
                return view.top - view1.top
            }

            17 -> {
                // Messages due earlier, by their when time, come first.
                return compareValues((a as Message).getWhen(), (b as Message).getWhen())
            }

            // both items sort on the same constant key
            16 -> {
                return compareValues(0, 0)
            }

            // both items sort on the same constant key
            15 -> {
                return compareValues(2, 2)
            }

            13 -> {
                // Natural ordering, which needs a to be a Comparable that accepts b's type.
                return (a as Comparable<Any>).compareTo(b as Comparable<Any>)
            }

            12 -> {
                // Rules 12, 11 and 10 order report models ascending by start date or trip date,
                // and compareValues puts null dates before any date.
                return compareValues(
                    (a as TripWeeklyReportsInsightModel).startDate,
                    (b as TripWeeklyReportsInsightModel).startDate
                )
            }

            11 -> {
                return compareValues(
                    (a as TripMonthlyReportsInsightModel).startDate,
                    (b as TripMonthlyReportsInsightModel).startDate
                )
            }

            10 -> {
                return compareValues(
                    (a as TripDailyReportsInsightModel).tripDate,
                    (b as TripDailyReportsInsightModel).tripDate
                )
            }

            7 -> {
                val isYou = (a as String?) == "You"
                // Rules 7 and 6 put the string "You" before every other value, including null; all
                // other values tie, so a stable sort keeps their relative order.
                return compareValues(if (isYou) 0 else 1, if ((b as String?) == "You") 0 else 1)
            }

            6 -> {
                val isYou = (a as String?) == "You"
                return compareValues(if (isYou) 0 else 1, if ((b as String?) == "You") 0 else 1)
            }

            4 -> {
                val view = a as View
                val view1 = b as View
                val z = ViewCompat.getZ(view)
                val z1 = ViewCompat.getZ(view1)
                // Descending by Z, so the higher view comes first; a NaN Z is neither greater nor
                // less, which gives 0.
                return if (z > z1) -1 else if (z < z1) 1 else 0
            }

            3 -> {
                // Null comes before any string and two nulls are equal; otherwise natural order
                // applies, so (null, "a") gives -1 and ("a", null) gives 1.
                val str = a as String?
                val str1 = b as String?
                if (Objects.equals(str, str1)) {
                    return 0
                } else if (str != null) {
                    return if (str1 == null) {
                        1
                    } else {
                        str.compareTo(str1)
                    }
                } else {
                    return -1
                }
            }

            2 -> {
                // Shorter arrays come first, and arrays of equal length tie whatever their
                // contents.
                return (a as ByteArray).size - (b as ByteArray).size
            }

            1 -> {
                // Ascending by first element; an empty array throws
                // ArrayIndexOutOfBoundsException.
                return (a as IntArray)[0] - (b as IntArray)[0]
            }

            0 -> {
                val scope = a as Scope
                val scope1 = b as Scope
                return scope.scopeUri.compareTo(scope1.scopeUri)
            }

            else -> {
                // Any rule not listed, such as 5, 14 or 25, compares the arguments as Long, and a
                // null argument throws.
                return java.lang.Long.compare(a as Long, b as Long)
            }
        }
    }

    public companion object {
        @JvmField
        public val DEFAULT: SortComparator = SortComparator(0)
    }
}
