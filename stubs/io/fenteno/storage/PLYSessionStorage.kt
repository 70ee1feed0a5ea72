// Stand-in for the paywall SDK's session storage (io.fenteno.storage.PLYSessionStorage): its preferences and its cache folder, made on first use.
package io.fenteno.storage

import android.content.Context
import android.content.SharedPreferences
import java.io.File

class PLYSessionStorage(private val context: Context) {

    val preferences: SharedPreferences by lazy { a(this) }
    val folder: File by lazy { b(this) }

    companion object {
        @JvmStatic
        fun a(storage: PLYSessionStorage): SharedPreferences =
            storage.context.getSharedPreferences("fenteno_session", Context.MODE_PRIVATE)

        @JvmStatic
        fun b(storage: PLYSessionStorage): File = File(storage.context.cacheDir, "fenteno").apply { mkdirs() }
    }
}
