/*
 * A list popup whose drop-down list reports hover back to this object, which forwards each hover
 * callback to delegate when one is set. The class initializer looks up PopupWindow's non-public
 * setTouchModal(boolean) by reflection on API 28 and below. On newer versions, or when the lookup
 * fails, setTouchModalMethod is null, so any caller must handle null.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class HoverPopupMenuView extends ListPopup implements HoverCallbacks {
    public static final Method setTouchModalMethod;
    /**
     * While null, cancelCallbacks and scheduleRemoval do nothing.
     */
    public MultiCallback delegate;

    public HoverPopupMenuView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
    }

    @Override
    public final void cancelCallbacks(LocationInfo locationInfo, MenuItem2 menuItem2) {
        MultiCallback callback = this.delegate;
        if (callback != null) {
            callback.cancelCallbacks(locationInfo, menuItem2);
        }
    }

    @Override
    public final void scheduleRemoval(LocationInfo locationInfo, MenuItem2 menuItem2) {
        MultiCallback callback = this.delegate;
        if (callback != null) {
            callback.scheduleRemoval(locationInfo, menuItem2);
        }
    }

    @Override
    public final DropDownList createDropDownList(Context context, boolean touchMode) {
        HoverDropDownList list = new HoverDropDownList(context, touchMode);
        // Registering this is what routes the list's hover events into cancelCallbacks and
        // scheduleRemoval.
        list.setHoverListener(this);
        return list;
    }

    static {
        Method method;
        try {
            if (Build.VERSION.SDK_INT <= 28) {
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", new Class[]{Boolean.TYPE});
            } else {
                method = null;
            }
        } catch (NoSuchMethodException ignored) {
            method = null;
        }
        setTouchModalMethod = method;
    }
}
