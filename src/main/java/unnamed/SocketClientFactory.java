package unnamed;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * Creates the app's Socket.IO client for the main backend's host. A run's bellezo.socket.base
 * setting (the stand-in backend's socketUrl()) points it at a local Socket.IO server; without it the
 * host goes through ApiClient.baseUrl as the REST calls do.
 */
public final class SocketClientFactory {
    public static Socket create(FlaggedRecord options) throws URISyntaxException {
        String base = System.getProperty("bellezo.socket.base");
        return IO.socket(base != null && !base.isEmpty() ? base : ApiClient.baseUrl("https://services.sampleco.example/"), options);
    }
}
