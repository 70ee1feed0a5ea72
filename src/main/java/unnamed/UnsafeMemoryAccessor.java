/*
 * Implements MemoryAccessor's boolean, byte, double and float reads and writes directly through
 * sun.misc.Unsafe at a raw offset within an object. Reads take the offset first and writes take
 * the object first, and each method reorders its arguments into Unsafe's (object, offset) form.
 * The Unsafe instance is handed to MemoryAccessor, whose unsafe field every method here uses.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final boolean readBoolean(long j, Object obj) {
        return unsafe.getBoolean(obj, j);
    }

    @Override
    public final byte readByte(long j, Object obj) {
        return unsafe.getByte(obj, j);
    }

    @Override
    public final double readDouble(long j, Object obj) {
        return unsafe.getDouble(obj, j);
    }

    @Override
    public final float readFloat(long j, Object obj) {
        return unsafe.getFloat(obj, j);
    }

    @Override
    public final void writeBoolean(Object obj, long j, boolean z) {
        unsafe.putBoolean(obj, j, z);
    }

    @Override
    public final void writeByte(Object obj, long j, byte b) {
        unsafe.putByte(obj, j, b);
    }

    @Override
    public final void writeDouble(Object obj, long j, double d) {
        unsafe.putDouble(obj, j, d);
    }

    @Override
    public final void writeFloat(Object obj, long j, float f) {
        unsafe.putFloat(obj, j, f);
    }
}
