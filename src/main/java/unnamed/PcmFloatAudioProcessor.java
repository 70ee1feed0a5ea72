/*
 * Converts integer PCM audio to 32-bit float samples. configure picks the output format, and
 * queueInput rewrites each buffered chunk sample by sample into a fresh output buffer, which it
 * then flips for reading.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor$UnhandledAudioFormatException;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmFloatAudioProcessor extends BaseAudioProcessor {
    /**
     * Bit pattern of the canonical NaN; any converted sample matching it is written as 0.0f
     * instead.
     */
    public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    // Accepts 24-bit and 32-bit integer PCM (converted to float) and float PCM (passed through).
    @Override
    public final AudioFormat2 configure(AudioFormat2 inputFormat) throws AudioProcessor$UnhandledAudioFormatException {
        int encoding = inputFormat.encoding;
        if (encoding == 536870912 || encoding == 805306368 || encoding == 4) {
            // Float input is left as is and answered with NOT_SET. The two integer encodings map
            // to encoding 4 at the same sample rate and channel count.
            return encoding != 4 ? new AudioFormat2(inputFormat.sampleRate, inputFormat.channelCount, 4) : AudioFormat2.NOT_SET;
        }
        throw new AudioProcessor$UnhandledAudioFormatException(inputFormat);
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        ByteBuffer outputBuffer;
        // The absolute get calls below leave the input position unchanged until the whole input is
        // marked consumed after the loop.
        int iPosition = byteBuffer.position();
        int iLimit = byteBuffer.limit();
        int iRemaining = iLimit - iPosition;
        int encoding = inputAudioFormat.encoding;
        if (encoding != 536870912) {
            if (encoding != 805306368) {
                // Only the two integer encodings are converted here; any other encoding, float
                // included, throws.
                throw new IllegalStateException();
            }
            outputBuffer = replaceOutputBuffer(iRemaining);
            for (int i = iPosition; i < iLimit; i += 4) {
                // Little-endian 32-bit sample scaled by 1 / 2^31.
                int iFloatToIntBits = Float.floatToIntBits((float) (((byteBuffer.get(i) & 255) | ((byteBuffer.get(i + 1) & 255) << 8) | ((byteBuffer.get(i + 2) & 255) << 16) | ((byteBuffer.get(i + 3) & 255) << 24)) * 4.656612875245797e-10));
                if (iFloatToIntBits == NAN_BITS) {
                    iFloatToIntBits = Float.floatToIntBits(0.0f);
                }
                outputBuffer.putInt(iFloatToIntBits);
            }
        } else {
            // Each 3-byte sample becomes 4 bytes, so 300 input bytes need 400 output bytes.
            outputBuffer = replaceOutputBuffer((iRemaining / 3) * 4);
            for (int i2 = iPosition; i2 < iLimit; i2 += 3) {
                // Little-endian 24-bit sample shifted to the top of an int, then scaled by 1 / 2^31.
                int iFloatToIntBits2 = Float.floatToIntBits((float) ((((byteBuffer.get(i2) & 255) << 8) | ((byteBuffer.get(i2 + 1) & 255) << 16) | ((byteBuffer.get(i2 + 2) & 255) << 24)) * 4.656612875245797e-10));
                if (iFloatToIntBits2 == NAN_BITS) {
                    iFloatToIntBits2 = Float.floatToIntBits(0.0f);
                }
                outputBuffer.putInt(iFloatToIntBits2);
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) outputBuffer).flip();
    }
}
