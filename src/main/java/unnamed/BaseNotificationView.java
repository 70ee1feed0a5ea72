/*
 * Builds the RemoteViews for a custom notification from the given layout id, then fills in the app
 * name, small icon, title, message, colours and large icon. Every text and colour setter ignores
 * null or empty input and keeps the layout's own value. A colour string that Color.parseColor
 * rejects falls back to white for the background and black for text. The renderer is stored, but
 * these methods do not use it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.RemoteViews;

import com.bellezo.app.R;

/**
 * The remote views of a templated notification: the layout is filled from the renderer's texts
 * and colours by the setters below.
 */
public class BaseNotificationView {
    public final Context context;
    public final NotificationRenderer renderer;
    public final RemoteViews remoteView;

    public BaseNotificationView(int layoutId, NotificationRenderer renderer, Context context) {
        this.context = context;
        this.renderer = renderer;
        // Views are addressed by id, so the layout must contain each id that a called setter
        // writes to.
        this.remoteView = new RemoteViews(context.getPackageName(), layoutId);
    }

    public void setupBasicViews() {
        remoteView.setTextViewText(R.id.app_name, context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public void setupIcons() {
        remoteView.setImageViewResource(R.id.small_icon, context.getApplicationInfo().icon);
    }

    public void setTitle(String title) {
        if (title != null && title.length() > 0) {
            // The title and message are parsed as legacy HTML, so tags such as bold render as
            // styling in the notification.
            remoteView.setTextViewText(R.id.title, Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
        }
    }

    public void setMessage(String message) {
        if (message != null && message.length() > 0) {
            remoteView.setTextViewText(R.id.msg, Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        }
    }

    public void setBackgroundColor(String color) {
        if (color != null && color.length() > 0) {
            remoteView.setInt(R.id.content_view_small, "setBackgroundColor", parseColor(color, "#FFFFFF"));
        }
    }

    public void setExpandedBackgroundColor(String color) {
        // The expanded background writes to the same view id, content_view_small, as
        // setBackgroundColor.
        setBackgroundColor(color);
    }

    public void setTitleColor(String color) {
        if (color != null && color.length() > 0) {
            remoteView.setTextColor(R.id.title, parseColor(color, "#000000"));
        }
    }

    public void setMessageColor(String color) {
        if (color != null && color.length() > 0) {
            remoteView.setTextColor(R.id.msg, parseColor(color, "#000000"));
        }
    }

    public void setLargeIcon(String url) {
        if (url != null && url.length() > 0) {
            BundleUtil.loadImage(R.id.large_icon, url, remoteView, context);
        } else {
            // A null or empty url hides the large icon view instead of leaving it empty.
            remoteView.setViewVisibility(R.id.large_icon, View.GONE);
        }
    }

    /**
     * For example, "#FF0000" parses directly, while "#12" throws IllegalArgumentException and
     * returns the fallback. The fallback strings are always valid.
     */
    private static int parseColor(String color, String fallback) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.parseColor(fallback);
        }
    }
}
