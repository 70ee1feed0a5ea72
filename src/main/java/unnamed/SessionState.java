/*
 * Mutable holder of session fields with no behavior: ready and active flags, map style, handlers,
 * markers, a listener and three session layers, all public for direct access.
 */
package unnamed;

import android.os.Handler;

public final class SessionState {
    public static final int NO_FLAGS = 0;
    public boolean isReady;
    public boolean isActive;
    public Response3 mapStyle;
    public Callback2 zoneProvider;
    public CameraFocusSettings renderer;
    public MarkerSet mapMarkers;
    public Handler mainHandler;
    public Handler workerHandler;
    public AppendOnlyLinkedArray listener;
    public SessionLayer primaryLayer;
    public SessionLayer secondaryLayer;
    public SessionLayer tertiaryLayer;

}
