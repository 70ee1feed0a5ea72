package com.bellezo.app.helper.socket

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.launch.AppProcess
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PrefsHelper
import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * Job 82: the live-location socket connects to the backend with the user's token and id and, once
 * the server accepts it, joins the user's room ("add-user"). The server side is a few lines of
 * Engine.IO over a plain websocket on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class SocketHelperTest {
    private val received = CopyOnWriteArrayList<String>()

    private fun send(out: OutputStream, text: String) {
        val bytes = text.toByteArray()
        out.write(byteArrayOf(0x81.toByte(), bytes.size.toByte()))
        out.write(bytes)
        out.flush()
    }

    private fun serve(server: ServerSocket) = thread(isDaemon = true) {
        while (!server.isClosed) {
            val socket = try { server.accept() } catch (e: java.io.IOException) { break }
            thread(isDaemon = true) { try { answer(socket) } catch (e: java.io.IOException) { } }
        }
    }

    // The app's REST calls on connect (same host) get an empty success; the websocket speaks Engine.IO.
    private fun answer(socket: java.net.Socket) {
        val input = DataInputStream(socket.getInputStream())
        val out = socket.getOutputStream()
        val headers = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }.toList()
        if (headers.none { it.startsWith("Upgrade:", true) }) {
            val length = headers.firstOrNull { it.startsWith("Content-Length:", true) }?.substringAfter(':')?.trim()?.toInt() ?: 0
            input.readFully(ByteArray(length))
            val body = """{"success":true,"message":""}"""
            out.write("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${body.length}\r\nConnection: close\r\n\r\n$body".toByteArray())
            socket.close()
            return
        }
        received.add(headers[0])
        val key = headers.first { it.startsWith("Sec-WebSocket-Key:", true) }.substringAfter(':').trim()
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
            .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        send(out, """0{"sid":"e1","upgrades":[],"pingInterval":25000,"pingTimeout":20000,"maxPayload":1000000}""")
        while (true) {
            val op = input.readUnsignedByte() and 0x0f
            var len = (input.readUnsignedByte() and 0x7f).toLong()
            if (len == 126L) len = input.readUnsignedShort().toLong() else if (len == 127L) len = input.readLong()
            val mask = ByteArray(4).also { input.readFully(it) }
            val data = ByteArray(len.toInt()).also { input.readFully(it) }
            for (i in data.indices) data[i] = (data[i].toInt() xor mask[i % 4].toInt()).toByte()
            if (op == 8) break
            val text = String(data)
            received.add(text)
            if (text.startsWith("40")) send(out, """40{"sid":"s1"}""")
        }
    }

    /** Starts the server, connects the app's socket to it as user 42 with [token] and waits for the user's room. */
    private fun connect(server: ServerSocket, token: String) {
        serve(server)
        System.setProperty("bellezo.api.base", "http://127.0.0.1:" + server.localPort)
        PrefsHelper.putString("USER_ID", "42")
        PrefsHelper.putString("ACCESS_TOKEN", token)

        // The socket is a process-wide singleton: a login earlier in this JVM may hold one to another server.
        SocketHelper.instance?.disconnect()
        SocketHelper.instance = null
        SocketHelper.getInstance().connectAsync()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (received.any { it.contains("\"add-user\"") }) break
            Thread.sleep(100)
        }
    }

    // A signed-in user's token: a JWT that expires in 2100.
    private val token = Base64.getUrlEncoder().withoutPadding().let { b64 ->
        b64.encodeToString("""{"alg":"none"}""".toByteArray()) + "." + b64.encodeToString("""{"exp":4102444800}""".toByteArray()) + ".sig"
    }

    @Test
    fun connectJoinsUserRoom() {
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        connect(server, token)

        assertTrue(received.toString(), received[0].contains("Auth=$token") && received[0].contains("userId=42"))
        assertTrue(received.toString(), received.any { it.startsWith("42") && it.contains("\"add-user\"") && Regex("userId\\W+42").containsMatchIn(it) })
        SocketHelper.getInstance().disconnect()
        server.close()
    }

    /** Job 38: a quick message sent to a family member goes out over the socket as "send-message". */
    @Test
    fun otoTellSendsTheMessage() {
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        AppProcess.createProviders()
        connect(server, token)
        val ann = GetBuddyData()
        ann.userBuddyId = "7"; ann.name = "Ann"; ann.isBuddy = "1"; ann.isUserRegister = "1"
        val intent = Intent(RuntimeEnvironment.getApplication(), ActNewOtoTell::class.java)
            .putExtra("data", ann).putExtra("type", "TRIP_SCREEN")
        val screen = Robolectric.buildActivity(ActNewOtoTell::class.java, intent).setup().get()
        val quick = screen.findViewById<RecyclerView>(R.id.rcvDefaultMsg)
        quick.measure(0, 0); quick.layout(0, 0, 1080, 1920)
        quick.getChildAt(0).performClick()
        screen.findViewById<View>(R.id.txtSend).performClick()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (received.any { it.contains("\"send-message\"") }) break
            Thread.sleep(100)
        }

        assertTrue(received.toString(), received.any { it.startsWith("42") && it.contains("\"send-message\"") && it.contains("Enjoy the drive") })
        SocketHelper.getInstance().disconnect()
        server.close()
    }
}
