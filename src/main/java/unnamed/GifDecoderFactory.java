/*
 * Creates the animated image decoder when the source begins like a GIF or an extended WebP whose
 * byte 20 has the 2 bit set. From API 30 on, it also accepts a HEIF ftyp box with one of three
 * brands. In every other case it returns null.
 */
package unnamed;

import android.os.Build;

public final class GifDecoderFactory implements ImageDecoderFactory {

    public final boolean isLegacyAndroid;

    public GifDecoderFactory() {
        // Evaluated once, when the factory is built. It is true below API 34 and is passed to each
        // decoder the factory creates.
        isLegacyAndroid = Build.VERSION.SDK_INT < 34;
    }

    @Override
    public final SourceDecoder create(FetchResult input, ImageOptions options) {
        PeekableSource source = input.image.source();
        // request(21) makes sure byte 20 is buffered before it is read. The HEIF checks only run
        // from API 30 on.
        if (source.rangeEquals(0L, AnimatedImageHeaders.GIF_HEADER) || source.rangeEquals(0L, AnimatedImageHeaders.GIF_HEADER_ALT) || source.rangeEquals(0L, AnimatedImageHeaders.WEBP_RIFF) && source.rangeEquals(8L, AnimatedImageHeaders.WEBP_MARK) && source.rangeEquals(12L, AnimatedImageHeaders.WEBP_EXTENDED) && source.request(21L) && (byte) (source.buffer().byteAt(20L) & 2) > 0 || Build.VERSION.SDK_INT >= 30 && source.rangeEquals(4L, AnimatedImageHeaders.HEIF_FTYP) && (source.rangeEquals(8L, AnimatedImageHeaders.HEIF_BRAND) || source.rangeEquals(8L, AnimatedImageHeaders.HEIF_BRAND_ALT) || source.rangeEquals(8L, AnimatedImageHeaders.HEIF_BRAND_EXTRA))) {
            ImageInput buffer = input.image;
            return new coil3.gif.a(buffer, options, isLegacyAndroid);
        }
        return null;
    }
}
