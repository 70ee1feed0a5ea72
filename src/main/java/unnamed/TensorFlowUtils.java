/*
 * Helpers around TensorFlow Lite inference. They pack float matrices into native-order direct
 * buffers, read heap-backed buffers back as float, int or double values, standardize raw samples,
 * create an interpreter that logs its failures instead of throwing them, and make a no-backup
 * storage directory. The buffer readers rewind first and then read by absolute index, so the
 * caller's buffer position does not matter.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;

public class TensorFlowUtils {

    public static File getNoBackupDir(Context context, String subDir) {
        File noBackupDir = new File(context.getNoBackupFilesDir(), subDir);
        // The mkdirs result is ignored, and the File is returned whether or not the directory now
        // exists.
        noBackupDir.mkdirs();
        return noBackupDir;
    }

    public static ByteBuffer toByteBuffer(float[][] values, ByteBuffer reuse) {
        if (values.length == 0) {
            return ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
        }

        // Assumes every row is as long as the first, at 4 bytes per float; 3 rows of 2 values need
        // 24 bytes.
        int capacity = values.length * values[0].length * 4;

        ByteBuffer buffer;
        // A reuse buffer is taken only when its limit matches the needed size exactly, and it
        // keeps its own byte order. Otherwise a new native-order direct buffer is allocated.
        if (reuse == null || reuse.limit() != capacity) {
            buffer = ByteBuffer.allocateDirect(capacity);
            buffer.order(ByteOrder.nativeOrder());
        } else
            buffer = reuse;

        ((Buffer) buffer).rewind();

        // Rows are written back to back in row-major order. The rewinds before and after mean
        // writing starts at zero and the caller reads from zero.
        for (float[] sequence : values) {
            for (float value : sequence) {
                buffer.putFloat(value);
            }
        }

        ((Buffer) buffer).rewind();
        return buffer;
    }

    public static ArrayList toDoubleList(ByteBuffer buffer) {
        // Only buffers with an accessible backing array are read; null or array-less buffers give
        // an empty list.
        if (buffer != null && buffer.hasArray()) {
            ((Buffer) buffer).rewind();
            // The float view inherits the byte buffer's current order and spans from position zero
            // to the limit; 10 bytes yield 2 floats and the trailing bytes are ignored.
            FloatBuffer floatBuffer = buffer.asFloatBuffer();
            ArrayList<Double> floatList = new ArrayList<Double>(floatBuffer.remaining());
            for (int index = 0; index < floatBuffer.remaining(); index++) {
                double value = floatBuffer.get(index);
                floatList.add(value);
            }
            return floatList;
        }
        return new ArrayList<Double>();
    }

    public static org.tensorflow.lite.Interpreter createInterpreter(File modelFile, org.tensorflow.lite.Interpreter.Options options, TaggedFileLogger logger) {
        org.tensorflow.lite.Interpreter interpreter = null;
        try {
            // Null options select the constructor without options. A failure in either constructor
            // is logged, and null is returned, so callers must check the result.
            if (options == null)
                interpreter = new org.tensorflow.lite.Interpreter(modelFile, null);
            else
                interpreter = new org.tensorflow.lite.Interpreter(modelFile, options);
        } catch (Exception e) {
            logger.error(false, e, "Failed to initialize interpreter");
        }
        return interpreter;
    }

    public static float[] toFloatArray(ByteBuffer buffer, float[] defaultValue) {
        if (buffer != null && buffer.hasArray()) {
            ((Buffer) buffer).rewind();
            FloatBuffer floatBuffer = buffer.asFloatBuffer();

            float[] floatArr = new float[floatBuffer.remaining()];
            for (int i = 0; i < floatArr.length; ++i)
                floatArr[i] = floatBuffer.get(i);

            return floatArr;
        } else
            return defaultValue;
    }

    public static float[] normalize(long[] rawData, long mean, long stdDev) {
        // Empty input or a non-positive stdDev returns a zero-filled array of the same length,
        // which avoids dividing by zero or by a negative value.
        if (rawData.length == 0 || stdDev <= 0)
            return new float[rawData.length];

        float[] normalizedData = new float[rawData.length];
        for (int i = 0; i < normalizedData.length; i++) {
            // The subtraction happens in long before the float cast, e.g. raw 130, mean 100 and
            // stdDev 15 give 30 / 15 = 2.0.
            normalizedData[i] = (float) (rawData[i] - mean) / (float) stdDev;
        }

        return normalizedData;
    }

    public static int[] toIntArray(ByteBuffer buffer, int[] defaultValue) {
        if (buffer != null && buffer.hasArray()) {
            ((Buffer) buffer).rewind();
            // As with floats, the int view covers whole 4-byte groups from position zero in the
            // buffer's order.
            IntBuffer intBuffer = buffer.asIntBuffer();

            int[] intArr = new int[intBuffer.remaining()];
            for (int i = 0; i < intArr.length; i++) {
                intArr[i] = intBuffer.get(i);
            }
            return intArr;
        } else
            return defaultValue;
    }

    public static ByteBuffer ensureBuffer(ByteBuffer toEnsure, int floatCount) {
        // An existing buffer is returned unchanged, with no size check; only null leads to
        // allocating floatCount * 4 bytes in native order.
        if (toEnsure != null)
            return toEnsure;
        else
            return ByteBuffer.allocateDirect(floatCount * 4).order(ByteOrder.nativeOrder());
    }
}
