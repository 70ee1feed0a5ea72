package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Told how the debug screen's link import (DebugClickListener2) ended; the work runs off the main
 * thread, so the screen is updated on the main looper.
 */
public final class ImportCallbacks {
    public final DebugClickListener2 listener;
    public final int kind;

    public ImportCallbacks(DebugClickListener2 listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public final void onImportDone(File file) {
        new Handler(Looper.getMainLooper()).post(() -> listener.fragment.hideLoader());
        AppUtils.showToastOnMain(listener.fragment.getActivity(), "Links saved to " + file.getName());
    }

    public final void onImportFailed(Throwable e) {
        new Handler(Looper.getMainLooper()).post(() -> listener.fragment.hideLoader());
        AppUtils.showToastOnMain(listener.fragment.getActivity(), String.valueOf(e.getMessage()));
    }
}
