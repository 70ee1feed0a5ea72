/*
 * Turns a settings JSON map into a SettingsData holding expiry time, session limits, feature flags
 * and on-demand upload tuning. Each optional key is read inside its own try/catch or through
 * optDouble, so a missing or mistyped value falls back to a built-in default instead of failing
 * the whole parse. The expiry comes from expires_at when present, otherwise from the cache
 * duration added to the current time.
 */
package unnamed

import io.reactivex.disposables.Disposable
import android.content.ContextWrapper
import android.media.MediaCodec
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.cardview.widget.CardView
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapAPI.LogLevel
import com.google.android.exoplayer2.util.TraceUtil
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.commonclass.CommonClass
import com.dortelor.core.model.datasync.TransportOccupantRole
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONException

/**
 * Firebase Crashlytics settings JSON parser (library internal). Moved out of AppSupportUtils.
 */
class CrashlyticsSettingsParser(@JvmField val type: Int) {
    @Throws(JSONException::class)
    fun parseSettings(timeSource: TimeSource, json: JsonMap): SettingsData {
        try {
            json.getInt("settings_version")
        } catch (ignored: Exception) {
        }
        // The default cache duration is 3600 seconds; it is used only to compute the expiry when
        // expires_at is absent.
        var cacheDuration = 3600
        try {
            cacheDuration = json.getInt("cache_duration")
        } catch (ignored: Exception) {
        }
        // A missing rate and backoff base fall back to 10.0 and 1.2; the backoff step defaults to
        // 60 seconds.
        val onDemandUploadRatePerMinute: Double = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase: Double = json.optDouble("on_demand_backoff_base", 1.2)
        var onDemandBackoffStepDuration: Int = 60
        try {
            onDemandBackoffStepDuration = json.getInt("on_demand_backoff_step_duration_seconds")
        } catch (ignored: Exception) {
        }
        var sessionSettings: SessionSettings
        // Either branch yields a SessionSettings whose custom exception event limit defaults to 8
        // when the value cannot be read.
        if (json.values.containsKey("session")) {
            val settingsJson = json.getJsonObject("session")
            var maxCustomExceptionEvents = 8
            try {
                maxCustomExceptionEvents = settingsJson.getInt("max_custom_exception_events")
            } catch (ignored: Exception) {
            }
            sessionSettings = SessionSettings(maxCustomExceptionEvents)
        } else {
            val emptySession = JsonMap()
            var maxCustomExceptionEvents2 = 8
            try {
                maxCustomExceptionEvents2 =
                    emptySession.getInt("max_custom_exception_events")
            } catch (ignored: Exception) {
            }
            sessionSettings = SessionSettings(maxCustomExceptionEvents2)
        }
        var reportSettings: FeatureFlags
        val featuresJson = json.getJsonObject("features")
        // Defaults are collect_reports on and collect_anrs and collect_build_ids off, each kept
        // when its key cannot be read as a boolean.
        var collectReportsEnabled = true
        try {
            collectReportsEnabled = featuresJson.getBoolean("collect_reports")
        } catch (ignored: Exception) {
        }
        var collectAnrsEnabled = false
        try {
            collectAnrsEnabled = featuresJson.getBoolean("collect_anrs")
        } catch (ignored: Exception) {
        }
        var collectBuildIdsEnabled = false
        try {
            collectBuildIdsEnabled = featuresJson.getBoolean("collect_build_ids")
        } catch (ignored: Exception) {
        }
        reportSettings = FeatureFlags(
            collectReportsEnabled,
            collectAnrsEnabled,
            collectBuildIdsEnabled
        )
        var expireAt = 0L
        if (json.values.containsKey("expires_at")) {
            expireAt = json.getLong("expires_at")
        } else {
            // cacheDuration is in seconds; multiplying by 1000L widens to Long, so the default
            // 3600 gives now plus 3,600,000 ms without Int overflow.
            expireAt = (System.currentTimeMillis() + cacheDuration * 1000L)
        }
        return SettingsData(
            expireAt,
            sessionSettings, reportSettings, onDemandUploadRatePerMinute,
            onDemandBackoffBase, onDemandBackoffStepDuration
        )
    }
}
