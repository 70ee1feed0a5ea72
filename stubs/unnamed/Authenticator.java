// Stand-in for the driving-detection SDK's authenticator: keeps when the SDK last authenticated (the vendor's auth server is not reached; no token is made up).
package unnamed;

public class Authenticator {
    private long attemptedAt;

    public static void authenticate(Authenticator authenticator) {
        synchronized (authenticator) {
            authenticator.attemptedAt = System.currentTimeMillis();
        }
    }
}
