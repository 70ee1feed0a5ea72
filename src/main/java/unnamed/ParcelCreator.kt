/*
 * Rebuilds parcelled objects of many library types through one Parcelable.Creator. kind is fixed
 * at construction and picks the type in both createFromParcel and newArray, so the two switches
 * must keep the same numbering. Some kinds read values in a fixed order or pass the parcel to the
 * type's own constructor, so they depend on the writer using that same order. The others read a
 * tagged layout: readObjectEnd gives the end position, each field header is read and dispatched on
 * its id, unknown ids go to skipField, and checkAtEnd gets that end once the loop stops.
 */
package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.support.v4.os.ResultReceiver
import com.amazon.identity.auth.device.api.authorization.User
import com.amazon.identity.auth.device.dataobject.RequestedScope
import com.google.android.exoplayer2.container.XmpData
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.data.BitmapTeleporter
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest
import com.google.android.gms.common.server.FavaDiagnosticsEntity
import com.google.android.gms.common.server.converter.StringToIntConverter
import com.google.android.gms.common.server.converter.zaa
import com.google.android.material.datepicker.SingleDateSelector
import com.google.common.collect.ImmutableList
import com.google.firebase.Timestamp
import com.google.firebase.messaging.RemoteMessage
import unnamed.ParcelReader.checkAtEnd
import unnamed.ParcelReader.readBooleanField
import unnamed.ParcelReader.readBundleField
import unnamed.ParcelReader.readIntField
import unnamed.ParcelReader.readLongField
import unnamed.ParcelReader.readObjectEnd
import unnamed.ParcelReader.readParcelableField
import unnamed.ParcelReader.readStringField
import unnamed.ParcelReader.readTypedListField
import unnamed.ParcelReader.skipField

/**
 * kind is read on every call and never changes, so one instance always yields objects of one type.
 */
class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any?> {

