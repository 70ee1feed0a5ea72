/*
 * Routes emitter callbacks to one engine.io client Socket, with $kind choosing the action: 0 is a
 * heartbeat, 1 is a close with reason "transport close", 2 is an error, and any other value runs a
 * post-send drain step. The drain step reads and resets the socket's prevBufferLen and
 * writeBuffer.
 */
package unnamed;

import java.util.LinkedList;

public final class EngineListener implements Listener {

    public final int $kind;

    public final io.socket.engineio.client.Socket owner;

    public EngineListener(io.socket.engineio.client.Socket socket, int i) {
        $kind = i;
        owner = socket;
    }

    @Override
    public final void call(Object... objArr) {
        switch ($kind) {
            case 0:
                owner.onHeartbeat();
                return;
            case 1:
                owner.onClose("transport close", null);
                return;
            case 2:
                // The error is the first argument when one is present; a call with no arguments
                // reports null.
                Exception exc = objArr.length > 0 ? (Exception) objArr[0] : null;
                owner.onError(exc);
                return;
            default:
                // Drop the packets already sent, then report drain or send the rest
                int i = 0;
                while (true) {
                    int i2 = owner.prevBufferLen;
                    LinkedList writeBuffer = owner.writeBuffer;
                    if (i < i2) {
                        writeBuffer.poll();
                        i++;
                    } else {
                        // Zeroed once the sent packets are removed, so a repeated drain call with
                        // no new send removes nothing more.
                        owner.prevBufferLen = 0;
                        if (writeBuffer.size() == 0) {
                            owner.emit("drain");
                            return;
                        } else {
                            owner.flush();
                            return;
                        }
                    }
                }
        }
    }

}
