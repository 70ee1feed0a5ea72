/*
 * Static helpers that turn a drawable resource id or a Bitmap into a map-marker BitmapDescriptor
 * by passing it straight to BitmapDescriptorFactory. fromResource, createIcon and create give the
 * same result for the same id.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Marker icons for the app's maps, made by BitmapDescriptorFactory.
 */
public final class MarkerIconFactory {
    /**
     * Private, so the class is used only through its static methods.
     */
    private MarkerIconFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        return BitmapDescriptorFactory.fromResource(resId);
    }

    public static BitmapDescriptor createIcon(int resId) {
        return BitmapDescriptorFactory.fromResource(resId);
    }

    public static BitmapDescriptor create(int resId) {
        return BitmapDescriptorFactory.fromResource(resId);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
