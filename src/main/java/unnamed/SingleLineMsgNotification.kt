/*
 * Fills notification RemoteViews from a NotificationRenderer; each constructor picks a layout and
 * decides which parts to set. The context-and-renderer constructor uses the fixed small
 * single-line layout. The three-argument layout constructor adds an HTML summary and an optional
 * big image. The constructor that takes an Integer sets up a count-down chronometer. The
 * constructor ending in a second Int only calls the base constructor and sets no content.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.text.Html
import android.view.View
import android.widget.RemoteViews
import com.bellezo.app.R

open class SingleLineMsgNotification : BaseNotificationView {

    constructor(
        context: Context,
        renderer: NotificationRenderer
    ) : super(R.layout.content_view_small_single_line_msg, renderer, context) {
        setupBasicViews()
        setTitle(renderer.title)
        setMessage(renderer.message)
        setBackgroundColor(renderer.backgroundColor)
        setTitleColor(renderer.titleColor)
        setMessageColor(renderer.messageColor)
        setupIcons()
        setLargeIcon(renderer.largeIcon)
    }

    constructor(
        i: Int,
        renderer: NotificationRenderer?,
        context: Context?,
        i1: Int
    ) : super(i, renderer, context)

    constructor(
        i: Int,
        renderer: NotificationRenderer,
        context: Context
    ) : super(i, renderer, context) {
        setupBasicViews()
        setTitle(renderer.title)
        setMessage(renderer.message)
        // This layout sets the expanded background rather than the plain one.
        this.setExpandedBackgroundColor(renderer.backgroundColor)
        setTitleColor(renderer.titleColor)
        setMessageColor(renderer.messageColor)

        val summary: String? = renderer.messageSummary
        // A non-empty summary replaces the text of R.id.msg and is parsed as HTML in legacy mode.
        if (summary != null && summary.length > 0) {
            this.remoteView.setTextViewText(R.id.msg, Html.fromHtml(summary, Html.FROM_HTML_MODE_LEGACY))
        }

        setupIcons()

        var bigImage: String? = renderer.bigImageUrl
        val remoteViews = this.remoteView as RemoteViews
        if (bigImage != null && bigImage.length > 0) {
            BundleUtil.loadImage(R.id.big_image, bigImage, remoteViews, context)
            // If imageFallback is set after loading, the big image view is hidden rather than left
            // empty.
            if (BundleUtil.imageFallback) {
                remoteViews.setViewVisibility(R.id.big_image, View.GONE)
            }
        } else {
            remoteViews.setViewVisibility(R.id.big_image, View.GONE)
        }

        setLargeIcon(renderer.largeIcon)
    }

    constructor(
        context: Context,
        integer: Int?,
        renderer: NotificationRenderer,
        i: Int
    ) : super(i, renderer, context) {
        setupBasicViews()
        setTitle(renderer.title)
        setMessage(renderer.message)
        setBackgroundColor(renderer.backgroundColor)

        var color: String? = renderer.backgroundColor
        // The chronometer background follows the notification background, with "#FFFFFF" passed to
        // parseColor.
        if (color != null && color.length > 0) {
            this.remoteView.setInt(
                R.id.chronometer,
                "setBackgroundColor",
                BundleUtil.parseColor(color, "#FFFFFF")
            )
        }

        setTitleColor(renderer.titleColor)

        color = renderer.chronometerColor
        var titleColor: String? = renderer.titleColor
        var remoteViews: RemoteViews = this.remoteView as RemoteViews
        // The chronometer text uses chronometerColor first and falls back to titleColor; if both
        // are empty, its color is left unchanged.
        if (color != null && color.length > 0) {
            remoteViews.setTextColor(R.id.chronometer, BundleUtil.parseColor(color, "#000000"))
        } else if (titleColor != null && titleColor.length > 0) {
            remoteViews.setTextColor(R.id.chronometer, BundleUtil.parseColor(titleColor, "#000000"))
        }

        setMessageColor(renderer.messageColor)
        remoteViews = this.remoteView as RemoteViews
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The base is elapsedRealtime plus integer milliseconds, and count-down mode shows the
        // time left until that base. For example, 60000 starts at 01:00 and counts down. A null
        // integer throws at the !!.
        remoteViews.setChronometer(
            R.id.chronometer,
            elapsedRealtime + integer!!, null as String?, true
        )

        this.remoteView.setChronometerCountDown(R.id.chronometer, true)
        setupIcons()
    }
}
