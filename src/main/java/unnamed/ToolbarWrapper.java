/*
 * Adapts an appcompat Toolbar to the ToolbarDecor contract. It keeps its own copies of the title,
 * subtitle, icon, logo, navigation icon, custom view and navigation description, and pushes them
 * into the toolbar according to a displayOptions bit mask. Bit 4 shows the navigation icon, bit 8
 * the title and subtitle, and bit 16 the custom view; bits 1 and 2 choose the logo. The
 * constructor seeds the fields from the toolbar and, when defaultLogo is true, from the action bar
 * style attributes. setDisplayOptions then applies only the bits that changed, calling updateLogo
 * and updateNavigationContentDescription for those parts.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import com.bellezo.app.R;

public final class ToolbarWrapper implements ToolbarDecor {
    public final Toolbar toolbar;
    public CharSequence title;
    public Window.Callback callback;
    public boolean titleSet;
    public CharSequence subtitle;
    public Drawable icon;
    public Drawable logo;
    public View customView;
    /**
     * Bit mask read by setDisplayOptions, updateLogo and updateNavigationContentDescription. It
     * starts at 0, so nothing guarded by a bit is shown before the first setDisplayOptions call or
     * the else-branch assignment.
     */
    public int displayOptions;
    public Drawable navigationIcon;
    /**
     * Shown whenever bit 4 is on and navigationIcon is null.
     */
    public Drawable defaultNavigationIcon;
    public boolean menuPrepared;
    /**
     * Resource fallback for the navigation description. Because it starts at 0, the constructor's
     * check against the up-description id takes its branch for any nonzero id.
     */
    public int navigationDescriptionResId;
    public CharSequence navigationDescription;
    public MenuPresenter menuPresenter;

    public ToolbarWrapper(Toolbar toolbar, boolean defaultLogo) {
        this.navigationDescriptionResId = 0;
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        this.titleSet = this.title != null;
        this.navigationIcon = toolbar.getNavigationIcon();

        int[] attrs = ActionBarStyleable.attrs;
        // Styled attributes of actionBarStyle; they are recycled once, after both branches.
        AddressFormatter attributes = AddressFormatter.obtain(toolbar.getContext(), null, attrs, R.attr.actionBarStyle, 0);

        // Read in both branches; the else branch may replace it with the toolbar's current
        // navigation icon.
        this.defaultNavigationIcon = attributes.getDrawable(15);
        if (defaultLogo) {
            TypedArray typedArray = (TypedArray) attributes.wrapped;
            CharSequence text = typedArray.getText(27);
            if (!TextUtils.isEmpty(text)) {
                this.titleSet = true;
                this.title = text;
                // displayOptions is still 0 at this point, so this guard and the ones like it
                // below do not fire. The saved title and subtitle reach the toolbar when
                // setDisplayOptions runs further down.
                if ((this.displayOptions & 8) != 0) {
                    toolbar.setTitle(text);
                    if (this.titleSet) {
                        ViewCompatHelper.setPaneTitle(toolbar.getRootView(), text);
                    }
                }
            }
            CharSequence subtitleText = typedArray.getText(25);
            if (!TextUtils.isEmpty(subtitleText)) {
                this.subtitle = subtitleText;
                if ((this.displayOptions & 8) != 0) {
                    toolbar.setSubtitle(subtitleText);
                }
            }
            Drawable logoDrawable = attributes.getDrawable(20);
            if (logoDrawable != null) {
                this.logo = logoDrawable;
                updateLogo();
            }
            Drawable iconDrawable = attributes.getDrawable(17);
            if (iconDrawable != null) {
                this.icon = iconDrawable;
                updateLogo();
            }
            // A navigation icon already on the toolbar wins over the styled default. Bit 4 is
            // still clear here, so the toolbar's icon is set to null until setDisplayOptions
            // restores it.
            if (this.navigationIcon == null) {
                Drawable drawable = this.defaultNavigationIcon;
                if (drawable != null) {
                    this.navigationIcon = drawable;
                    if ((this.displayOptions & 4) != 0) {
                        toolbar.setNavigationIcon(drawable);
                    } else {
                        toolbar.setNavigationIcon(null);
                    }
                }
            }
            // Applying the styled options against the old value 0 makes every set bit count as
            // changed. For example, a styled value of 10 (8|2) pushes the title, subtitle and logo
            // in one call.
            setDisplayOptions(typedArray.getInt(10, 0));
            int resourceId = typedArray.getResourceId(9, 0);
            // The custom view is added exactly once: right away when bit 16 is already on, or by
            // the setDisplayOptions call that turns bit 16 on.
            if (resourceId != 0) {
                View view = LayoutInflater.from(toolbar.getContext()).inflate(resourceId, toolbar, false);
                View oldCustomView = this.customView;
                if (oldCustomView != null && (this.displayOptions & 16) != 0) {
                    toolbar.removeView(oldCustomView);
                }
                this.customView = view;
                if (view != null && (this.displayOptions & 16) != 0) {
                    toolbar.addView(view);
                }
                setDisplayOptions(this.displayOptions | 16);
            }
            int layoutDimension = typedArray.getLayoutDimension(13, 0);
            if (layoutDimension > 0) {
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = layoutDimension;
                toolbar.setLayoutParams(layoutParams);
            }
            // Either inset alone is enough; the unset one, read as -1, is clamped to 0.
            int dimensionPixelOffset = typedArray.getDimensionPixelOffset(7, -1);
            int dimensionPixelOffset2 = typedArray.getDimensionPixelOffset(3, -1);
            if (dimensionPixelOffset >= 0 || dimensionPixelOffset2 >= 0) {
                toolbar.ensureContentInsets();
                toolbar.mContentInsets.setRelative(Math.max(dimensionPixelOffset, 0), Math.max(dimensionPixelOffset2, 0));
            }
            int resourceId2 = typedArray.getResourceId(28, 0);
            if (resourceId2 != 0) {
                Context context = toolbar.getContext();
                toolbar.mTitleTextAppearance = resourceId2;
                AppTextView titleTextView = toolbar.mTitleTextView;
                if (titleTextView != null) {
                    titleTextView.setTextAppearance(context, resourceId2);
                }
            }
            int resourceId3 = typedArray.getResourceId(26, 0);
            if (resourceId3 != 0) {
                Context context2 = toolbar.getContext();
                toolbar.mSubtitleTextAppearance = resourceId3;
                AppTextView subtitleTextView = toolbar.mSubtitleTextView;
                if (subtitleTextView != null) {
                    subtitleTextView.setTextAppearance(context2, resourceId3);
                }
            }
            int resourceId4 = typedArray.getResourceId(22, 0);
            if (resourceId4 != 0) {
                toolbar.setPopupTheme(resourceId4);
            }
        } else {
            // Without styled attributes the mask is 1|2|8 = 11, or 15 with bit 4 added when the
            // toolbar already has a navigation icon.
            this.displayOptions = toolbar.getNavigationIcon() != null ? 15 : 11;
            if (toolbar.getNavigationIcon() != null) {
                this.defaultNavigationIcon = toolbar.getNavigationIcon();
            }
        }
        attributes.recycle();
        // The up-description string becomes the navigation description only when the toolbar has
        // none yet.
        if (R.string.abc_action_bar_up_description != this.navigationDescriptionResId) {
            this.navigationDescriptionResId = R.string.abc_action_bar_up_description;
            if (TextUtils.isEmpty(this.toolbar.getNavigationContentDescription())) {
                int resId = this.navigationDescriptionResId;
                this.navigationDescription = resId != 0 ? this.toolbar.getContext().getString(resId) : null;
                updateNavigationContentDescription();
            }
        }
        // Whatever the toolbar now reports replaces the field, including text that was just set
        // above.
        this.navigationDescription = toolbar.getNavigationContentDescription();
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    public final void setDisplayOptions(int options) {
        // XOR isolates the changed bits: an old value of 11 and a new value of 15 give 4, so only
        // the navigation icon and its description are reapplied.
        int changed = options ^ this.displayOptions;
        this.displayOptions = options;
        if (changed != 0) {
            if ((changed & 4) != 0) {
                if ((options & 4) != 0) {
                    updateNavigationContentDescription();
                }
                // When bit 4 is on, shows navigationIcon, or defaultNavigationIcon if it is null;
                // otherwise clears the toolbar's icon.
                if ((this.displayOptions & 4) != 0) {
                    Drawable drawable = this.navigationIcon;
                    if (drawable == null) {
                        drawable = this.defaultNavigationIcon;
                    }
                    this.toolbar.setNavigationIcon(drawable);
                } else {
                    this.toolbar.setNavigationIcon(null);
                }
            }
            // A change to either logo bit reruns updateLogo, which reads both bits.
            if ((changed & 3) != 0) {
                updateLogo();
            }
            if ((changed & 8) != 0) {
                if ((options & 8) != 0) {
                    this.toolbar.setTitle(this.title);
                    this.toolbar.setSubtitle(this.subtitle);
                } else {
                    this.toolbar.setTitle(null);
                    this.toolbar.setSubtitle(null);
                }
            }
            // The custom view is added or removed only when bit 16 changes, so this method never
            // adds it twice.
            if ((changed & 16) != 0) {
                View view = this.customView;
                if (view != null) {
                    if ((options & 16) != 0) {
                        this.toolbar.addView(view);
                    } else {
                        this.toolbar.removeView(view);
                    }
                }
            }
        }
    }

    /**
     * Acts only while bit 4 is on; empty text falls back to navigationDescriptionResId.
     */
    public final void updateNavigationContentDescription() {
        if ((this.displayOptions & 4) != 0) {
            if (TextUtils.isEmpty(this.navigationDescription)) {
                this.toolbar.setNavigationContentDescription(this.navigationDescriptionResId);
            } else {
                this.toolbar.setNavigationContentDescription(this.navigationDescription);
            }
        }
    }

    /**
     * Bit 2 off shows no logo. Bit 2 with bit 1 prefers logo and falls back to icon, and bit 2
     * alone uses icon. Example: options 3 with a null logo shows icon.
     */
    public final void updateLogo() {
        Drawable drawable;
        int options = this.displayOptions;
        if ((options & 2) != 0) {
            drawable = (options & 1) != 0 ? this.logo != null ? this.logo : this.icon : this.icon;
        } else {
            drawable = null;
        }
        this.toolbar.setLogo(drawable);
    }
}
