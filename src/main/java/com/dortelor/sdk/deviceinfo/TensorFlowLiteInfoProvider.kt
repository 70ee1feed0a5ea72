package com.dortelor.sdk.deviceinfo

/**
 * Provides info about TensorFlow Lite (if present).
 */
internal class TensorFlowLiteInfoProvider {

    val version by lazy {
        try {
            // Reflection avoids a compile-time TensorFlow Lite dependency; a missing class or
            // method, or a non-String result, gives null, cached after first access.
            Class.forName("org.tensorflow.lite.TensorFlowLite").getDeclaredMethod("runtimeVersion").invoke(null) as? String
        } catch (e: Exception) {
            null
        }
    }
}
