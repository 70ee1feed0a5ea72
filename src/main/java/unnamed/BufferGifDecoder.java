/*
 * Decodes a GIF held in a ByteBuffer into an animated drawable resource whose first frame is
 * already rendered. decode takes a header parser from a static pool that all instances share,
 * resets it onto a read-only view of the buffer, runs decodeInternal and returns the parser to the
 * pool afterwards. decodeInternal parses the header, chooses a bitmap config and a power-of-two
 * sample size, builds a GifDecoderState, renders one frame and wraps it with the Glide instance
 * into the resource. handles limits the decoder to GIF input when animation is not disabled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;

public final class BufferGifDecoder implements ResourceDecoder
{
    /**
     * These are static and created once, so every decoder instance shares both pools; their
     * capacities, 8 and 20, are fixed in the static block.
     */
    public static final SwitchableHandler POOL;
    public static final CallbackAdapter BUFFER_POOL;
    public final Context appContext;
    public final SwitchableHandler objectPool;
    public final RecordBuilder frameLoaderFactory;
    public final ArrayList parsers;
    public final CallbackAdapter bufferPool;
    
    static {
        POOL = new SwitchableHandler(8);
        BUFFER_POOL = new CallbackAdapter(20);
    }
    
    public BufferGifDecoder(final Context context, final ArrayList parsers, final BitmapPool bitmapPool, final MemoryCacheHolder memCache) {
        final SwitchableHandler poll = BufferGifDecoder.POOL;
        // Keeps the application context rather than the one passed in, so the decoder holds no
        // reference to a shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.parsers = parsers;
        this.objectPool = poll;
        this.frameLoaderFactory = new RecordBuilder(0, bitmapPool, memCache);
        this.bufferPool = BufferGifDecoder.BUFFER_POOL;
    }
    
    @Override
    public final PooledObject decode(final Object o, final int n, final int n2, final RequestOptions requestOptions) {
        final ByteBuffer byteBuffer = (ByteBuffer)o;
        final CallbackAdapter bufferPool = this.bufferPool;
        GifHeaderParserState parser;
        // The pool is static, so decodes from any instance or thread contend for this lock while a
        // parser is polled and reset.
        synchronized (bufferPool) {
            parser = (GifHeaderParserState)((ArrayDeque)bufferPool.target).poll();
            if (parser == null) {
                parser = new GifHeaderParserState();
            }
            // Clears state left over from the parser's previous use before pointing it at the new
            // data.
            parser.buffer = null;
            Arrays.fill(parser.block, (byte)0);
            parser.header = new GifHeader();
            parser.blockSize = 0;
            ((Buffer)(parser.buffer = byteBuffer.asReadOnlyBuffer())).position(0);
            parser.buffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        try {
            return this.decodeInternal(byteBuffer, n, n2, parser, requestOptions);
        }
        finally {
            // This is in finally so the parser goes back to the pool even when decodeInternal
            // throws.
            this.bufferPool.recycle(parser);
        }
    }
    
    @Override
    public final boolean handles(final Object o, final RequestOptions requestOptions) throws IOException {
        final ByteBuffer byteBuffer = (ByteBuffer)o;
        // Returns false as soon as DISABLE_ANIMATION is set, without sniffing the header;
        // otherwise the parsers list decides whether the bytes are a GIF.
        return !(boolean)requestOptions.c(DecodeOptionKeys.DISABLE_ANIMATION) && ImageTypeParser.getType(this.parsers, byteBuffer) == ImageHeaderParser$ImageType.GIF;
    }
    
    public final GifDecodeResource decodeInternal(final ByteBuffer byteBuffer, final int n, final int n2, final GifHeaderParserState gifHeaderParserState, final RequestOptions requestOptions) {
        final int traceValue = TraceSection.VALUE;
        SystemClock.elapsedRealtimeNanos();
        try {
            final GifHeader header = gifHeaderParserState.parseHeader();
            // A header with c not positive or with a nonzero b yields null instead of a resource.
            // c must be positive because it later serves as the modulus for framePointer.
            if (header.c <= 0 || header.b != 0) {
                if (Log.isLoggable("BufferGifDecoder", 2)) {
                    SystemClock.elapsedRealtimeNanos();
                }
                return null;
            }
            Bitmap.Config config;
            if (requestOptions.c(DecodeOptionKeys.DECODE_FORMAT) == DecodeFormat.PREFER_RGB_565) {
                config = Bitmap.Config.RGB_565;
            }
            else {
                config = Bitmap.Config.ARGB_8888;
            }
            // The sample size is the largest power of two not above the smaller ratio. For
            // example, g=400 and n2=100 give 4, and f=300 and n=100 give 3; the min is 3, and
            // highestOneBit(3) is 2. Asking for more than the source gives a ratio of 0, which max
            // raises to 1.
            final int min = Math.min(header.g / n2, header.f / n);
            int highestOneBit;
            if (min == 0) {
                highestOneBit = 0;
            }
            else {
                highestOneBit = Integer.highestOneBit(min);
            }
            final int max = Math.max(1, highestOneBit);
            Log.isLoggable("BufferGifDecoder", 2);
            final SwitchableHandler o = this.objectPool;
            final RecordBuilder frameLoaderFactory = this.frameLoaderFactory;
            o.getClass();
            final GifDecoderState gifDecoderState = new GifDecoderState(frameLoaderFactory, header, byteBuffer, max);
            gifDecoderState.setBitmapConfig(config);
            // Advances the frame pointer one step, wrapping modulo c, before the first nextFrame
            // call.
            gifDecoderState.framePointer = (gifDecoderState.framePointer + 1) % gifDecoderState.header.c;
            final Bitmap firstFrame = gifDecoderState.nextFrame();
            // A frame that fails to render also yields null.
            if (firstFrame == null) {
                if (Log.isLoggable("BufferGifDecoder", 2)) {
                    SystemClock.elapsedRealtimeNanos();
                }
                return null;
            }
            final com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(this.appContext);
            // The rendered frame, the decoder state, n and n2 go into the nested wrappers that
            // form the returned resource.
            final GifDecodeResource gifDecodeResource = new GifDecodeResource(new GifDrawableResource(new DrawableStateWrapper(new GifFrameTransform(glide, gifDecoderState, n, n2, firstFrame), 1)), 0);
            if (Log.isLoggable("BufferGifDecoder", 2)) {
                SystemClock.elapsedRealtimeNanos();
            }
            return gifDecodeResource;
        }
        catch (Throwable t) {
            if (Log.isLoggable("BufferGifDecoder", 2)) {
                SystemClock.elapsedRealtimeNanos();
            }
            // Rethrows the same throwable after the log-level check, so callers see the original
            // failure.
            throw t;
        }
    }
}
