package unnamed;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * Creates the app's Socket.IO client for the main backend's host (a run's bellezo.api.base
 * setting points it at a local server, see ApiClient.baseUrl).
 */
public final class SocketClientFactory {
    public static Socket create(FlaggedRecord options) throws URISyntaxException {
        return IO.socket(ApiClient.baseUrl("https://services.sampleco.example/"), options);
    }
}
