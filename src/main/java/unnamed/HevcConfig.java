/*
 * Reads an HEVC decoder configuration record in two passes: the first only sums NAL unit sizes so
 * one buffer can be allocated, and the second copies each unit behind a four-byte start code. The
 * first unit of a type-33 array is parsed for picture size, crop width, aspect ratio and codec
 * string. Results go into an immutable HevcConfig whose initialization data is that single buffer.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
    public final String codecs;
    public final List initializationData;
    public final int cropWidth;
    public final int width;
    public final int height;
    public final float pixelAspectRatio;
    public final int nalLengthSize;

    /**
     * Stores the values unchanged; the pixelWidthHeightRatio argument is kept in cropWidth, which
     * parse fills from the SPS crop width.
     */
    public HevcConfig(List initializationData, int nalLengthSize, int width, int height, int pixelWidthHeightRatio, float pixelAspectRatio, String codecs) {
        this.initializationData = initializationData;
        this.nalLengthSize = nalLengthSize;
        this.width = width;
        this.height = height;
        this.cropWidth = pixelWidthHeightRatio;
        this.pixelAspectRatio = pixelAspectRatio;
        this.codecs = codecs;
    }

    /**
     * Parses the HEVC configuration, collecting all NAL units into one start-code prefixed buffer.
     */
    public static HevcConfig parse(ByteReader data) throws ParserException {
        try {
            // Skips the fixed header fields before the length-size byte; the low two bits of that
            // byte give the NAL length size minus one, so 3 becomes a size of 4.
            data.skipBytes(21);
            int lengthSizeMinusOne = data.readUnsignedByte() & 3;
            int numberOfArrays = data.readUnsignedByte();
            int startPosition = data.position;
            int csdLength = 0;

            // Each unit adds its length plus 4 for the start code; for example, units of 24 and 7
            // bytes give csdLength 28 + 11 = 39.
            for (int i = 0; i < numberOfArrays; i++) {
                // The array header byte is skipped here but read for its type in the second pass.
                data.skipBytes(1);
                int nalUnitCount = data.readUnsignedShort();

                for (int j = 0; j < nalUnitCount; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    csdLength += nalUnitLength + 4;
                    data.skipBytes(nalUnitLength);
                }
            }

            // Rewinds to just after the array count so the second pass rereads the same arrays.
            data.setPosition(startPosition);
            byte[] buffer = new byte[csdLength];
            // These defaults, and a null codec string, remain when no array of type 33 is present.
            int width = -1;
            int height = -1;
            int cropWidth = -1;
            float pixelAspectRatio = 1.0F;
            String str = null;
            int bufferPosition = 0;

            for (int i = 0; i < numberOfArrays; i++) {
                // The low six bits of the array header byte give the NAL unit type.
                int nalUnitType = data.readUnsignedByte() & 0x3f;
                int nalUnitCount = data.readUnsignedShort();

                for (int j = 0; j < nalUnitCount; j++) {
                    int nalUnitLength = data.readUnsignedShort();
                    System.arraycopy(NalUnits.NAL_START_CODE, 0, buffer, bufferPosition, 4);
                    bufferPosition += 4;
                    // The unit is copied before parsing because parseSps reads from the buffer
                    // rather than from data.
                    System.arraycopy(data.bytes, data.position, buffer, bufferPosition, nalUnitLength);

                    // Only the first unit in a type-33 array supplies the picture values; a later
                    // type-33 array would overwrite them.
                    if (nalUnitType == 33 && j == 0) {
                        SpsData spsData = NalUnits.parseSps(buffer, bufferPosition, bufferPosition + nalUnitLength);
                        width = spsData.width;
                        height = spsData.height;
                        cropWidth = spsData.cropWidth;
                        pixelAspectRatio = spsData.pixelAspectRatio;
                        str = CodecStrings.buildHevcCodecString(spsData.profileSpace, spsData.tierFlag, spsData.profileIdc,
                                spsData.profileCompatibilityFlags, spsData.constraintBytes, spsData.levelIdc);
                    }

                    bufferPosition += nalUnitLength;
                    data.skipBytes(nalUnitLength);
                }
            }

            List initializationData;
            if (csdLength == 0) {
                // With no NAL units, an empty list is used instead of a list holding a zero-length
                // array.
                initializationData = Collections.EMPTY_LIST;
            } else {
                initializationData = Collections.singletonList(buffer);
            }

            return new HevcConfig(initializationData, lengthSizeMinusOne + 1, width, height, cropWidth, pixelAspectRatio, str);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Reads past the input end surface as ArrayIndexOutOfBoundsException, which is
            // rethrown as a malformed-container ParserException.
            throw ParserException.createForMalformedContainer("Error parsing HEVC config", e);
        }
    }
}
