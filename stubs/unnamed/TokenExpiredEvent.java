// Stand-in for the driving-detection SDK's token-expired event: the channel key published when the server answers 401.
package unnamed;

public final class TokenExpiredEvent {
}
