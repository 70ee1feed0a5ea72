/*
 * View binding for a list item laid out in a LinearLayout. It keeps direct references to the
 * item's three FrameLayouts, circular avatar, two icons, three texts and two divider views, so
 * callers can reach them without repeated lookups. getRoot returns the LinearLayout, which is the
 * view to attach or recycle.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellezo.app.customview.CircleImageView;

public final class ListItemBinding implements ViewBinding {

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final FrameLayout container1;

    @NonNull
    public final FrameLayout container2;

    @NonNull
    public final FrameLayout container3;
    @NonNull
    public final TextView detail;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;


    public ListItemBinding(@NonNull LinearLayout root, @NonNull FrameLayout container1, @NonNull FrameLayout container2,
                            @NonNull FrameLayout container3, @NonNull CircleImageView avatar, @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull TextView title,
                            @NonNull TextView subtitle, @NonNull TextView detail, @NonNull View divider1, @NonNull View divider2) {
        this.root = root;
        this.container1 = container1;
        this.container2 = container2;
        this.container3 = container3;
        this.avatar = avatar;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Satisfies ViewBinding. The root contains all the other referenced views.
        return root;
    }
}
