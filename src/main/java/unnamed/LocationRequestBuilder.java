/*
 * Covers fused location updates, location request settings, ExoPlayer playback metrics and media
 * event builders, a notification's foreground-service behaviour and blur render effects. Each
 * method makes one framework call with fixed or passed-in values.
 */
package unnamed;

import android.app.Notification;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.location.LocationManager;
import android.location.LocationRequest;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

import java.util.concurrent.Executor;

// Static wrappers around newer framework builder and setter calls.
public abstract class LocationRequestBuilder {

    public static void requestFusedLocationUpdates(LocationManager locationManager, LocationRequest locationRequest, Executor executor, LocationUpdateListener locationUpdateListener) {
        // Uses the "fused" provider, and updates reach the listener on the given executor.
        locationManager.requestLocationUpdates("fused", locationRequest, executor, locationUpdateListener);
    }

    public static PlaybackMetrics.Builder setPlayerName(PlaybackMetrics.Builder builder) {
        // Reports a fixed player name string.
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static LocationRequest.Builder setHighQuality(LocationRequest.Builder builder) {
        // Asks for QUALITY_HIGH_ACCURACY.
        return builder.setQuality(LocationRequest.QUALITY_HIGH_ACCURACY);
    }

    public static LocationRequest.Builder createDefaultRequest() {
        // 1000 is the requested update interval in milliseconds.
        return new LocationRequest.Builder(1000);
    }

    public static LocationRequest.Builder setMinUpdateIntervalMillis(LocationRequest.Builder builder) {
        // The minimum interval equals the 1000 ms request interval, so updates come no more often
        // than once a second.
        return builder.setMinUpdateIntervalMillis(1000);
    }

    public static LocationRequest.Builder setMinUpdateDistanceMeters(LocationRequest.Builder builder) {
        // A distance of 0 meters means updates are not held back by how far the device moves.
        return builder.setMinUpdateDistanceMeters(0.0f);
    }

    public static PlaybackMetrics.Builder createPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackErrorEvent.Builder createPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static NetworkEvent.Builder createNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static TrackChangeEvent.Builder createTrackChangeEventBuilder(int i) {
        // i is passed as the track change event's type.
        return new TrackChangeEvent.Builder(i);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int i) {
        builder.setPlaybackType(i);
    }

    public static PlaybackMetrics.Builder setPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("2.19.1");
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamType(i);
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int i) {
        builder.setDrmType(i);
    }

    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long j) {
        builder.setMediaDurationMillis(j);
    }

    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int i) {
        builder.setAudioUnderrunCount(i);
    }

    public static void setForegroundServiceBehavior(Notification.Builder builder) {
        // 1 is Notification.FOREGROUND_SERVICE_IMMEDIATE, so the notification is shown without the
        // deferral delay.
        builder.setForegroundServiceBehavior(1);
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static RenderEffect createBlurEffect(float f, float f2, RenderEffect renderEffect) {
        // f and f2 are the X and Y blur radii, renderEffect is the input effect being blurred, and
        // CLAMP repeats edge pixels.
        return RenderEffect.createBlurEffect(f, f2, renderEffect, Shader.TileMode.CLAMP);
    }
}
