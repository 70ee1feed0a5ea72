/*
 * Reads a cached settings JSON file and returns it as a JSONObject, or null when the file is
 * missing or cannot be read or parsed.
 */
package unnamed

import android.util.Log
import java.io.File
import java.io.FileInputStream

/**
 * Crashlytics' cached settings file reader (library internal), moved out of CallbackAdapter3.
 */
class CrashlyticsSettingsFile(@JvmField var defaultValue: Any?, @JvmField val defaultValue2: Int) {

    /**
     * The file is fixed as com.crashlytics.settings.json inside settingsDir, and defaultValue2 is
     * set to 20.
     */
    constructor(crashlyticsFiles: CodeInputBinding) : this(
        File(
            crashlyticsFiles.settingsDir as File,
            "com.crashlytics.settings.json"
        ), 20
    )

    fun readCrashlyticsSettings(): org.json.JSONObject? {
        Log.isLoggable("FirebaseCrashlytics", 3)
        var fileInputStream: FileInputStream? = null
        var settings: org.json.JSONObject? = null
        try {
            val settingsFile = defaultValue as File
            if (settingsFile.exists()) {
                fileInputStream = FileInputStream(settingsFile)
                settings = org.json.JSONObject(IoUtils.readFully(fileInputStream))
            } else {
                Log.isLoggable("FirebaseCrashlytics", 2)
                settings = null
            }
        } catch (e: Exception) {
            // Any failure, including malformed JSON, yields null rather than an exception; the
            // finally block still runs the quiet close on this path.
            return null
        } finally {
            IoUtils.closeQuietly(fileInputStream)
        }
        return settings
    }
}
