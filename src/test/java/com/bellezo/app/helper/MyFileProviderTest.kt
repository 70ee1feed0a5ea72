package com.bellezo.app.helper

import androidx.core.content.FileProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.bellezo.app.launch.AppProcess
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The manifest's file provider (authority <package>.provider, paths from res/xml/file_paths)
 * hands out a content URI for an exported report that another app can read.
 */
@RunWith(RobolectricTestRunner::class)
class MyFileProviderTest {
    @Test
    fun sharedReportIsReadableThroughItsUri() {
        val app = RuntimeEnvironment.getApplication()
        AppProcess.createProviders()
        val report = File(app.cacheDir, "trips.csv").apply { writeText("trip_id,score\n1,90\n") }

        val uri = FileProvider.getUriForFile(app, app.packageName + ".provider", report)

        assertEquals("content", uri.scheme)
        assertEquals("trip_id,score\n1,90\n", app.contentResolver.openInputStream(uri)!!.bufferedReader().readText())
    }
}
