package unnamed;

/**
 * Socket.IO connection options (IO.Options) with one extra flag.
 */
public final class FlaggedRecord
extends io.socket.client.IO.Options {
    public boolean flagged;
}