    /**
     * Every branch consumes the parcel from its current position. A branch that reads more or less
     * than the writer wrote leaves the position wrong for whatever the caller reads next.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        0 -> {
            var data: Bundle? = null
            // A missing bundle leaves data null, and RemoteMessage receives it as is.
            val headerEnd = readObjectEnd(parcel)
            // Headers are read until the position reaches or passes headerEnd. Fields can
            // therefore arrive in any order, and a repeated id overwrites the earlier value.
            while (parcel.dataPosition() < headerEnd) {
                val field = parcel.readInt()
                // toChar keeps only the low 16 bits of the header int, so the id is compared
                // without the rest of the int. A header whose low half is 2 selects the bundle.
                when (field.toChar()) {
                    '\u0002' -> data = readBundleField(field, parcel)
                    else -> skipField(field, parcel)
                }
            }
            // checkAtEnd receives the same end position that bounded the loop.
            checkAtEnd(headerEnd, parcel)
            RemoteMessage(data)
        }
        // Untagged: a, the three strings and the two longs are read in exactly this order. Any
        // change in the writer's order shifts every later value.
        1 -> RequestedScope().apply {
            e = RequestedScope.OUTCOME.REJECTED.longVal
            f = e
            a = parcel.readLong()
            b = parcel.readString()
            c = parcel.readString()
            d = parcel.readString()
            e = parcel.readLong()
            f = parcel.readLong()
        }
        2 -> Requirements(parcel.readInt())
        3 -> {
            // The ResultReceiver starts empty, and only its callback is filled from the parcel. A
            // null binder leaves that callback null.
            val receiver = ResultReceiver()
            val binder: IBinder? = parcel.readStrongBinder()
            // Static read kept so the stub class is loaded before the binder is wrapped
            ResultReceiverStub.code
            var callback: ResultReceiverInterface? = null
            if (binder != null) {
                // If the binder lives in this process, its own interface object is used directly.
                // Otherwise calls go through a proxy that wraps the binder.
                val local: IInterface? = binder.queryLocalInterface(ResultReceiverInterface.DESCRIPTOR)
                if (local != null && local is ResultReceiverInterface) {
                    callback = local
                } else {
                    val proxy = ResultReceiverProxy()
                    callback = proxy
                    proxy.remote = binder
                }
            }
            receiver.a = callback
            receiver
        }
        4 -> SingleDateSelector().apply {
            // readValue reads a value together with its type tag, so a null written by the sender
            // comes back as null rather than as 0.
            a = parcel.readValue(Long::class.java.classLoader) as Long?
        }
        // These kinds hand the whole parcel to the type's own parcel constructor, which reads from
        // the current position in its own order.
        5 -> SmtaMetadataEntry(parcel)
        6 -> SpliceInsertCommand(parcel)
        // Nothing is read here, so the parcel position is left unchanged.
        7 -> SpliceNullCommand()
        8 -> SpliceScheduleCommand(parcel)
        9 -> StreamKey(parcel)
        // The first string and the array must be present, because !! throws NullPointerException
        // if either was written as null. The second string may be null.
        10 -> TextInformationFrame(
            parcel.readString()!!,
            parcel.readString(),
            ImmutableList.m(parcel.createStringArray()!!)
        )
        // Both longs are read in the order the constructor takes them, so the writer must put them
        // in that same order.
        11 -> TimeSignalCommand(parcel.readLong(), parcel.readLong())
        // A long then an int, matching the two constructor arguments in order.
        12 -> Timestamp(parcel.readLong(), parcel.readInt())
        13 -> UrlLinkFrame(parcel)
        14 -> User(parcel)
        15 -> VorbisComment(parcel)
        // This class is named in full to tell it apart from the imported VorbisComment used by
        // kind 15.
        16 -> com.google.android.exoplayer2.metadata.flac.VorbisComment(parcel)
        17 -> XmpData(parcel)
        18 -> {
            var version = 0
            var signInTypeHint = 0
            var options: Bundle? = null
            // Ids that are never read keep their defaults. A parcel holding only field 3 gives
            // version 0, signInTypeHint 0 and that bundle.
            val end = readObjectEnd(parcel)
            while (parcel.dataPosition() < end) {
                val field = parcel.readInt()
                when (field.toChar()) {
                    '\u0001' -> version = readIntField(field, parcel)
                    '\u0002' -> signInTypeHint = readIntField(field, parcel)
                    '\u0003' -> options = readBundleField(field, parcel)
                    else -> skipField(field, parcel)
                }
            }
            checkAtEnd(end, parcel)
            GoogleSignInOptionsExtensionParcelable(version, signInTypeHint, options)
        }
        19 -> {
            var version = 0
            var teleporterCode = 0
            var descriptor: ParcelFileDescriptor? = null
            // Id 2 is a nested parcelable read with the ParcelFileDescriptor creator. The
            // constructor takes it between the two ints, following id order.
            val end = readObjectEnd(parcel)
            while (parcel.dataPosition() < end) {
                val field = parcel.readInt()
                when (field.toChar()) {
                    '\u0001' -> version = readIntField(field, parcel)
                    '\u0002' -> descriptor = readParcelableField(
                        parcel, field, ParcelFileDescriptor.CREATOR
                    ) as ParcelFileDescriptor?
                    '\u0003' -> teleporterCode = readIntField(field, parcel)
                    else -> skipField(field, parcel)
                }
            }
            checkAtEnd(end, parcel)
            BitmapTeleporter(version, descriptor, teleporterCode)
        }
        20 -> {
            var version = 0
            var callingPackage: String? = null
            val end = readObjectEnd(parcel)
            while (parcel.dataPosition() < end) {
                val field = parcel.readInt()
                when (field.toChar()) {
                    '\u0001' -> version = readIntField(field, parcel)
                    '\u0002' -> callingPackage = readStringField(field, parcel)
                    else -> skipField(field, parcel)
                }
            }
            checkAtEnd(end, parcel)
            ClientIdentity(version, callingPackage)
        }
        21 -> {
            var missingAvailableKey = false
            var version = 0
            // Here the id order and the constructor order differ: id 1 is the boolean and id 2 the
            // int, but the constructor takes the int first.
            val end = readObjectEnd(parcel)
            while (parcel.dataPosition() < end) {
                val field = parcel.readInt()
                when (field.toChar()) {
                    '\u0001' -> missingAvailableKey = readBooleanField(field, parcel)
                    '\u0002' -> version = readIntField(field, parcel)
                    else -> skipField(field, parcel)
                }
            }
            checkAtEnd(end, parcel)
            ModuleAvailabilityResponse(version, missingAvailableKey)
        }
        22 -> {
            var callingPackage: String? = null
            var version = 0
            var requestedFeatureCount = 0
            // The values reach FavaDiagnosticsEntity in id order: the int from id 1, the string
            // from id 2, then the int from id 3.
            val end = readObjectEnd(parcel)
            while (parcel.dataPosition() < end) {
                val field = parcel.readInt()
                when (field.toChar()) {
                    '\u0001' -> requestedFeatureCount = readIntField(field, parcel)
                    '\u0002' -> callingPackage = readStringField(field, parcel)
                    '\u0003' -> version = readIntField(field, parcel)
                    else -> skipField(field, parcel)
                }
            }
            checkAtEnd(end, parcel)
            FavaDiagnosticsEntity(requestedFeatureCount, callingPackage, version)
        }
        23 -> {
            var methodInvocations: ArrayList<MethodInvocation?>? = null
            var version = 0
            // Id 2 is a typed list read with the MethodInvocation creator. If it is absent, the
            // list stays null rather than empty.
            val end = readObjectEnd(parcel)
            while (parcel.dataPosition() < end) {
                val field = parcel.readInt()
                when (field.toChar()) {
                    '\u0001' -> version = readIntField(field, parcel)
                    '\u0002' -> methodInvocations = readTypedListField(parcel, field, MethodInvocation.CREATOR)
                    else -> skipField(field, parcel)
                }
            }
            checkAtEnd(end, parcel)
            TelemetryData(version, methodInvocations)
        }
        24 -> {
            var pendingIntent: PendingIntent? = null
            // Only id 1 is read; a parcel without it yields a response holding a null
            // PendingIntent.
            val end = readObjectEnd(parcel)
            while (parcel.dataPosition() < end) {
                val field = parcel.readInt()
                when (field.toChar()) {
                    '\u0001' -> pendingIntent = readParcelableField(
                        parcel, field, PendingIntent.CREATOR
                    ) as PendingIntent?
                    else -> skipField(field, parcel)
                }
            }
            checkAtEnd(end, parcel)
            ModuleInstallIntentResponse(pendingIntent)
        }
        25 -> {
            var converter: StringToIntConverter? = null
            var version = 0
            // Id 2 is a nested StringToIntConverter read through its own creator. It stays null
            // when id 2 is missing.
            val end = readObjectEnd(parcel)
            while (parcel.dataPosition() < end) {
                val field = parcel.readInt()
                when (field.toChar()) {
                    '\u0001' -> version = readIntField(field, parcel)
                    '\u0002' -> converter = readParcelableField(
                        parcel, field, StringToIntConverter.CREATOR
                    ) as StringToIntConverter?
                    else -> skipField(field, parcel)
                }
            }
            checkAtEnd(end, parcel)
            zaa(version, converter)
        }
        26 -> {
            var version = 0
            var serviceResponseCode = 0
            var serviceResponseIntent: Intent? = null
            // Id 3 is an Intent read through Intent.CREATOR; ids 1 and 2 are ints taken in id
            // order.
            val end = readObjectEnd(parcel)
            while (parcel.dataPosition() < end) {
                val field = parcel.readInt()
                when (field.toChar()) {
                    '\u0001' -> version = readIntField(field, parcel)
                    '\u0002' -> serviceResponseCode = readIntField(field, parcel)
                    '\u0003' -> serviceResponseIntent = readParcelableField(
                        parcel, field, Intent.CREATOR
                    ) as Intent?
                    else -> skipField(field, parcel)
                }
            }
            checkAtEnd(end, parcel)
            // This class is named in full to keep it apart from the imported zaa used by kind 25.
            com.google.android.gms.signin.internal.zaa(version, serviceResponseCode, serviceResponseIntent)
        }
        27 -> {
            var refreshTokenExpirationTimeSeconds: Long = 0
            var version = 0
            var givenName: String? = null
            var familyName: String? = null
            var email: String? = null
            var displayName: String? = null
            var account: Uri? = null
            var id: String? = null
            var serverAuthCode: String? = null
            var grantedScopes: ArrayList<Scope?>? = null
            var idToken: String? = null
            var tokenId: String? = null
            val end = readObjectEnd(parcel)
            while (parcel.dataPosition() < end) {
                val field = parcel.readInt()
                when (field.toChar()) {
                    '\u0001' -> version = readIntField(field, parcel)
                    '\u0002' -> id = readStringField(field, parcel)
                    '\u0003' -> tokenId = readStringField(field, parcel)
                    '\u0004' -> email = readStringField(field, parcel)
                    '\u0005' -> displayName = readStringField(field, parcel)
                    '\u0006' -> account = readParcelableField(
                        parcel, field, Uri.CREATOR
                    ) as Uri?
                    '\u0007' -> serverAuthCode = readStringField(field, parcel)
                    '\b' -> refreshTokenExpirationTimeSeconds = readLongField(field, parcel)
                    '\t' -> idToken = readStringField(field, parcel)
                    '\n' -> grantedScopes = readTypedListField(parcel, field, Scope.CREATOR)
                    '\u000b' -> familyName = readStringField(field, parcel)
                    '\u000C' -> givenName = readStringField(field, parcel)
                    else -> skipField(field, parcel)
                }
            }
            checkAtEnd(end, parcel)
            // Fields absent from the parcel reach the constructor as 0 or null.
            GoogleSignInAccount(
                version,
                id,
                tokenId,
                email,
                displayName,
                account,
                serverAuthCode,
                refreshTokenExpirationTimeSeconds,
                idToken,
                grantedScopes,
                familyName,
                givenName
            )
        }
        28 -> {
            var grantedScopes: ArrayList<Feature?>? = null
            var scopeRequired = false
            var clientApiKey: String? = null
            var callingPackage: String? = null
            // Id 1 is a typed list of Feature and id 2 a boolean; ids 3 and 4 are strings passed
            // after it in id order.
            val end = readObjectEnd(parcel)
            while (parcel.dataPosition() < end) {
                val field = parcel.readInt()
                when (field.toChar()) {
                    '\u0001' -> grantedScopes = readTypedListField(parcel, field, Feature.CREATOR)
                    '\u0002' -> scopeRequired = readBooleanField(field, parcel)
                    '\u0003' -> clientApiKey = readStringField(field, parcel)
                    '\u0004' -> callingPackage = readStringField(field, parcel)
                    else -> skipField(field, parcel)
                }
            }
            checkAtEnd(end, parcel)
            ApiFeatureRequest(grantedScopes, scopeRequired, clientApiKey, callingPackage)
        }
        else -> {
            // This branch is reached by any kind not listed above, including negative ones. Id 1
            // is an int and id 2 a boolean.
            var code = 0
            var flag = false
            val end = readObjectEnd(parcel)
            while (parcel.dataPosition() < end) {
                val field = parcel.readInt()
                when (field.toChar()) {
                    '\u0001' -> code = readIntField(field, parcel)
                    '\u0002' -> flag = readBooleanField(field, parcel)
                    else -> skipField(field, parcel)
                }
            }
            checkAtEnd(end, parcel)
            ModuleInstallResponse(code, flag)
        }
    }

    /**
     * Each kind makes an array of its own element type. The unchecked cast to Array<Any?> passes
     * because JVM arrays are covariant, but storing an object of another type in the result throws
     * ArrayStoreException. size is passed straight through, so a negative size throws
     * NegativeArraySizeException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<RemoteMessage>(size)
        1 -> arrayOfNulls<RequestedScope>(size)
        2 -> arrayOfNulls<Requirements>(size)
        3 -> arrayOfNulls<ResultReceiver>(size)
        4 -> arrayOfNulls<SingleDateSelector>(size)
        5 -> arrayOfNulls<SmtaMetadataEntry>(size)
        6 -> arrayOfNulls<SpliceInsertCommand>(size)
        7 -> arrayOfNulls<SpliceNullCommand>(size)
        8 -> arrayOfNulls<SpliceScheduleCommand>(size)
        9 -> arrayOfNulls<StreamKey>(size)
        10 -> arrayOfNulls<TextInformationFrame>(size)
        11 -> arrayOfNulls<TimeSignalCommand>(size)
        12 -> arrayOfNulls<Timestamp>(size)
        13 -> arrayOfNulls<UrlLinkFrame>(size)
        14 -> arrayOfNulls<User>(size)
        15 -> arrayOfNulls<VorbisComment>(size)
        16 -> arrayOfNulls<com.google.android.exoplayer2.metadata.flac.VorbisComment>(size)
        17 -> arrayOfNulls<XmpData>(size)
        18 -> arrayOfNulls<GoogleSignInOptionsExtensionParcelable>(size)
        19 -> arrayOfNulls<BitmapTeleporter>(size)
        20 -> arrayOfNulls<ClientIdentity>(size)
        21 -> arrayOfNulls<ModuleAvailabilityResponse>(size)
        22 -> arrayOfNulls<FavaDiagnosticsEntity>(size)
        23 -> arrayOfNulls<TelemetryData>(size)
        24 -> arrayOfNulls<ModuleInstallIntentResponse>(size)
        25 -> arrayOfNulls<zaa>(size)
        26 -> arrayOfNulls<com.google.android.gms.signin.internal.zaa>(size)
        27 -> arrayOfNulls<GoogleSignInAccount>(size)
        28 -> arrayOfNulls<ApiFeatureRequest>(size)
        else -> arrayOfNulls<ModuleInstallResponse>(size)
    } as Array<Any?>
}
