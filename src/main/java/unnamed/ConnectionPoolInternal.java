/*
 * Two helpers over a DelayedTaskQueue's connections, each scanning pool.connections in order and
 * acting on the first match. deduplicate moves a StreamAllocation's single allocation off its own
 * connection onto another eligible pooled connection that has a socket, and returns the socket the
 * owner released. acquire attaches the owner to the first connection eligible for the address and
 * route. Both throw IllegalStateException when the owner is in a state the step cannot start from.
 */
package unnamed;

import java.lang.ref.Reference;
import java.net.Socket;

/**
 * The connection pool helpers of the HTTP client (its internal deduplicate and acquire), which
 * stood in MessageAdapter under the same name; moved here verbatim.
 */
public final class ConnectionPoolInternal {
    public static ConnectionPoolInternal instance;

    public static Socket deduplicate(
            DelayedTaskQueue pool, Address2 address, StreamAllocation owner) {
        for (RealConnection connection : pool.connections) {
            if (connection.isEligible(address, null)
                    && connection.socket != null
                    && connection != owner.currentConnection()) {
                // The move is allowed only while no codec is attached and the owner's connection
                // carries exactly one allocation, the one taken at index 0 below.
                if (owner.codec != null || owner.connection.allocations.size() != 1) {
                    throw new IllegalStateException();
                }
                // moves the single allocation over to the shared connection
                Reference reference = (Reference) owner.connection.allocations.get(0);
                Socket socket = owner.releaseSocket(true, false, false);
                owner.connection = connection;
                connection.allocations.add(reference);
                return socket;
            }
        }
        // Null when no pooled connection other than the owner's own qualifies.
        return null;
    }

    public static void acquire(
            DelayedTaskQueue pool, Address2 address, StreamAllocation owner, Route route) {
        for (RealConnection connection : pool.connections) {
            if (connection.isEligible(address, route)) {
                // An owner may hold only one connection, so acquiring twice throws; if nothing is
                // eligible the owner is left untouched.
                if (owner.connection != null) throw new IllegalStateException();
                owner.connection = connection;
                owner.acquired = true;
                connection.allocations.add(new StreamAllocationReference(owner, owner.callStack));
                return;
            }
        }
    }
}
