package unnamed

// Glide's byte-array model loader factory (library internal; the library's own copy runs inside its jar). Moved out of AppEventHelper.
class GlideByteArrayLoaderFactory : cc3 {

    override fun E(q: q03): bc3 {
        return v90(GlideByteBufferConverter(), 0)
    }
}
