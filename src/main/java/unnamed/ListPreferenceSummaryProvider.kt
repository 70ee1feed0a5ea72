/*
 * Gives a ListPreference the summary shown under its title: the label of the chosen entry, or the
 * app's not_set string when none is chosen. The preference calls provideSummary whenever it needs
 * that text, so the summary follows the current value.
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
 * AndroidX Preference's ListPreference summary provider ("not set" when there is no entry), moved\nverbatim out of MultiTypeHelper; AndroidX's own copy runs inside its jar.
 */
class ListPreferenceSummaryProvider(val type: Int) : Preference.SummaryProvider<Preference> {

    /**
     * The preference asks for this each time it needs its summary text.
     */
    override fun provideSummary(p: Preference): CharSequence? {
        var summary: CharSequence? = null
        // This cast throws ClassCastException if the preference is not a ListPreference.
        val listPreference = p as ListPreference
        // TextUtils.isEmpty covers both a null entry (no value set, or a value matching none of
        // the entries) and an empty label, so an entry of "" also shows not_set.
        if (TextUtils.isEmpty(listPreference.entry)) {
            // The string is read through the preference's own context, so it follows that
            // context's resources and locale.
            summary = listPreference.context.getString(R.string.not_set)
        } else {
            summary = listPreference.entry
        }
        return summary
    }
}
