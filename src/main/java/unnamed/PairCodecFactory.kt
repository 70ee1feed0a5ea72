package unnamed

// Codec factory of the serializer library (library internal; nothing in the app calls it). Moved out of AppEventHelper.
class PairCodecFactory : SerializerFactory {

    override fun createSerializer(vf: CodecSpec?, rf: CodecSpecOptions?): Codec {
        return PairCodec(vf, rf)
    }

    override fun createEmptyCodec(): Codec = PairCodec(CodecSpec.DEFAULT, null)
}
