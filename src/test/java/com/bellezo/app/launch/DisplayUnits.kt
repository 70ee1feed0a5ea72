package com.bellezo.app.launch

import android.os.Looper
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.response.DisplayUnitResponse
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What CleverTap does with the display units its server sends: its own response processing takes them in. */
object DisplayUnits {
    /** Delivers one custom key-value display unit [id] carrying [customKv]. */
    fun deliver(id: String, customKv: Map<String, String>) {
        val app = RuntimeEnvironment.getApplication()
        val state = CleverTapAPI.getDefaultInstance(app)!!.coreState
        val unit = JSONObject().put("wzrk_id", id).put("type", "custom-key-value").put("bg", "#FFFFFF")
            .put("content", JSONArray()).put("custom_kv", JSONObject(customKv))
        DisplayUnitResponse(state.config, state.callbackManager, state.controllerManager)
            .processResponse(JSONObject().put("adUnit_notifs", JSONArray().put(unit)), null, app)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
