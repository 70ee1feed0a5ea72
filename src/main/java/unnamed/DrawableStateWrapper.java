/*
 * Drawable.ConstantState with two behaviours selected by kind. With kind 0, wrapped is another
 * ConstantState: each newDrawable variant creates a ListenerSource, fills its drawable from the
 * wrapped state, and attaches the wrapper's callback to that inner drawable. canApplyTheme and
 * getChangingConfigurations are then forwarded to the wrapped state. With any other kind,
 * newDrawable returns a GifDrawableResource tied to this state, and the theme-related queries fall
 * back to the platform defaults.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableStateWrapper extends Drawable.ConstantState
{
    public final int kind;
    /**
     * Interpreted only when kind is 0, where it must be a Drawable.ConstantState. For other kinds
     * it is stored but never read in this class.
     */
    public final Object wrapped;

    @Override public final Drawable newDrawable
    (
        final Resources resources
    )
    {
        switch(this.kind)
        {
            default:
                return new GifDrawableResource(this);

            case 0:
                // The inner drawable is created first and then given the wrapper's callback, so
                // invalidation requests from the inner drawable reach the wrapper.
                final ListenerSource wrapper = new ListenerSource(null);
                (wrapper.drawable = ((Drawable.ConstantState) this.wrapped).newDrawable(resources)).setCallback
                (
                    wrapper.callback
                );
                return wrapper;
        }
    }

    @Override public Drawable newDrawable
    (
        final Resources resources,
        final Resources.Theme theme
    )
    {
        switch(this.kind)
        {
            default:
                // For non-zero kinds the themed variant defers to the platform implementation,
                // which delegates to the one-argument newDrawable. That ends in a
                // GifDrawableResource.
                return super.newDrawable(resources, theme);

            case 0:
                final ListenerSource wrapper = new ListenerSource(null);
                (wrapper.drawable = ((Drawable.ConstantState) this.wrapped).newDrawable
                (
                    resources,
                    theme
                )).setCallback(wrapper.callback);
                return wrapper;
        }
    }

    public DrawableStateWrapper
    (
        final Object p1,
        final int kind
    )
    {
        super();
        this.kind = kind;
        this.wrapped = p1;
    }

    @Override public boolean canApplyTheme()
    {
        switch(this.kind)
        {
            default:
                // Non-zero kinds report the platform default rather than anything about wrapped.
                return super.canApplyTheme();

            case 0:
                return ((Drawable.ConstantState) this.wrapped).canApplyTheme();
        }
    }

    @Override public final int getChangingConfigurations()
    {
        switch(this.kind)
        {
            default:
                // Non-zero kinds declare no configuration changes.
                return 0;

            case 0:
                return ((Drawable.ConstantState) this.wrapped).getChangingConfigurations();
        }
    }

    @Override public final Drawable newDrawable()
    {
        final int kind = this.kind;
        final Object wrapped = this.wrapped;
        switch(kind)
        {
            default:
                return new GifDrawableResource(this);

            case 0:
                final ListenerSource wrapper = new ListenerSource(null);
                (wrapper.drawable = ((Drawable.ConstantState) wrapped).newDrawable()).setCallback
                (
                    wrapper.callback
                );
                return wrapper;
        }
    }
}
