/*
 * Builds filtered set views and null-checked set pairs. wrapSetWithFilter picks a sorted or a
 * plain view from the runtime type of the input. When the input is already a filtered view, it
 * joins the two predicates over the underlying set, so filters do not nest. createSetPair rejects
 * a null half before building the pair.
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
 * Guava's set helpers (filtered set view, immutable set pair), moved out of CommonUtils here; the
 * library's own copy runs inside the Guava jar.
 */
object GuavaSetHelpers {
    @JvmStatic
    fun wrapSetWithFilter(
        set: Set<*>,
        predicate: ElementPredicate<*>
    ): FilteredSortedSet<*> {
        // Sorted inputs get a FilteredSortedSetView so their ordering is kept; any other set gets
        // a plain FilteredSortedSet.
        return if (set is SortedSet<*>) {
            if (set is FilteredSortedSet<*>) {
                val filtered = set as FilteredSortedSet<*>
                // Filtering a filtered view again joins the predicates instead of stacking views.
                // For example, wrapping a set s filtered by p1 with p2 gives one view over s that
                // tests p1 and then p2, and Guava's and() stops at the first false.
                val combined = com.google.common.base.Predicates.and(filtered.predicate, predicate)
                val unfiltered =
                    filtered.set as SortedSet<*>
                FilteredSortedSetView(unfiltered, combined)
            } else {
                // requireNonNull makes a null here fail at once with NullPointerException rather
                // than later inside the view.
                FilteredSortedSetView(
                    Objects.requireNonNull(
                        set as SortedSet<*>
                    ), predicate
                )
            }
        } else {
            if (set !is FilteredSortedSet<*>) {
                return FilteredSortedSet(set, predicate)
            }

            // Same predicate merge as the sorted branch, for unsorted filtered views: the new view
            // wraps the inner set, not the filtered one.
            val filtered = set as FilteredSortedSet<*>
            val combined = com.google.common.base.Predicates.and(filtered.predicate, predicate)
            val unfiltered =
                filtered.set as Set<*>
            FilteredSortedSet(unfiltered, combined)
        }
    }

    @JvmStatic
    fun createSetPair(set1: ImmutableSet<*>, set2: ImmutableSet<*>): SetPair {
        // Both halves are checked by name before construction, so a null half fails here and not
        // when the pair is used.
        NullChecks.checkNotNull(set1, "set1")
        NullChecks.checkNotNull(set2, "set2")
        return SetPair(set1, set2, 1)
    }
}
