/*
 * Mutable holder grouping a packet's flag, type, count, timestamp, size and payload.
 */
package unnamed;

public final class PacketState {
    public boolean enabled;
    public byte type;
    public int count;
    public long timestamp;
    public int size;
    public byte[] payload;
}
