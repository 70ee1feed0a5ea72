/*
 * Page listener for an inbox carousel: when a page is selected it hands the position, model,
 * indicator views and callback to a ChildLayoutRunnable posted on the view pager.
 */
package unnamed;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.bellezo.app.framework.CTInBoxModel;

public final class InboxPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final InboxMessageViewHolder owner;
    public final CTInBoxModel inboxModel;
    public final ImageView[] indicators;
    public final CallbackHolder3 callback;

    public InboxPageChangeListener(InboxMessageViewHolder inboxMessageViewHolder, CTInBoxModel cTInBoxModel, ImageView[] imageViewArr, CallbackHolder3 callback) {
        this.owner = inboxMessageViewHolder;
        this.inboxModel = cTInBoxModel;
        this.indicators = imageViewArr;
        this.callback = callback;
    }

    @Override
    public final void onPageSelected(int position) {
        InboxMessageViewHolder inboxMessageViewHolder = this.owner;
        // The owner's binding must be a CellInboxCarouselOnlyBinding, or this cast throws.
        CellInboxCarouselOnlyBinding cellInboxCarouselOnlyBinding = (CellInboxCarouselOnlyBinding) inboxMessageViewHolder.binding;
        // Posting defers the work to a later turn of the UI thread's queue instead of running it
        // inside the page-change callback.
        cellInboxCarouselOnlyBinding.viewPager.post(new ChildLayoutRunnable(position, this.inboxModel, this.indicators, cellInboxCarouselOnlyBinding, this.callback));
    }
}
