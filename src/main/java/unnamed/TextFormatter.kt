package unnamed

import android.widget.TextView

/**
 * String helpers for labels and file names: concat joins two parts as written, textOf reads the
 * text a view holds.
 */
object TextFormatter {

    @JvmStatic
    fun concat(first: String?, second: String?): String = "$first$second"

    @JvmStatic
    fun textOf(view: TextView): String = view.text.toString()
}
