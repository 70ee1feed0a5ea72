/*
 * Binds an inbox message with several contents to a carousel row: a swipeable pager, one dot per
 * content, a timestamp and an unread indicator. bind lets the base holder bind first, then styles
 * the row from the first content and the message. It then installs a new pager adapter and
 * rebuilds the dots, attaches page and click listeners, and marks the message viewed.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clevertap.android.sdk.inbox.CTCarouselViewPager;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.clevertap.android.sdk.inbox.CTInboxMessageContent;
import com.bellezo.app.R;

import java.util.ArrayList;

public final class CarouselViewHolder extends InboxBaseViewHolder {
    public final RelativeLayout bodyLayout;
    public final CTCarouselViewPager imageCarousel;
    public final LinearLayout dotsLayout;
    public final TextView timestampView;

    public CarouselViewHolder(View view) {
        super(view);
        this.imageCarousel = (CTCarouselViewPager) view.findViewById(R.id.image_carousel_viewpager);
        this.dotsLayout = (LinearLayout) view.findViewById(R.id.sliderDots);
        this.timestampView = (TextView) view.findViewById(R.id.carousel_timestamp);
        this.bodyLayout = (RelativeLayout) view.findViewById(R.id.body_linear_layout);
    }

    @Override
    public final void bind(CTInboxMessage message, InboxListFragment fragment, int i) {
        super.bind(message, fragment, i);
        // Read from the base holder's reference after super.bind; the click listener gets this
        // fragment, while the argument supplies the context.
        InboxListFragment parentFragment = (InboxListFragment) fragmentRef.get();
        Context applicationContext = fragment.getActivity().getApplicationContext();
        ArrayList contents = message.getInboxMessageContents();
        // The first content supplies the timestamp color; a message with no contents throws
        // IndexOutOfBoundsException here.
        CTInboxMessageContent content = (CTInboxMessageContent) contents.get(0);
        this.timestampView.setVisibility(0);
        // 0 and 8 are View.VISIBLE and View.GONE, so the indicator shows only while the message is
        // unread.
        if (message.isRead()) {
            this.statusIndicator.setVisibility(8);
        } else {
            this.statusIndicator.setVisibility(0);
        }
        this.timestampView.setText(InboxBaseViewHolder.formatTimestamp(message.getDate()));
        // Color.parseColor throws IllegalArgumentException when the string is not a valid color.
        this.timestampView.setTextColor(Color.parseColor(content.y));
        this.bodyLayout.setBackgroundColor(Color.parseColor(message.getBgColor()));
        this.imageCarousel.setAdapter(new CarouselPagerAdapter(applicationContext, fragment, message, (LinearLayout.LayoutParams) this.imageCarousel.getLayoutParams(), i));
        int size = contents.size();
        // Holders are reused, so dots left from an earlier message are removed before new ones are
        // added.
        if (this.dotsLayout.getChildCount() > 0) {
            this.dotsLayout.removeAllViews();
        }
        ImageView[] dots = new ImageView[size];
        setupDots(dots, size, applicationContext, this.dotsLayout);
        // Only the first dot starts with the selected drawable; the page listener receives the
        // same array.
        ImageView firstDot = dots[0];
        Resources resources = applicationContext.getResources();
        ThreadLocal threadLocal = FontLoader.threadValues;
        firstDot.setImageDrawable(DrawableLoader.getDrawable(resources, R.drawable.ct_selected_dot, null));
        this.imageCarousel.b(new DotsPageChangeListener(fragment.getActivity().getApplicationContext(), dots));
        this.bodyLayout.setOnClickListener(new CarouselClickListener(i, message, parentFragment, this.imageCarousel));
        markAsViewed(message, i);
    }
}
