package com.bellezo.app.activities.dashboard

import android.Manifest
import android.content.Intent
import android.media.MediaRecorder
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.otomesssage.ActNewOtoTell
import com.bellezo.app.activities.otomesssage.DialogAudioMessageBottomSheet
import com.bellezo.app.activities.otomesssage.TextMessageBottomSheet
import com.bellezo.app.launch.Drives
import com.bellezo.app.launch.LoggedInApp
import com.bellezo.stub.server.Backend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.bellezo.app.helper.socket.SocketHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.ReflectionHelpers
import unnamed.AckListener
import unnamed.BuddiesMapFragment
import unnamed.Locks
import unnamed.PrefsHelper
import java.io.File
import java.time.Duration
import java.util.Locale

/**
 * Between two phones: Ann and Max each sign in through the phone login;
 * what Ann's phone sends (her name, a drive with its place) reaches Max's family map and drives
 * through the stand-in backend, and messages from Max's phone reach hers over the socket; once
 * her phone has spoken them during her drive, each is played (his screen shows the last he sent).
 */
@RunWith(RobolectricTestRunner::class)
class TwoPhonesTest {
    private val backend = Backend()

    @After
    fun tearDown() = backend.close()

    private fun map(dashboard: ActDashboard) =
        dashboard.supportFragmentManager.findFragmentByTag(ActDashboard.BUDDIES_TAG) as BuddiesMapFragment

