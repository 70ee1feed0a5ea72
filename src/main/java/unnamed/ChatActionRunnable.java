/*
 * Runs one chat-related action, picked by the kind given to the constructor, against objects
 * reached through the shared source binding. Kinds 0 and 4, and any value other than 0 to 4,
 * resolve a ChatFragment through a weak reference and do nothing if it is gone. Kind 1 wipes
 * storage, preferences and an in-memory map, kind 2 marks the push token as synced, and kind 3
 * resets anonymous-user data. The default branch handles a loaded web chat: it hides the status
 * views, zeroes unread counts, may send migration error logs to the page, then pushes config,
 * orientation, network state and load time.
 */
package unnamed;

import org.json.JSONArray;

import android.content.Context;
import android.content.SharedPreferences;

import com.helpshift.activities.HSMainActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ChatActionRunnable implements Runnable {
    public final int kind;
    public final ActBuddiesListBinding source;

    public ChatActionRunnable(ActBuddiesListBinding source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // A null result means the fragment has already been collected, so the event is
                // dropped.
                ChatFragment chatFragmentRef = (ChatFragment) ((WeakReference) this.source.fragmentRef).get();
                if (chatFragmentRef != null) {
                    AppLogger.warn("HSChatFragment", "Received onUserAuthenticationFailure event", null);
                    chatFragmentRef.onAuthenticationFailure("");
                    return;
                }
                return;
            }
            case 1:
                InsightsViewHolder insightsViewHolderRef = (InsightsViewHolder) this.source.holder;
                // Storage is cleared first, then the preferences are committed synchronously with
                // commit(), then the in-memory map is emptied.
                StorageCleaner.clear(insightsViewHolderRef.getStorage());
                ((SharedPreferences) ((ByteValueBuilderC) insightsViewHolderRef.sixth).prefs).edit().clear().commit();
                ((HashMap) insightsViewHolderRef.eighth).clear();
                return;
            case 2:
                ((SyncCallback) this.source.syncCallback).prefs.put(Boolean.TRUE, "push_token_synced");
                return;
            case 3:
                Builder eventLoggerRef = (Builder) ((SyncCallback) this.source.syncCallback).userData.builder;
                ((ByteValueBuilderC) eventLoggerRef.keyValueStore).remove("anon_user_id_map");
                eventLoggerRef.putString("anon_user_data", "{}");
                eventLoggerRef.setAnonymousUsers(new JSONArray());
                return;
            case 4: {
                ChatFragment chatFragmentRef = (ChatFragment) ((WeakReference) this.source.fragmentRef).get();
                if (chatFragmentRef != null) {
                    AppLogger.debug(null, "HSChatFragment", "onWebchatClosed");
                    HSMainActivity hsMainActivity = chatFragmentRef.mainActivity;
                    if (hsMainActivity != null) {
                        // Closing the web chat is turned into a back press on the hosting
                        // activity; without an activity nothing happens.
                        hsMainActivity.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                ChatFragment chatFragmentRef = (ChatFragment) ((WeakReference) this.source.fragmentRef).get();
                if (chatFragmentRef != null) {
                    AppLogger.debug(null, "HSChatFragment", "onWebchatLoaded");
                    // 8 is View.GONE, so the loading, retry and error views are removed from
                    // layout once the chat has loaded.
                    chatFragmentRef.loadingView.setVisibility(8);
                    chatFragmentRef.retryView.setVisibility(8);
                    chatFragmentRef.errorView.setVisibility(8);
                    Context context = chatFragmentRef.getContext();
                    if (context != null) {
                        NotificationCleaner.clear(context);
                    }
                    // Both unread counters drop to 0 once the chat is loaded.
                    ServiceImpl.instance.settings.prefs.put(0, "unread_count");
                    ServiceImpl.instance.settings.prefs.put(0, "push_unread_count");
                    MigrationStore f = ServiceImpl.instance.migrationStore;
                    SharedPreferences prefs = (SharedPreferences) f.prefs;
                    String logsBatch = "";
                    // Logs are prepared only when mig_log_synced_with_webchat is false and
                    // migration_state is neither 0 nor 1. For example, state 2 builds a batch,
                    // while state 0 or 1 leaves logsBatch empty.
                    if (!prefs.getBoolean("mig_log_synced_with_webchat", false)) {
                        int state = prefs.getInt("migration_state", 0);
                        if (state != 1 && state != 0) {
                            // Any parse or lookup failure is swallowed, which leaves logsBatch
                            // empty, so no migration script is run.
                            try {
                                String logsInfo = prefs.getString("error_logs", "");
                                String logsJson;
                                // A missing or empty error_logs value becomes "[]", so the
                                // JSONArray parse yields an empty array instead of failing.
                                if (GeoUtils.isEmpty(logsInfo)) {
                                    logsJson = "[]";
                                } else {
                                    logsJson = logsInfo;
                                }
                                JSONArray logsInfoCallback = new JSONArray(logsJson);
                                JsonObjectBuilder jsonObject = new JsonObjectBuilder();
                                // The object carries FAILED under migration_state, the stored
                                // hs_did under did and the parsed array under logs.
                                jsonObject.put("FAILED", "migration_state");
                                jsonObject.put(((ByteValueBuilderC) ((Builder) f.builder).keyValueStore).getString("hs_did"), "did");
                                jsonObject.put(logsInfoCallback, "logs");
                                logsBatch = jsonObject.toString();
                            } catch (Exception e) {
                            }
                        }
                    }
                    if (GeoUtils.isNotEmpty(logsBatch)) {
                        // The JSON text is placed inside single quotes, so the page receives it as
                        // one string argument.
                        chatFragmentRef.runScript("Helpshift('sdkxMigrationLog', '" + logsBatch + "' ) ", null);
                    }
                    // After loading, the fragment re-sends its config, its current orientation and
                    // whether the network is online or offline.
                    chatFragmentRef.applyConfig(chatFragmentRef.config);
                    chatFragmentRef.updateOrientation(chatFragmentRef.getResources().getConfiguration().orientation);
                    chatFragmentRef.setNetworkStatus(ServiceImpl.instance.network.isOnline() ? "online" : "offline");
                    // The native load time is forwarded only when it is non-empty.
                    if (GeoUtils.isNotEmpty(chatFragmentRef.nativeLoadTime)) {
                        chatFragmentRef.runScript("Helpshift('nativeLoadTime','" + chatFragmentRef.nativeLoadTime + "');", null);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
