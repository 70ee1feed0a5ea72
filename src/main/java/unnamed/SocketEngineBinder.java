/*
 * Runnable that detaches several listeners in one step. It removes the open, error and close
 * handlers from the first transport, and the close and upgrading handlers from the engine.
 */
package unnamed;

public final class SocketEngineBinder implements Runnable {
    public final TransportOpenListener openListener;
    /**
     * Only element 0 is read, and it is read when run executes rather than at construction. So a
     * transport stored into this shared array later is the one whose listeners get removed.
     */
    public final EngineTransport[]  transports;
    public final TransportErrorListener errorListener;
    public final TransportCloseListener closeListener;
    public final TransportCloseListener engineCloseListener;
    public final io.socket.engineio.client.c engine;
    public final UpgradeListener upgradeListener;

    public SocketEngineBinder(EngineTransport[] transports, TransportOpenListener openListener,
                       TransportErrorListener errorListener, TransportCloseListener closeListener,
                       io.socket.engineio.client.c engine,
                       TransportCloseListener engineCloseListener,
                       UpgradeListener upgradeListener){
        this.transports=transports;
        this.openListener=openListener;
        this.errorListener=errorListener;
        this.closeListener=closeListener;
        this.engine=engine;
        this.engineCloseListener=engineCloseListener;
        this.upgradeListener=upgradeListener;
    }

    @Override
    public final void run() {
        transports[0].off("open",openListener);
        transports[0].off("error",errorListener);
        transports[0].off("close",closeListener);
        engine.off("close",engineCloseListener);
        engine.off("upgrading",upgradeListener);
    }
}
