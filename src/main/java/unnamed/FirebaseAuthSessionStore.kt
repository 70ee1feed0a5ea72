/*
 * Opens and empties the private SharedPreferences files that hold browser sign-in session data.
 * getSignInSessionStore builds the file name from a fixed prefix plus str. clearPreferences
 * removes every key from a store it is given.
 */
package unnamed

import kotlinx.coroutines.asCoroutineDispatcher
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import io.reactivex.disposables.Disposable
import android.content.Context
import android.content.SharedPreferences
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass
import androidx.datastore.preferences.protobuf.NullValue
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import okhttp3.ResponseBody

/**
 * Firebase Auth's browser sign-in session store (its preferences file and clearing), moved\nverbatim out of MultiTypeHelper; Firebase Auth's own copy runs inside its jar.
 */
class FirebaseAuthSessionStore {

    companion object {
        /**
         * For str "abc" the file is
         * "com.google.firebase.auth.internal.browserSignInSessionStore.abc"; MODE_PRIVATE limits
         * it to this app.
         */
        fun getSignInSessionStore(context: Context?, str: String): SharedPreferences {
            // A null context throws here. Each str value gets its own
            // file.
            return context!!.getSharedPreferences(
                "com.google.firebase.auth.internal.browserSignInSessionStore.$str",
                Context.MODE_PRIVATE
            )
        }

        /**
         * All removals go through one editor, and apply commits them in memory at once while the
         * disk write finishes in the background; an empty store still gets an empty apply.
         */
        fun clearPreferences(preferences: SharedPreferences) {
            val edit: SharedPreferences.Editor = preferences.edit()
            // Iterates the map returned by getAll, so edits made through the editor do not disturb
            // the loop.
            for (str in preferences.all.keys) {
                edit.remove(str)
            }
            edit.apply()
        }
    }
}
