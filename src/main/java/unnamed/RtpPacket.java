package unnamed;

import java.util.Locale;

/**
 * A RTP packet consisting of a payload and header with {@code seq}, {@code timestamp}, {@code
 * payloadType}, {@code ssrc} and {@code marker} fields.
 */
public final class RtpPacket {

  /** An empty payload. */
  public static final byte[] EMPTY_PAYLOAD = new byte[0];

  /**
   * The RTP payload type.
   */
  public final byte payloadType;

  /**
   * The sequence number of the packet.
   */
  public final int seq;

  /**
   * The RTP marker bit.
   */
  public final boolean marker;

  /**
   * The RTP timestamp.
   */
  public final long timestamp;

  /**
   * The RTP synchronization source.
   */
  public final int ssrc;

  /**
   * The payload data of the packet.
   */
  public final byte[] payload;

  /**
   * Field names differ from PacketState: marker comes from enabled, seq from count and ssrc from
   * size. The payload array reference is stored as is.
   */
  public RtpPacket(PacketState packetState) {
    this.marker = packetState.enabled;
    this.payloadType = packetState.type;
    this.seq = packetState.count;
    this.timestamp = packetState.timestamp;
    this.ssrc = packetState.size;
    this.payload = packetState.payload;
  }

  /**
   * Returns the sequence number that follows {@code seq}.
   */
  public static int nextSeq(int seq) {
    // seq + 1 is computed in int arithmetic, so Integer.MAX_VALUE wraps to Integer.MIN_VALUE
    // before the call.
    return SyncClock.nextValue(seq + 1);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    RtpPacket other = (RtpPacket) obj;
    // Payload is ignored. Packets with identical headers but different payloads are equal, and
    // hashCode omits the payload to match.
    return payloadType == other.payloadType && seq == other.seq && marker == other.marker
        && timestamp == other.timestamp && ssrc == other.ssrc;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + payloadType;
    result = 31 * result + seq;
    result = 31 * result + (marker ? 1 : 0);
    // Folds the 64-bit timestamp by XOR-ing its halves. For example, 0x1_00000001 yields 0.
    result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
    result = 31 * result + ssrc;
    return result;
  }

  @Override
  public String toString() {
    // Locale.US keeps digits ASCII whatever the default locale. ssrc prints in hex.
    return String.format(Locale.US, "RtpPacket(payloadType=%d, seq=%d, timestamp=%d, ssrc=%x, "
            + "marker=%b)",
        payloadType,
        seq,
        timestamp,
        ssrc,
        marker);
  }
}
