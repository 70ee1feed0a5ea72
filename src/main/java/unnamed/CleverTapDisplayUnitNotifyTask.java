package unnamed;

import com.clevertap.android.sdk.displayunits.DisplayUnitListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The library part of ActionRunnable kind 9, moved here verbatim: CleverTap 7.3.1 CallbackManager's
 * hand-over of loaded display units, on the main thread, to the listener it holds weakly
 * (ActionHolder is the CallbackManager, listenerRef its private displayUnitListenerWeakReference).
 * The library's own copy does this work; the app's listener it calls is App.onDisplayUnitsLoaded
 * (DisplayUnitsLoadedTask). Nothing constructs it.
 */
public final class CleverTapDisplayUnitNotifyTask implements Runnable {
    public final Object target;
    public Object payload;

    public CleverTapDisplayUnitNotifyTask(Object target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        ActionHolder holder =
                (ActionHolder) this.target;
        Reference wr = (WeakReference) holder.listenerRef;
        // Nothing happens once the listener has been collected.
        if (wr != null && wr.get() != null) {
            DisplayUnitListener unitListener = (DisplayUnitListener) ((WeakReference) ((ActionHolder) this.target).listenerRef).get();
            ArrayList list = (ArrayList) this.payload;
            unitListener.onDisplayUnitsLoaded(list);
        }
    }
}
