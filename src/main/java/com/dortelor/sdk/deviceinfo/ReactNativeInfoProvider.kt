/*
 * Finds the React Native version at runtime through reflection and formats it as a version string.
 * The value is null when the library is absent or its version map doesn't have the expected shape.
 */
package com.dortelor.sdk.deviceinfo

/**
 * Provides info about ReactNative (if present).
 */
internal class ReactNativeInfoProvider {

    /**
     * Lazy, so the reflection runs only once per instance. Any exception, such as a missing class
     * or field, yields null.
     */
    val version by lazy {
        try {
            val clazz = Class.forName("com.facebook.react.modules.systeminfo.ReactNativeVersion")
            val field = clazz.getField("VERSION")
            field.isAccessible = true
            (field.get(null) as? Map<*, *>)?.let { versionFromMap(it) }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /**
         * For major 0, minor 72, patch 4 and prerelease "rc.1", the result is "0.72.4-rc.1". If
         * any of the three numbers is missing or not an Int, the result is null.
         */
        fun versionFromMap(versionMap: Map<*, *>): String? {
            val major = versionMap["major"] as? Int ?: return null
            val minor = versionMap["minor"] as? Int ?: return null
            val patch = versionMap["patch"] as? Int ?: return null
            val prerelease = versionMap["prerelease"] as? String
            return "$major.$minor.$patch${if (prerelease == null) "" else "-$prerelease"}"
        }
    }
}