    @Test
    fun familySeeEachOther() {
        // Ann's phone (with an English voice): she signs in, names herself and drives.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        val drives = Drives(backend = backend, phone = "2025550107", name = "ann lee")
        val ann = drives.userId
        assertTrue(Backend.waitFor { backend.user(ann)?.get("name")?.asString == "Ann Lee" })
        drives.driving(40.5, -74.25, 30)
        assertTrue(Backend.waitFor { backend.user(ann)?.get("latitude")?.asString == "40.5" })

        // Max's phone: he signs in and adds Ann by her number; once she gives him access on her phone, his map shows her as she is.
        val max = backend.signIn("2025550100", "Max Lee")
        val app = LoggedInApp(backend)
        app.addByNumber("Mom", "2025550107")
        app.givesAccessFrom("2025550107")
        val buddies = com.google.gson.JsonObject().apply { addProperty("user_id", max) }
        assertTrue(Backend.waitFor { backend.call("getBuddies", buddies).toString().contains(ann) })
        val dashboard = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        assertTrue(Backend.waitFor { map(dashboard).buddyList.any { it.userBuddyId == ann } })
        val seen = map(dashboard).buddyList.first { it.userBuddyId == ann }
        assertEquals("Ann Lee", seen.name)
        assertEquals("40.5", seen.latitude)
        assertEquals(drives.trips().single().uuId, seen.UUID)

        // He sends her two quick messages and a typed one from her page.
        val intent = Intent(RuntimeEnvironment.getApplication(), ActNewOtoTell::class.java)
            .putExtra("data", seen).putExtra("type", "TRIP_SCREEN")
        val chat = Robolectric.buildActivity(ActNewOtoTell::class.java, intent).setup().get()
        val quick = chat.findViewById<RecyclerView>(R.id.rcvDefaultMsg)
        quick.measure(0, 0); quick.layout(0, 0, 1080, 1920)
        assertTrue(Backend.waitFor { quick.childCount > 0 && com.bellezo.app.helper.socket.SocketHelper.getInstance().isConnected })
        // Her trip's speech is busy as his messages come (its lock held), so each waits for it on the I/O pool,
        // which lets them in in no set order.
        synchronized(Locks.ttsLock) {
            for (i in 0..1) {
                quick.measure(0, 0); quick.layout(0, 0, 1080, 1920)
                quick.getChildAt(i).performClick()
                chat.findViewById<View>(R.id.txtSend).performClick()
            }
            chat.findViewById<View>(R.id.lnrTypeText).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val sheet = (chat.supportFragmentManager.findFragmentByTag(TextMessageBottomSheet::class.java.name) as TextMessageBottomSheet).requireView()
            sheet.findViewById<TextView>(R.id.edtMessage).text = "See you at six"
            sheet.findViewById<View>(R.id.imgSendMessage).performClick()

            // Ann's phone again, still driving: her socket's add-user answer holds his messages, which her
            // trip's speech speaks once Android's engine is up, and reports played when each is done.
            backend.signIn("2025550107")
            assertTrue(Backend.waitFor { SocketHelper.getInstance().isConnected })
            Thread.sleep(1000)
        }
        assertTrue(Backend.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); ShadowTextToSpeech.getLastTextToSpeechInstance() != null })
        val voice = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        voice.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertTrue(Backend.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); voice.spokenTextList.size == 3 && !unnamed.AppUtils.ttsRunning })
        assertEquals(listOf("Enjoy the drive", "Have a great day", "See you at six").map { "Message from Max Lee, $it" }.toSet(), voice.spokenTextList.toSet())
        // Her family is Max.
        val hers = Robolectric.buildActivity(ActDashboard::class.java).setup().get()
        assertTrue(Backend.waitFor { map(hers).buddyList.any { it.contact.endsWith("2025550100") } })
        // Played, no message waits: her safety tab shows no unplayed-message mark.
        hers.findViewById<View>(R.id.lnrBeforeTrip).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, hers.findViewById<View>(R.id.imgAudioMessages).visibility)

        // Max's phone: once its socket has connected (its login starts the connection), the message
        // screen asks for the statuses and shows the last he sent played.
        backend.signIn("2025550100")
        assertTrue(Backend.waitFor { com.bellezo.app.helper.socket.SocketHelper.getInstance().isConnected })
        val again = Robolectric.buildActivity(ActNewOtoTell::class.java, intent).setup().get()
        val list = again.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(Backend.waitFor {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.getChildAt(0)?.findViewById<TextView>(R.id.txtTick)?.text.toString() == "Played"
        })
        // At the backend, each message he sent her is played.
        var statuses = listOf<String>()
        SocketHelper.getInstance().emit("get-oto-message-status", """{"userId":"$max","userBuddyId":"$ann"}""", object : AckListener {
            override fun call(vararg args: Any?) { statuses = JsonParser.parseString(args[0].toString()).asJsonArray.map { it.asJsonObject.get("status").asString } }
            override fun onFailure() {}
        })
        assertTrue(statuses.toString(), Backend.waitFor { statuses == listOf("2", "2", "2") })
    }

    /**
     * On his message screen for Ann, Max's first tap on the record sheet's button records (the app's recorder given its
     * file), his next stops it and offers to send it, and his third sends it.
     */
    @Test
    fun voiceNoteIsRecordedAndSent() {
        val ann = backend.signIn("2025550107", "Ann Lee")
        backend.signIn("2025550100", "Max Lee")
        val app = LoggedInApp(backend)
        app.addByNumber("Mom", "2025550107")
        val seen = app.map(app.dashboard(), ann).buddyList.first { it.userBuddyId == ann }
        val intent = Intent(RuntimeEnvironment.getApplication(), ActNewOtoTell::class.java).putExtra("data", seen)
        val chat = Robolectric.buildActivity(ActNewOtoTell::class.java, intent).setup().get()
        // He has let the app use the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        chat.findViewById<View>(R.id.lnrRecordVoice).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = chat.supportFragmentManager.findFragmentByTag(DialogAudioMessageBottomSheet::class.java.name) as DialogAudioMessageBottomSheet
        val button = sheet.requireView().findViewById<View>(R.id.imgSendMessage)
        // The sheet's timer blinks on until the recording stops: frames come at their times, as on a phone.
        ShadowChoreographer.setPaused(true)
        button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(DialogAudioMessageBottomSheet.RecordingState.RECORDING, button.tag)
        // The microphone's part: its sound in the file the app gave its recorder.
        File(shadowOf(ReflectionHelpers.getField<MediaRecorder>(sheet, "mMediaRecorder")).outputPath).writeBytes(ByteArray(4096) { it.toByte() })
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DialogAudioMessageBottomSheet.RecordingState.STOPPED, button.tag)
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.lnrRecordingDone).visibility)
        // His third tap sends it, once its animation ends: the message names where the backend serves the recording.
        button.performClick()
        assertTrue(Backend.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            PrefsHelper.getString("OTO_MESSAGE_$ann", "").contains("/files/audio/")
        })
    }

    /**
     * Once the account is deleted from the user's other phone, this phone's token names no
     * one; the backend refuses its next call (401), and the app gets a fresh token from the sign-in
     * service and sends the call again.
     */
    @Test
    fun refusedTokenIsRenewed() {
        val me = backend.signIn("2025550111")
        val token = PrefsHelper.getString("ACCESS_TOKEN", "")
        backend.call("deleteUser", JsonObject().apply { addProperty("user_id", me) })
        // A token's times are in seconds: one a second later differs.
        Thread.sleep(1100)
        Robolectric.buildActivity(ActDashboard::class.java).setup()
        assertTrue(Backend.waitFor { PrefsHelper.getString("ACCESS_TOKEN", "") != token })
    }
}
