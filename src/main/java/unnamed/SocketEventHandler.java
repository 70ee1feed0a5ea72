/*
 * Holds a flag array, an index and a socket. Each event wraps this handler and its arguments in a
 * DispatchTask of kind 15 and passes it to Dispatcher2.dispatch.
 */
package unnamed;

public final class SocketEventHandler implements VarargsCallback {
    public final int index;
    public final boolean[] flags;
    public final io.socket.client.Socket socket;

    public SocketEventHandler(boolean[] zArr, int i, io.socket.client.Socket fVar) {
        super();
        flags = zArr;
        index = i;
        socket = fVar;
    }



    @Override
    public void onEvent(Object... result) {
        Dispatcher2.dispatch(new DispatchTask(15, this, result));
    }
}
