/*
 * Accessor for one of four accessibility properties of a View, chosen by kind: 0 is screen-reader
 * focusable, 1 is pane title, 2 is state description, and any other value is accessibility
 * heading. getValue and setValue forward to ViewCompatHelper or ViewCompatHelper2. valuesDiffer
 * decides whether a new value counts as a change: text properties compare by content, and boolean
 * ones treat null as false.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAccessor extends ViewPropertyBase {
    public final int kind;

    public ViewPropertyAccessor(
            final int key,
            final Class valueType,
            final int changeType,
            final int minSdk,
            final int kind) {
        // The base constructor is called with 0. Key, value type, change type and minimum SDK are
        // then assigned here onto the inherited fields.
        super(0);
        this.kind = kind;
        this.key = key;
        this.valueType = valueType;
        this.changeType = changeType;
        this.minSdk = minSdk;
    }

    @Override
    public final Object getValue(final View view) {
        switch (this.kind) {
            case 0: {
                return ViewCompatHelper.isScreenReaderFocusable(view);
            }
            case 1: {
                return ViewCompatHelper.getAccessibilityPaneTitle(view);
            }
            case 2: {
                return ViewCompatHelper2.getStateDescription(view);
            }
            default: {
                return ViewCompatHelper.isAccessibilityHeading(view);
            }
        }
    }

    @Override
    public final void setValue(final View view, final Object obj) {
        switch (this.kind) {
            case 0: {
                // The value must be a Boolean or null, otherwise the cast throws.
                ViewCompatHelper.setScreenReaderFocusable(view, (java.lang.Boolean) obj);
                return;
            }
            case 1:  {
                ViewCompatHelper.setAccessibilityPaneTitle(view, (CharSequence) obj);
                return;
            }
            case 2: {
                ViewCompatHelper2.setStateDescription(view, (java.lang.CharSequence) obj);
                return;
            }
            default: {
                ViewCompatHelper.setAccessibilityHeading(view, (java.lang.Boolean) obj);
            }
        }
    }

    @Override
    public final boolean valuesDiffer(final Object oldValue, final Object newValue) {
        switch (this.kind) {
            case 1: {
                // TextUtils.equals treats two nulls as equal and compares characters. The same
                // text held in different CharSequence types therefore counts as no change.
                return !TextUtils.equals((java.lang.CharSequence) oldValue, (java.lang.CharSequence) newValue);
            }
            case 0: {
                final java.lang.Boolean oldFlag = (java.lang.Boolean) oldValue;
                // Null and false count as the same state, so null then false is no change, while
                // null then true is a change.
                final boolean oldState = oldFlag != null && oldFlag;
                final java.lang.Boolean newFlag = (java.lang.Boolean) newValue;
                final boolean newState = newFlag != null && newFlag;
                return !(oldState == newState);
            }
            case 2: {
                return !TextUtils.equals((java.lang.CharSequence) oldValue, (java.lang.CharSequence) newValue);
            }
            default: {
                // The casts unbox to primitive boolean, so a non-null value must be a Boolean. As
                // in kind 0, null counts as false.
                final boolean oldHeading = oldValue != null && (boolean) oldValue;
                final boolean newHeading = newValue != null && (boolean) newValue;
                return !(oldHeading == newHeading);
            }
        }
    }
}
