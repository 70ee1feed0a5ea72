/*
 * Parses MPEG transport stream program association table sections passed to consume. Each program
 * entry in a section registers a program map table reader, wrapped in a SectionReader, in the
 * extractor's payloadReaders under that program's PID. Each newly registered reader also counts in
 * remainingPmts. inherit holds that extractor, whose mode decides whether PID 0 stays mapped.
 * defaults holds one 4-byte BitReader that is refilled for every entry.
 */
package unnamed

import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.gms.common.internal.Preconditions
import android.content.Context
import android.content.res.Resources
import android.os.BaseBundle
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.internal.firebase_auth_api.zzagl
import com.google.android.gms.internal.firebase_auth_api.zzzh
import com.google.android.gms.internal.maps.zza
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.measurement.internal.zzno
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import com.google.firebase.auth.internal.zzad
import com.google.firebase.auth.internal.zzaf
import com.google.firebase.auth.internal.zzz
import com.google.firebase.auth.zzan
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata
import com.bellezo.app.R
import com.bellezo.app.framework.SpotlightModel
import com.dortelor.core.model.events.ThriftBool
import com.dortelor.core.model.thrift.DataAction
import io.reactivex.exceptions.Exceptions
import io.socket.parser.DecodingException
import java.io.IOException
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.logging.Level
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException

/**
 * ExoPlayer's program association table reader (kind 14), moved out of MetadataSource here; the
 * library's own copy runs inside the ExoPlayer jar.
 */
class TsPatReader : SectionPayloadReader {

    @JvmField
    var kind: Int = 0

    @JvmField
    var defaults: Any? = null

    @JvmField
    var inherit: Any? = null

    /**
     * The constructor sets kind to 14, keeps the extractor in inherit, and gives defaults a
     * reusable 4-byte BitReader sized to one program entry.
     */
    constructor(extractor: TransportStreamExtractor) {
        kind = 14
        inherit = extractor
        defaults = BitReader(ByteArray(4), 4)
    }

    // Reads the program association table and registers a reader for every program map PID.
    override fun consume(data: ParsableByteArray) {
        // A section is read only if its first byte, the table id, is 0 and its next byte has the
        // section syntax bit 0x80 set. The second byte is read only when the first is 0, and any
        // other section is ignored.
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() and 0x80) != 0) {
            // Skips the rest of the section header: the remaining length byte, transport stream
            // id, version byte, section number and last section number.
            data.skipBytes(6)
            // Each program entry is 4 bytes, and integer division drops any trailing partial
            // entry. For example, 13 bytes left give 3 entries.
            val programCount = data.bytesLeft() / 4
            var index = 0
            val extractor = inherit as TransportStreamExtractor
            while (true) {
                if (index >= programCount) {
                    break
                }
                val bits = defaults as BitReader
                data.readBytes(bits.data, 0, 4)
                bits.setPosition(0)
                val programNumber = bits.readBits(16)
                bits.skipBits(3)
                // Program number 0 carries the network PID rather than a program map PID, so its
                // 13 bits are skipped.
                if (programNumber == 0) {
                    bits.skipBits(13)
                } else {
                    val pid = bits.readBits(13)
                    // A PID that already has a reader keeps it and is not counted again, so a
                    // repeated table adds nothing.
                    if (extractor.payloadReaders.get(pid) == null) {
                        extractor.payloadReaders.put(pid, SectionReader(PmtReader(extractor, pid)))
                        extractor.remainingPmts++
                    }
                }
                index++
            }
            // In any mode other than 2, the reader at PID 0 is dropped, so later sections on that
            // PID are no longer parsed.
            if (extractor.mode != 2) {
                extractor.payloadReaders.remove(0)
            }
            return
        }
    }

    /**
     * Needs no setup, because this reader creates no tracks and uses no timestamps.
     */
    override fun init(timestampAligner: TimestampAdjuster, output: ExtractorOutput, idSource: TsPayloadReader.TrackIdGenerator) {}
}
