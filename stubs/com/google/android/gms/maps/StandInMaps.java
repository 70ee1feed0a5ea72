// Stand-in for the Google Maps renderer of Google Play services (not on this host): a GoogleMap that keeps markers, polylines, circles, map type and camera, and fires its callbacks, a tap on a marker too, and shows a marker's info window (snapshots are blank).
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzah;
import com.google.android.gms.internal.maps.zzap;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzl;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Makes GoogleMap objects without Play services. Each map holds what was added to it; {@link #markers},
 * {@link #polylines} and {@link #circles} list the live elements' options, {@link #camera} the position.
 */
public final class StandInMaps implements InvocationHandler {

    /** The map the last ready callback received. */
    public static StandInMaps last;

    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<PolylineOptions> polylines = new ArrayList<>();
    public final List<CircleOptions> circles = new ArrayList<>();
    public CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2.0f, 0.0f, 0.0f);
    public int mapType = GoogleMap.MAP_TYPE_NORMAL;
    public final GoogleMap map;

    private final Map<Class<?>, Object> listeners = new HashMap<>();
    private final List<zzah> markerDelegates = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    // The map's view: the camera target shows at its centre, as on Google's map.
    private Supplier<View> view;
    // The info window adapter set on the map, and the info window shown, with its marker.
    private com.google.android.gms.maps.internal.zzi infoWindowAdapter;
    private View infoWindow;
    private Object infoWindowMarker;

    private StandInMaps() {
        map = new GoogleMap((IGoogleMapDelegate) proxy(IGoogleMapDelegate.class, this));
    }

    /** Hands a new stand-in map, drawn in the given view, to the callback on the main thread, as getMapAsync does. */
    public static void getMapAsync(final OnMapReadyCallback callback, Supplier<View> view) {
        installFactories();
        final StandInMaps standIn = new StandInMaps();
        standIn.view = view;
        last = standIn;
        standIn.handler.post(() -> {
            View v = view.get();
            if (v != null) v.setOnTouchListener(standIn::touched);
            callback.onMapReady(standIn.map);
        });
    }

    /** A tap where a marker shows goes to the marker click listener, the marker added last on top. */
    private boolean touched(View v, MotionEvent e) {
        Object listener = listeners.get(zzav.class);
        if (e.getAction() != MotionEvent.ACTION_UP || listener == null) return false;
        for (int i = markerDelegates.size() - 1; i >= 0; i--) {
            zzah marker = markerDelegates.get(i);
            Point at = map.getProjection().toScreenLocation(new Marker(marker).getPosition());
            // A tap counts as hitting a marker when it falls within a 24-pixel square around the
            // marker's position, whereas Google's map tests against the marker's drawn icon and
            // its anchor.
            if (Math.abs(at.x - e.getX()) <= 24 && Math.abs(at.y - e.getY()) <= 24) {
                call(listener, zzav.class, "zzb", marker);
                return true;
            }
        }
        return false;
    }

    /** Camera updates and marker icons are made by factories the renderer normally installs. */
    private static void installFactories() {
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) proxy(ICameraUpdateFactoryDelegate.class, (p, m, args) -> {
            switch (m.getName()) {
                case "newCameraPosition":
                case "newLatLng":
                case "zoomTo":
                    return ObjectWrapper.wrap(args[0]);
                case "newLatLngZoom":
                    return ObjectWrapper.wrap(new CameraPosition((LatLng) args[0], (Float) args[1], 0.0f, 0.0f));
                // The camera only recentres on the bounds and keeps its zoom, unlike Google's,
                // which picks the zoom that fits the bounds in the view.
                case "newLatLngBounds":
                case "newLatLngBoundsWithSize":
                    return ObjectWrapper.wrap(((LatLngBounds) args[0]).getCenter());
                // Other updates, such as scrollBy and zoomBy, come back as their method name;
                // moveTo acts only on zoomIn and zoomOut, so for the rest the camera stays where
                // it was, while Google's map moves it.
                default:
                    return ObjectWrapper.wrap(m.getName());
            }
        }));
        BitmapDescriptorFactory.zza((zzi) proxy(zzi.class, (p, m, args) ->
                ObjectWrapper.wrap(args == null || args.length == 0 ? m.getName() : args[0])));
    }

    @Override
    public Object invoke(Object p, Method m, Object[] args) {
        switch (m.getName()) {
            case "addMarker":
                zzah marker = (zzah) element(zzah.class, markers, args[0], markerProperties((MarkerOptions) args[0]));
                markerDelegates.add(marker);
                return marker;
            case "addPolyline":
                return element(zzap.class, polylines, args[0], polylineProperties((PolylineOptions) args[0]));
            case "addCircle":
                Map<String, Object> circle = new HashMap<>();
                circle.put("zzj", ObjectWrapper.wrap(null));
                return element(zzl.class, circles, args[0], circle);
            case "clear":
                markers.clear();
                markerDelegates.clear();
                polylines.clear();
                circles.clear();
                return null;
            case "getCameraPosition":
                return camera;
            // Animations jump straight to the end position, with no frames in between.
            case "moveCamera":
            case "animateCamera":
                moveTo(ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                return null;
            // onFinish runs on the caller's thread before this call returns, whereas Google's map
            // calls it later, once the animation has run.
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                moveTo(ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                Object finished = args[args.length - 1];
                // The callback wrapper's zzc is onFinish (zzb is onCancel).
                if (finished != null) call(finished, m.getParameterTypes()[args.length - 1], "zzc");
                return null;
            case "getMapType":
                return mapType;
            case "setMapType":
                mapType = (Integer) args[0];
                return null;
            case "setInfoWindowAdapter":
                infoWindowAdapter = (com.google.android.gms.maps.internal.zzi) args[0];
                return null;
            case "getUiSettings":
                // Every UiSettings getter here answers false and every setter is dropped, unlike
                // Google's UiSettings, which reports what was set.
                return proxy(IUiSettingsDelegate.class, StandInMaps::defaults);
            case "getProjection":
                return proxy(IProjectionDelegate.class, this::project);
            case "snapshot":
                // The snapshot is the bitmap the caller passed, or a blank one; nothing is drawn.
                Bitmap given = args[1] == null ? null : (Bitmap) ObjectWrapper.unwrap((IObjectWrapper) args[1]);
                Bitmap shot = given != null ? given : Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
                handler.post(() -> call(args[0], m.getParameterTypes()[0], "zzb", shot));
                return null;
            case "setOnMapLoadedCallback":
                if (args[0] != null) handler.post(() -> call(args[0], m.getParameterTypes()[0], "zzb"));
                return null;
            default:
                // Listeners are kept by their wrapper type so events can reach them.
                if (m.getName().startsWith("setOn") && args != null && args.length == 1) {
                    listeners.put(m.getParameterTypes()[0], args[0]);
                    return null;
                }
                return defaults(p, m, args);
        }
    }

    /** A camera move ends like the renderer's: the move listener, then the idle listener. */
    private void moveTo(Object update) {
        if (update instanceof CameraPosition) {
            camera = (CameraPosition) update;
        } else if (update instanceof LatLng) {
            camera = new CameraPosition((LatLng) update, camera.zoom, camera.tilt, camera.bearing);
        } else if (update instanceof Float) {
            camera = new CameraPosition(camera.target, (Float) update, camera.tilt, camera.bearing);
        } else if ("zoomIn".equals(update)) {
            camera = new CameraPosition(camera.target, camera.zoom + 1.0f, camera.tilt, camera.bearing);
        } else if ("zoomOut".equals(update)) {
            camera = new CameraPosition(camera.target, camera.zoom - 1.0f, camera.tilt, camera.bearing);
        }
        for (String name : new String[]{"zzt", "zzp"}) {
            for (Map.Entry<Class<?>, Object> e : listeners.entrySet()) {
                if (e.getValue() != null && e.getKey().getSimpleName().equals(name)) call(e.getValue(), e.getKey(), "zzb");
            }
        }
    }

    /** Screen points are the degrees scaled by the zoom, from the view's centre, which keeps projections consistent. */
    private Object project(Object p, Method m, Object[] args) {
        // One degree is 2^zoom pixels everywhere (4 at zoom 2) on a flat grid, unlike Google's
        // Mercator projection, so screen points match the real map's only at the target.
        double scale = Math.pow(2.0, camera.zoom);
        View v = view == null ? null : view.get();
        int cx = v == null ? 0 : v.getWidth() / 2;
        int cy = v == null ? 0 : v.getHeight() / 2;
        switch (m.getName()) {
            case "toScreenLocation":
            case "toScreenLocationWithAltitude":
                LatLng ll = (LatLng) args[0];
                return ObjectWrapper.wrap(new Point(cx + (int) ((ll.longitude - camera.target.longitude) * scale),
                        cy + (int) ((camera.target.latitude - ll.latitude) * scale)));
            case "fromScreenLocation":
                Point pt = (Point) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                return new LatLng(camera.target.latitude - (pt.y - cy) / scale, camera.target.longitude + (pt.x - cx) / scale);
            case "getVisibleRegion":
                LatLng t = camera.target;
                // The visible region is a square of ±180/2^zoom degrees around the target (±45 at
                // zoom 2), whatever the view's size, unlike Google's map, which reports the view's
                // actual corners.
                double d = 180.0 / scale;
                LatLng sw = new LatLng(t.latitude - d, t.longitude - d);
                LatLng ne = new LatLng(t.latitude + d, t.longitude + d);
                return new VisibleRegion(new LatLng(sw.latitude, sw.longitude), new LatLng(sw.latitude, ne.longitude),
                        new LatLng(ne.latitude, sw.longitude), ne, new LatLngBounds(sw, ne));
            default:
                return defaults(p, m, args);
        }
    }

    private static Map<String, Object> markerProperties(MarkerOptions o) {
        Map<String, Object> v = new HashMap<>();
        v.put("zzj", o.getPosition());
        v.put("zzm", o.getTitle());
        v.put("zzl", o.getSnippet());
        v.put("zze", o.getRotation());
        v.put("zzd", o.getAlpha());
        v.put("zzf", o.getZIndex());
        v.put("zzI", o.isVisible());
        v.put("zzF", o.isDraggable());
        v.put("zzG", o.isFlat());
        v.put("zzH", false);
        v.put("zzi", ObjectWrapper.wrap(null));
        return v;
    }

    private static Map<String, Object> polylineProperties(PolylineOptions o) {
        Map<String, Object> v = new HashMap<>();
        v.put("zzn", new ArrayList<>(o.getPoints()));
        v.put("zzf", o.getColor());
        v.put("zzd", o.getWidth());
        v.put("zzG", o.isVisible());
        v.put("zzi", ObjectWrapper.wrap(null));
        return v;
    }

    /** Setter name -> getter name of the renderer's marker (zzah), polyline (zzap) and circle (zzl) delegates. */
    private static final Map<String, String> MARKER_SETTERS = new HashMap<>();
    private static final Map<String, String> POLYLINE_SETTERS = new HashMap<>();
    private static final Map<String, String> CIRCLE_SETTERS = new HashMap<>();

    static {
        String[] marker = {"zzw", "zzj", "zzA", "zzm", "zzy", "zzl", "zzz", "zzi", "zzx", "zze", "zzp", "zzd",
                "zzB", "zzI", "zzC", "zzf", "zzr", "zzF", "zzs", "zzG"};
        for (int i = 0; i < marker.length; i += 2) MARKER_SETTERS.put(marker[i], marker[i + 1]);
        String[] polyline = {"zzw", "zzn", "zzz", "zzi", "zzr", "zzf", "zzB", "zzd", "zzA", "zzG"};
        for (int i = 0; i < polyline.length; i += 2) POLYLINE_SETTERS.put(polyline[i], polyline[i + 1]);
        CIRCLE_SETTERS.put("zzv", "zzj");
    }

    /**
     * An element delegate keeps its values; remove() takes its options off the map's list. Equality
     * and hash code are the delegate's identity, so markers work as map keys.
     */
    private <T> Object element(Class<?> type, List<T> list, Object options, Map<String, Object> values) {
        @SuppressWarnings("unchecked") T opts = (T) options;
        list.add(opts);
        Map<String, String> setters = type == zzah.class ? MARKER_SETTERS : type == zzap.class ? POLYLINE_SETTERS : CIRCLE_SETTERS;
        return proxy(type, (p, m, args) -> {
            String name = m.getName();
            int n = args == null ? 0 : args.length;
            if (n == 1 && m.getReturnType() == boolean.class && type.isInstance(args[0])) return p == args[0];
            if (n == 0 && m.getReturnType() == int.class && !values.containsKey(name)) return System.identityHashCode(p);
            if (type == zzah.class && name.equals("zzo") || type == zzap.class && name.equals("zzp")
                    || type == zzl.class && name.equals("zzn")) {
                list.remove(opts);
                markerDelegates.remove(p);
                return null;
            }
            if (type == zzah.class && (name.equals("zzD") || name.equals("zzn"))) {
                values.put("zzH", name.equals("zzD"));
                infoWindow((zzah) p, name.equals("zzD"));
                return null;
            }
            if (n == 1 && setters.containsKey(name)) {
                values.put(setters.get(name), args[0]);
                return null;
            }
            if (n == 0 && values.containsKey(name)) return values.get(name);
            if (n == 0 && m.getReturnType() == String.class) return "m" + System.identityHashCode(p);
            return defaults(p, m, args);
        });
    }

    /**
     * Shows the marker's info window (the adapter's getInfoWindow, else its getInfoContents) in the map's view,
     * its bottom centre at the marker, in place of the one shown; or hides the marker's.
     */
    private void infoWindow(zzah marker, boolean show) {
        if (infoWindow != null && (show || marker == infoWindowMarker)) {
            if (infoWindow.getParent() != null) ((ViewGroup) infoWindow.getParent()).removeView(infoWindow);
            infoWindow = null;
        }
        View v = view == null ? null : view.get();
        if (!show || infoWindowAdapter == null || !(v instanceof ViewGroup)) return;
        try {
            Object window = ObjectWrapper.unwrap(infoWindowAdapter.zzc(marker));
            if (window == null) window = ObjectWrapper.unwrap(infoWindowAdapter.zzb(marker));
            if (window == null) return;
            infoWindow = (View) window;
            infoWindowMarker = marker;
            // An adapter may hand the same view again.
            if (infoWindow.getParent() != null) ((ViewGroup) infoWindow.getParent()).removeView(infoWindow);
            ((ViewGroup) v).addView(infoWindow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            infoWindow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            Point at = map.getProjection().toScreenLocation(new Marker(marker).getPosition());
            infoWindow.setX(at.x - infoWindow.getMeasuredWidth() / 2f);
            infoWindow.setY(at.y - infoWindow.getMeasuredHeight());
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the single-method listener wrapper's method. */
    private static void call(Object target, Class<?> type, String name, Object... args) {
        try {
            for (Method m : type.getMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    m.invoke(target, args);
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object defaults(Object p, Method m, Object[] args) {
        Class<?> r = m.getReturnType();
        if (m.getName().equals("asBinder")) return null;
        if (m.getName().equals("equals") && args != null && args.length == 1) return p == args[0];
        if (m.getName().equals("hashCode")) return System.identityHashCode(p);
        if (m.getName().equals("toString")) return m.getDeclaringClass().getSimpleName() + "@stand-in";
        if (r == boolean.class) return false;
        if (r == int.class) return 0;
        if (r == long.class) return 0L;
        if (r == float.class) return 0.0f;
        if (r == double.class) return 0.0;
        // Any call not handled elsewhere answers zero, false, null or another proxy of the same
        // kind, where Google's renderer would return real state.
        if (r.isInterface() && r != List.class) return proxy(r, StandInMaps::defaults);
        return null;
    }

    private static Object proxy(Class<?> type, InvocationHandler h) {
        return Proxy.newProxyInstance(StandInMaps.class.getClassLoader(), new Class<?>[]{type}, h);
    }
}
