/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with an int id, an optional
 * AccessibilityViewCommand and an optional arguments class. A static block builds an instance for
 * each of a fixed list of actions and keeps eleven of them in public constants. Where the device's
 * SDK is too old for a platform constant, that action is built from its resource id instead. The
 * full constructor is the only place the wrapped action is created, and equals, hashCode and getId
 * read that wrapped object rather than actionId.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveAtGranularityArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveHtmlArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.MoveWindowArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.ScrollToPositionArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetProgressArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetSelectionArguments;
import androidx.core.view.accessibility.AccessibilityViewCommand.SetTextArguments;

public final class AccessibilityActionCompat {

    public static final AccessibilityActionCompat ACTION_CLICK;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_EXPAND;
    public static final AccessibilityActionCompat ACTION_COLLAPSE;
    public static final AccessibilityActionCompat ACTION_DISMISS;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat ACTION_SCROLL_LEFT;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SCROLL_RIGHT;
    public static final AccessibilityActionCompat ACTION_SET_PROGRESS;
    /**
     * Id given to the constructor. It is kept even when a ready-made action object is passed, so
     * it can differ from getId(), which asks the wrapped action.
     */
    public final int actionId;
    /**
     * Stored as given and may be null; equals and hashCode ignore it, as they do actionId and
     * filterClass.
     */
    public final AccessibilityViewCommand filter;
    /**
     * Never null after construction, because the constructor replaces a null argument with a new
     * platform AccessibilityAction. It is typed Object, so getId and toString cast it and throw
     * ClassCastException for any other kind of object.
     */
    public final Object action;
    /**
     * Class of the arguments the action expects, such as SetProgressArguments for set-progress, or
     * null when there is none.
     */
    public final Class filterClass;

