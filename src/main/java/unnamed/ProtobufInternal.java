/*
 * Static protobuf-lite helpers: a UTF-8 charset and a shared empty byte array, a null check, a
 * 64-bit hash fold, and a merge of two messages into a newly built message. mergeFrom2 first
 * copies the first message into a fresh builder of its own type. It merges the second message only
 * when that message is an instance of the builder's default instance class. It then builds and
 * returns the result, so neither input is modified by this method.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite$MethodToInvoke;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtobufInternal {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    static {
        Charset.forName("ISO-8859-1");
        ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
        // Size check of the empty input; never true.
        if (0 + 0 > Integer.MAX_VALUE) {
            try {
                throw InvalidProtocolBufferException.g();
            } catch (InvalidProtocolBufferException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    public static int hashLong(long value) {
        // The high 32 bits are folded into the low 32 before truncation, e.g. 0x100000001 gives
        // 0x100000000, which truncates to 0.
        return (int) (value ^ (value >>> 32));
    }

    public static androidx.datastore.preferences.protobuf.f mergeFrom2(Object namely, Object other) {
        androidx.datastore.preferences.protobuf.f message = (androidx.datastore.preferences.protobuf.f) (ProtoMessage) namely;
        MessageBuilder builder = (MessageBuilder) message.b(GeneratedMessageLite$MethodToInvoke.NEW_BUILDER);
        builder.ensureInitialized();
        // The first message is merged into the builder before the type check, so its fields form
        // the base that the second message overrides or extends.
        MessageBuilder.mergeFrom(builder.message, message);

        ProtoMessage mergeFrom = (ProtoMessage) other;
        // Messages of any other class fall through to the IllegalArgumentException below, and no
        // partial result is returned.
        if (builder.defaultInstance.getClass().isInstance(mergeFrom)) {
            builder.ensureInitialized();
            MessageBuilder.mergeFrom(builder.message,
                    (androidx.datastore.preferences.protobuf.f) (androidx.datastore.preferences.protobuf.a) mergeFrom);
            androidx.datastore.preferences.protobuf.f build = builder.build();

            return build;
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }
}
