/*
 * One-shot global layout listener that sizes an in-app media fragment's layout once it has been
 * measured: portrait for mode 0, landscape otherwise. On tablets it hands off to the fragment's
 * layout methods and picks the full variant when the notification's M flag is set. On other
 * devices it derives one side from the measured other side with a fixed 1.78 ratio and aligns the
 * close button. It then unregisters itself.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.clevertap.android.sdk.customviews.CloseImageView;

public final class InAppLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // 0 sizes the layout in portrait, otherwise in landscape
    public final int mode;
    public final InAppMediaFragment host;
    public final FrameLayout container;
    public final CloseImageView closeButton;

    public InAppLayoutListener(InAppMediaFragment fragment, FrameLayout frameLayout, CloseImageView closeImageView, int i) {
        this.mode = i;
        this.host = fragment;
        this.container = frameLayout;
        this.closeButton = closeImageView;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.mode) {
            case 0:
                InAppMediaFragment fragment = this.host;
                // The cast requires the layout's parent to be a FrameLayout; other parent params
                // throw ClassCastException.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragment.layout.getLayoutParams();
                boolean z = fragment.inAppNotification.M;
                FrameLayout frameLayout = this.container;
                CloseImageView closeImageView = this.closeButton;
                // M is checked only together with isTablet, so on other devices the ratio path
                // runs whatever M holds.
                if (z && fragment.isTablet()) {
                    fragment.layoutPortraitFull(fragment.layout, layoutParams, frameLayout, closeImageView);
                } else if (fragment.isTablet()) {
                    fragment.layoutPortrait(fragment.layout, layoutParams, frameLayout, closeImageView);
                } else {
                    RelativeLayout relativeLayout = fragment.layout;
                    // Height comes from the measured width: a layout 600 px wide becomes
                    // (int)(600*1.78) = 1068 px tall.
                    layoutParams.height = (int) (relativeLayout.getMeasuredWidth() * 1.78f);
                    relativeLayout.setLayoutParams(layoutParams);
                    InAppBaseFragment.alignCloseButton(relativeLayout, closeImageView);
                }
                // Removed after the first callback, so later layout passes, including the one
                // caused by setLayoutParams, don't resize again.
                fragment.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            default:
                InAppMediaFragment fragment2 = this.host;
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) fragment2.layout.getLayoutParams();
                boolean z2 = fragment2.inAppNotification.M;
                FrameLayout frameLayout2 = this.container;
                CloseImageView closeImageView2 = this.closeButton;
                if (z2 && fragment2.isTablet()) {
                    fragment2.layoutLandscapeFull(fragment2.layout, layoutParams2, frameLayout2, closeImageView2);
                } else if (fragment2.isTablet()) {
                    fragment2.layoutLandscape(fragment2.layout, layoutParams2, frameLayout2, closeImageView2);
                } else {
                    RelativeLayout relativeLayout2 = fragment2.layout;
                    // Width comes from the measured height: 500 px tall becomes 890 px wide.
                    // Gravity 1 is Gravity.CENTER_HORIZONTAL, which centres the layout in its
                    // container.
                    layoutParams2.width = (int) (relativeLayout2.getMeasuredHeight() * 1.78f);
                    layoutParams2.gravity = 1;
                    relativeLayout2.setLayoutParams(layoutParams2);
                    InAppBaseFragment.alignCloseButton(relativeLayout2, closeImageView2);
                }
                fragment2.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
        }
    }
}