    static {
        // The int-only entries pass a null platform action, so each gets a new AccessibilityAction
        // built from its id with no label. Their ids are powers of two from 1 up to 2097152, and
        // only the ones assigned to a constant are kept in a field.
        new AccessibilityActionCompat(1);
        new AccessibilityActionCompat(2);
        new AccessibilityActionCompat(4);
        new AccessibilityActionCompat(8);
        ACTION_CLICK = new AccessibilityActionCompat(16);
        new AccessibilityActionCompat(32);
        new AccessibilityActionCompat(64);
        new AccessibilityActionCompat(128);
        // Movement entries record their argument class through the two-argument constructor; the
        // action itself is still built from the id alone.
        new AccessibilityActionCompat(MoveAtGranularityArguments.class, 256);
        new AccessibilityActionCompat(MoveAtGranularityArguments.class, 512);
        new AccessibilityActionCompat(MoveHtmlArguments.class, 1024);
        new AccessibilityActionCompat(MoveHtmlArguments.class, 2048);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192);
        new AccessibilityActionCompat(16384);
        new AccessibilityActionCompat(32768);
        new AccessibilityActionCompat(65536);
        new AccessibilityActionCompat(SetSelectionArguments.class, 131072);
        ACTION_EXPAND = new AccessibilityActionCompat(262144);
        ACTION_COLLAPSE = new AccessibilityActionCompat(524288);
        ACTION_DISMISS = new AccessibilityActionCompat(1048576);
        new AccessibilityActionCompat(SetTextArguments.class, 2097152);
        // Read once here and used by the ternaries below, which pick a platform constant only when
        // the device is new enough.
        int sdk = Build.VERSION.SDK_INT;
        // From here on, the ids come from android.R.id and the platform's own AccessibilityAction
        // constant is passed in. getId then returns that constant's id rather than actionId.
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN,
                android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION,
                android.R.id.accessibilityActionScrollToPosition, null, null,
                ScrollToPositionArguments.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp,
                null, null, null);
        ACTION_SCROLL_LEFT = new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT,
                android.R.id.accessibilityActionScrollLeft, null, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN,
                android.R.id.accessibilityActionScrollDown, null, null, null);
        ACTION_SCROLL_RIGHT = new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT,
                android.R.id.accessibilityActionScrollRight, null, null, null);
        // Below SDK 29 the ternary yields null, so the constructor builds a fresh action from
        // android.R.id.accessibilityActionPageUp; on 29 and above the platform constant is reused.
        // The entries below follow the same pattern with thresholds 28, 30, 32, 33 and 34.
        new AccessibilityActionCompat(sdk >= 29
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP
                : null, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(sdk >= 29
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN
                : null, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(sdk >= 29
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT
                : null, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(sdk >= 29
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT
                : null, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK,
                android.R.id.accessibilityActionContextClick, null, null, null);
        ACTION_SET_PROGRESS = new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS,
                android.R.id.accessibilityActionSetProgress, null, null,
                SetProgressArguments.class);
        new AccessibilityActionCompat(
                AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW,
                android.R.id.accessibilityActionMoveWindow, null, null,
                MoveWindowArguments.class);
        new AccessibilityActionCompat(sdk >= 28
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP
                : null, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(sdk >= 28
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP
                : null, android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(sdk >= 30
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD
                : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(sdk >= 30
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER
                : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(sdk >= 32
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START
                : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(sdk >= 32
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP
                : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(sdk >= 32
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL
                : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(sdk >= 33
                ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS
                : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        new AccessibilityActionCompat(
                sdk >= 34
                        ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION
                        : null, android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * Shorthand for an action with no label, no command and no argument class.
     */
    public AccessibilityActionCompat(int actionId) {
        this(null, actionId, null, null, null);
    }

    /**
     * Like the int-only constructor, but also records the argument class.
     */
    public AccessibilityActionCompat(Class filterClass, int actionId) {
        this(null, actionId, null, null, filterClass);
    }

    public AccessibilityActionCompat(
            Object action, int actionId, String label, AccessibilityViewCommand filter, Class filterClass) {
        this.actionId = actionId;
        this.filter = filter;
        // A supplied action is stored as it is and label is not applied to it. Only a null action
        // leads to a new one built from actionId and label: for example (null, 16, "Open", null,
        // null) wraps an action with id 16 and label Open.
        if (action == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
        } else {
            this.action = action;
        }
        this.filterClass = filterClass;
    }

    /**
     * Returns the wrapped action's id, which comes from the platform constant for the entries
     * built from one.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) action).getId();
    }

    /**
     * Two wrappers are equal exactly when their wrapped actions are equal by that object's equals.
     * actionId, filter and filterClass take no part.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object other = ((AccessibilityActionCompat) o).action;
        Object thisAction = this.action;
        if (thisAction == null) {
            if (other != null) {
                return false;
            }
        } else if (!thisAction.equals(other)) {
            return false;
        }
        return true;
    }

    /**
     * Delegates to the wrapped action, so wrappers that are equal also hash alike.
     */
    @Override
    public final int hashCode() {
        Object action = this.action;
        if (action != null) {
            return action.hashCode();
        }
        return 0;
    }

    /**
     * Produces "AccessibilityActionCompat: " followed by a name for the action.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("AccessibilityActionCompat: ");
        // Uses the symbolic name for actionId (as androidx's AccessibilityActionCompat prints it
        // with no label). If that is ACTION_UNKNOWN, the action's label is
        // used instead. With no label, the text stays ACTION_UNKNOWN.
        String label = new androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat(actionId, null).toString().substring("AccessibilityActionCompat: ".length());
        if (label.equals("ACTION_UNKNOWN")) {
            Object accessibilityAction;
            Object actionRef = accessibilityAction = this.action;
            // Both casts assume the wrapped action is a platform AccessibilityAction. For example,
            // an id androidx does not name, carrying the label Open, prints
            // "AccessibilityActionCompat: Open".
            if (((AccessibilityNodeInfo.AccessibilityAction) accessibilityAction).getLabel() != null) {
                label = ((AccessibilityNodeInfo.AccessibilityAction) actionRef).getLabel().toString();
            }
        }
        return builder.append(label).toString();
    }
}
