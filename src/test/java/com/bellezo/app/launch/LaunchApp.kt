/*
 * Runs the app under Robolectric against a local stub server and reports what it shows. The
 * server's API and socket URLs go into system properties before any activity is built. Content
 * providers are then created and the preferences seeded before the first screen exists. After the
 * looper wait, the run follows at most one hand-off, prints a depth-first view dump and writes a
 * PNG. The server is stopped in the finally block, so a failure at any step still shuts it down.
 */
package com.bellezo.app.launch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bellezo.stub.server.StubServer
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.PrefsHelper
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Not a test: starts the app under Robolectric the way Android does (the application from the
 * manifest, then the launcher activity, or -Dlaunch.activity with -Dlaunch.extras=key=value,...),
 * with the stand-in backend on 127.0.0.1 and the app's settings -Dlaunch.prefs=key=value,..., lets the screen hand off (-Dlaunch.wait seconds, 1 by
 * default), prints the view tree of the screen then shown and saves target/launch.png.
 *   mvn test -Dtest=LaunchApp -Dlaunch=true [-Dlaunch.activity=...] [-Dlaunch.extras=...] [-Dlaunch.prefs=...]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        // Without -Dlaunch=true the assumption fails and JUnit reports the test as skipped rather
        // than failed, so ordinary test runs never launch the app.
        assumeTrue("set -Dlaunch=true to launch", System.getProperty("launch") == "true")
        val server = StubServer.start(0)
        System.setProperty("bellezo.api.base", server.baseUrl())
        System.setProperty("bellezo.socket.base", server.socketUrl())
        try {
            val app = RuntimeEnvironment.getApplication()
            // Android creates the manifest's content providers (FirebaseInitProvider among them) as
            // the process starts; Robolectric leaves that to the caller.
            AppProcess.createProviders()
            // Entries without '=' are dropped, and the value keeps everything after the first '=',
            // so "a=b=c" stores key "a" with value "b=c".
            System.getProperty("launch.prefs")?.split(',')?.filter { '=' in it }?.forEach {
                PrefsHelper.putString(it.substringBefore('='), it.substringAfter('='))
            }
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val name = System.getProperty("launch.activity") ?: launcher.component!!.className
            val intent = Intent().setClassName(app, name)
            // Every extra is put as a String, so a screen reading an int or boolean extra gets its
            // default instead.
            System.getProperty("launch.extras")?.split(',')?.filter { '=' in it }?.forEach {
                intent.putExtra(it.substringBefore('='), it.substringAfter('='))
            }
            @Suppress("UNCHECKED_CAST")
            var activity: Activity = Robolectric.buildActivity(Class.forName(name) as Class<out Activity>, intent).setup().get()
            println("=== ${app.javaClass.name} started $name")
            // This advances the main looper's clock by the wait and runs the delayed tasks that
            // fall due, such as a timed hand-off; a non-numeric launch.wait throws
            // NumberFormatException.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(System.getProperty("launch.wait", "1").toLong()))
            // The activity's own recorded start is checked first and the application's second,
            // since an intent may be started from either context.
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            // An intent without a component, i.e. an implicit one, is not followed.
            if (next?.component != null) {
                println("=== it handed off to ${next.component!!.className}")
                @Suppress("UNCHECKED_CAST")
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
            }
            val root = activity.window.decorView
            println("=== ${activity.javaClass.name} shows:")
            dump(root, 0)
            // Bitmap.createBitmap throws IllegalArgumentException if the decor view was never laid
            // out and its width or height is 0.
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            val out = File(System.getProperty("launch.png", "target/launch.png"))
            out.absoluteFile.parentFile.mkdirs()
            FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("=== screenshot: ${out.absolutePath}")
        } finally {
            server.stop()
        }
    }

    private fun dump(v: View, depth: Int) {
        // Ids missing from the resource table make the name lookup throw, and the raw number is
        // printed instead.
        val id = if (v.id != View.NO_ID) try { "#" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "#" + v.id } else ""
        val text = if (v is TextView) " \"${v.text}\"" else ""
        val vis = when (v.visibility) { View.VISIBLE -> ""; View.INVISIBLE -> " INVISIBLE"; else -> " GONE" }
        // A visible 100x40 TextView at 0,0 prints as "android.widget.TextView#title "Hi" [0,0
        // 100x40]", indented two spaces per level of depth.
        println("  ".repeat(depth) + v.javaClass.name + id + text + " [${v.left},${v.top} ${v.width}x${v.height}]" + vis)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
