// Stand-in for the paywall SDK's view and date helpers (io.fenteno.views top-level functions).
@file:JvmName("PLYViewExtensions")
package io.fenteno.views

import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import io.fenteno.views.presentation.containers.CarouselView
import io.fenteno.views.presentation.containers.HStackView
import io.fenteno.views.presentation.containers.ScrollContainerView
import io.fenteno.views.presentation.containers.StackView
import io.fenteno.views.presentation.containers.VStackView
import io.fenteno.views.presentation.models.Button
import io.fenteno.views.presentation.models.Carousel
import io.fenteno.views.presentation.models.Component
import io.fenteno.views.presentation.children.LottieView
import io.fenteno.views.presentation.models.Image
import io.fenteno.views.presentation.models.Lottie
import io.fenteno.views.presentation.models.ScrollContainer
import io.fenteno.views.presentation.models.Stack
import io.fenteno.views.presentation.models.Text
import io.fenteno.views.presentation.views.ComponentView
import io.fenteno.views.presentation.views.FentenoView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

private fun utcFormat() = SimpleDateFormat(DATE_FORMAT, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

/** Now, as the ISO-8601 UTC text the SDK stores. */
fun getCurrentDate(): String = utcFormat().format(Date())

val currentDate: Date
    get() = Date()

/** Parses an ISO-8601 date (with or without milliseconds); null if it is not one. */
fun String.toDate(): Date? {
    val formats = listOf(DATE_FORMAT, "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd")
    for (format in formats) {
        try {
            return SimpleDateFormat(format, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this)
        } catch (e: Exception) {
            // try the next format
        }
    }
    return null
}

/** Density-independent pixels to pixels. */
fun px(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

@JvmName("pxOf")
fun Float.px(): Float = px(this)

fun isRightToLeft(): Boolean =
    TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL

/** A dimension of the presentation ("120", "50%" of [targetDimension]) in pixels; 0 when none is set. */
fun getProperDimensions(view: View, dimension: String?, targetDimension: Int): Int {
    if (dimension.isNullOrBlank()) return 0
    if (dimension.endsWith("%")) {
        val percent = dimension.dropLast(1).toFloatOrNull() ?: return 0
        return (targetDimension * percent / 100f).roundToInt()
    }
    return dimension.toFloatOrNull()?.let { px(it).roundToInt() } ?: 0
}

/** The layout width for [width] ("fill", "auto", dp or percent of the parent); [default] when none is set. */
fun View.computeWidth(width: String?, default: Int = ViewGroup.LayoutParams.WRAP_CONTENT): Int =
    computeDimension(width, default, (parent as? View)?.measuredWidth ?: 0)

/** The layout height for [height] ("fill", "auto", dp or percent of the parent); [default] when none is set. */
fun View.computeHeight(height: String?, default: Int = ViewGroup.LayoutParams.WRAP_CONTENT): Int =
    computeDimension(height, default, (parent as? View)?.measuredHeight ?: 0)

private fun View.computeDimension(value: String?, default: Int, parentSize: Int): Int = when {
    value.isNullOrBlank() -> default
    value == "fill" || value == "100%" -> ViewGroup.LayoutParams.MATCH_PARENT
    value == "auto" -> ViewGroup.LayoutParams.WRAP_CONTENT
    else -> getProperDimensions(this, value, parentSize).takeIf { it > 0 } ?: default
}

/** Builds and sets up the view of [component] inside [parent]. */
fun getComponentView(parent: ViewGroup, component: Component): FentenoView<*>? {
    val view: FentenoView<*> = when (component) {
        is Stack -> when (component.axis) {
            "horizontal" -> HStackView(parent.context, component)
            "z" -> StackView(parent.context, component)
            else -> VStackView(parent.context, component)
        }
        is Carousel -> CarouselView(parent.context, component)
        is Image -> io.fenteno.views.presentation.children.ImageView(parent.context, component)
        is Lottie -> LottieView(parent.context, component)
        is ScrollContainer -> ScrollContainerView(parent.context, component)
        is Text -> ComponentView(parent.context, component, android.widget.TextView(parent.context))
        is Button -> ComponentView(parent.context, component, android.widget.Button(parent.context))
        else -> ComponentView(parent.context, component, View(parent.context))
    }
    view.setup(parent)
    return view
}

@JvmName("getComponentViewIn")
fun ViewGroup.getComponentView(component: Component): FentenoView<*>? = getComponentView(this, component)
